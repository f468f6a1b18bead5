/*
 * Implements every client operation through one generic helper, run, which turns a request object
 * into an SdkHttpOperation and returns the decoded response. Each override supplies only the
 * operation name, the request and a register function. run builds the operation with the config's
 * region and JSON-encodes the request with one shared Gson. It then lets register install the
 * operation's pipeline and executes it. Responses are decoded into the reified response type with
 * the same Gson, so both directions use the same field naming. register must be called before
 * execute, because execute runs with whatever register has installed.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.services.networkfirewall.model.*
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Holds only the config and keeps no state between calls, so each call builds a fresh
 * SdkHttpOperation.
 */
internal class DefaultNetworkFirewallClient(private val config: NetworkFirewallClient.Config) : NetworkFirewallClient {
    /**
     * No response type is written on these overrides: run infers O from the SdkHttpOperation type
     * in the register function's signature. That type must match the return type declared in
     * NetworkFirewallClient, or the override will not compile. The name string goes to
     * SdkHttpOperation as given, so when an operation is added or renamed, its name, register
     * function and method must be kept in step.
     */
    override fun associateFirewallPolicy(input: AssociateFirewallPolicyRequest) =
        run("AssociateFirewallPolicy", input, ::registerAssociateFirewallPolicyMiddleware)
    override fun associateSubnets(input: AssociateSubnetsRequest) =
        run("AssociateSubnets", input, ::registerAssociateSubnetsMiddleware)
    override fun createFirewall(input: CreateFirewallRequest) =
        run("CreateFirewall", input, ::registerCreateFirewallMiddleware)
    override fun createFirewallPolicy(input: CreateFirewallPolicyRequest) =
        run("CreateFirewallPolicy", input, ::registerCreateFirewallPolicyMiddleware)
    override fun createRuleGroup(input: CreateRuleGroupRequest) =
        run("CreateRuleGroup", input, ::registerCreateRuleGroupMiddleware)
    override fun deleteFirewall(input: DeleteFirewallRequest) =
        run("DeleteFirewall", input, ::registerDeleteFirewallMiddleware)
    override fun deleteFirewallPolicy(input: DeleteFirewallPolicyRequest) =
        run("DeleteFirewallPolicy", input, ::registerDeleteFirewallPolicyMiddleware)
    override fun deleteResourcePolicy(input: DeleteResourcePolicyRequest) =
        run("DeleteResourcePolicy", input, ::registerDeleteResourcePolicyMiddleware)
    override fun deleteRuleGroup(input: DeleteRuleGroupRequest) =
        run("DeleteRuleGroup", input, ::registerDeleteRuleGroupMiddleware)
    override fun describeFirewall(input: DescribeFirewallRequest) =
        run("DescribeFirewall", input, ::registerDescribeFirewallMiddleware)
    override fun describeFirewallPolicy(input: DescribeFirewallPolicyRequest) =
        run("DescribeFirewallPolicy", input, ::registerDescribeFirewallPolicyMiddleware)
    override fun describeLoggingConfiguration(input: DescribeLoggingConfigurationRequest) =
        run("DescribeLoggingConfiguration", input, ::registerDescribeLoggingConfigurationMiddleware)
    override fun describeResourcePolicy(input: DescribeResourcePolicyRequest) =
        run("DescribeResourcePolicy", input, ::registerDescribeResourcePolicyMiddleware)
    override fun describeRuleGroup(input: DescribeRuleGroupRequest) =
        run("DescribeRuleGroup", input, ::registerDescribeRuleGroupMiddleware)
    override fun disassociateSubnets(input: DisassociateSubnetsRequest) =
        run("DisassociateSubnets", input, ::registerDisassociateSubnetsMiddleware)
    override fun listFirewallPolicies(input: ListFirewallPoliciesRequest) =
        run("ListFirewallPolicies", input, ::registerListFirewallPoliciesMiddleware)
    override fun listFirewalls(input: ListFirewallsRequest) =
        run("ListFirewalls", input, ::registerListFirewallsMiddleware)
    override fun listRuleGroups(input: ListRuleGroupsRequest) =
        run("ListRuleGroups", input, ::registerListRuleGroupsMiddleware)
    override fun listTagsForResource(input: ListTagsForResourceRequest) =
        run("ListTagsForResource", input, ::registerListTagsForResourceMiddleware)
    override fun putResourcePolicy(input: PutResourcePolicyRequest) =
        run("PutResourcePolicy", input, ::registerPutResourcePolicyMiddleware)
    override fun tagResource(input: TagResourceRequest) =
        run("TagResource", input, ::registerTagResourceMiddleware)
    override fun untagResource(input: UntagResourceRequest) =
        run("UntagResource", input, ::registerUntagResourceMiddleware)
    override fun updateFirewallDeleteProtection(input: UpdateFirewallDeleteProtectionRequest) =
        run("UpdateFirewallDeleteProtection", input, ::registerUpdateFirewallDeleteProtectionMiddleware)
    override fun updateFirewallDescription(input: UpdateFirewallDescriptionRequest) =
        run("UpdateFirewallDescription", input, ::registerUpdateFirewallDescriptionMiddleware)
    override fun updateFirewallPolicy(input: UpdateFirewallPolicyRequest) =
        run("UpdateFirewallPolicy", input, ::registerUpdateFirewallPolicyMiddleware)
    override fun updateFirewallPolicyChangeProtection(input: UpdateFirewallPolicyChangeProtectionRequest) =
        run("UpdateFirewallPolicyChangeProtection", input, ::registerUpdateFirewallPolicyChangeProtectionMiddleware)
    override fun updateLoggingConfiguration(input: UpdateLoggingConfigurationRequest) =
        run("UpdateLoggingConfiguration", input, ::registerUpdateLoggingConfigurationMiddleware)
    override fun updateRuleGroup(input: UpdateRuleGroupRequest) =
        run("UpdateRuleGroup", input, ::registerUpdateRuleGroupMiddleware)
    override fun updateSubnetChangeProtection(input: UpdateSubnetChangeProtectionRequest) =
        run("UpdateSubnetChangeProtection", input, ::registerUpdateSubnetChangeProtectionMiddleware)

    /** Builds the operation named [name], installs its pipeline with [register] and runs it. */
    private inline fun <I : Any, reified O : Any> run(
        name: String,
        input: I,
        register: (NetworkFirewallClient.Config, SdkHttpOperation<I, O>) -> Unit,
    ): O {
        // run is inline so that O can be reified, which O::class.java below needs. The request is
        // serialized by gson::toJson, so a property such as firewallName goes out as FirewallName
        // under the UPPER_CAMEL_CASE policy.
        val op = SdkHttpOperation<I, O>(name, config.region, gson::toJson) {
            // A blank body becomes "{}" because Gson returns null for empty input, and the
            // non-null O cannot hold null. With "{}", a body-less reply such as the one for
            // DeleteResourcePolicy still decodes to an instance.
            gson.fromJson(it.ifBlank { "{}" }, O::class.java)
        }
        // Only the region is read here. register receives the whole config, and that is where the
        // other Config settings can take part in the call.
        register(config, op)
        return op.execute(input)
    }

    private companion object {
        /**
         * One Gson instance is shared by every client and every operation. Changing its naming
         * policy changes the JSON names of all request and response fields at once: under the
         * current policy, for example, firewallPolicyArn is written as FirewallPolicyArn.
         */
        val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()
    }
}

/*
 * Declares the public Network Firewall client, with one blocking method per operation, and the
 * Config the client is built from. Each method takes its own request class and returns its own
 * response class. Callers create a client with NetworkFirewallClient(config), which the
 * companion's invoke routes to DefaultNetworkFirewallClient. Config fills in credentials, endpoint
 * resolution and retry strategy when they are not given, so only the region has to be supplied.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.sdk.kotlin.runtime.auth.credentials.EnvironmentCredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.networkfirewall.model.*
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy

/**
 * Client for the Network Firewall JSON API. A failed call throws
 * [aws.sdk.kotlin.runtime.AwsServiceException] with the service's error code and message.
 */
interface NetworkFirewallClient {
    /**
     * Every request and response type used here has only nullable properties, so the types do not
     * check which fields a call needs. A missing identifier only shows up when the service
     * answers.
     */
    fun associateFirewallPolicy(input: AssociateFirewallPolicyRequest): AssociateFirewallPolicyResponse
    fun associateSubnets(input: AssociateSubnetsRequest): AssociateSubnetsResponse
    fun createFirewall(input: CreateFirewallRequest): CreateFirewallResponse
    fun createFirewallPolicy(input: CreateFirewallPolicyRequest): CreateFirewallPolicyResponse
    fun createRuleGroup(input: CreateRuleGroupRequest): CreateRuleGroupResponse
    fun deleteFirewall(input: DeleteFirewallRequest): DeleteFirewallResponse
    fun deleteFirewallPolicy(input: DeleteFirewallPolicyRequest): DeleteFirewallPolicyResponse
    fun deleteResourcePolicy(input: DeleteResourcePolicyRequest): DeleteResourcePolicyResponse
    fun deleteRuleGroup(input: DeleteRuleGroupRequest): DeleteRuleGroupResponse
    fun describeFirewall(input: DescribeFirewallRequest): DescribeFirewallResponse
    fun describeFirewallPolicy(input: DescribeFirewallPolicyRequest): DescribeFirewallPolicyResponse
    fun describeLoggingConfiguration(input: DescribeLoggingConfigurationRequest): DescribeLoggingConfigurationResponse
    fun describeResourcePolicy(input: DescribeResourcePolicyRequest): DescribeResourcePolicyResponse
    fun describeRuleGroup(input: DescribeRuleGroupRequest): DescribeRuleGroupResponse
    fun disassociateSubnets(input: DisassociateSubnetsRequest): DisassociateSubnetsResponse
    fun listFirewallPolicies(input: ListFirewallPoliciesRequest): ListFirewallPoliciesResponse
    fun listFirewalls(input: ListFirewallsRequest): ListFirewallsResponse
    fun listRuleGroups(input: ListRuleGroupsRequest): ListRuleGroupsResponse
    fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse
    fun putResourcePolicy(input: PutResourcePolicyRequest): PutResourcePolicyResponse
    fun tagResource(input: TagResourceRequest): TagResourceResponse
    fun untagResource(input: UntagResourceRequest): UntagResourceResponse
    fun updateFirewallDeleteProtection(input: UpdateFirewallDeleteProtectionRequest): UpdateFirewallDeleteProtectionResponse
    fun updateFirewallDescription(input: UpdateFirewallDescriptionRequest): UpdateFirewallDescriptionResponse
    fun updateFirewallPolicy(input: UpdateFirewallPolicyRequest): UpdateFirewallPolicyResponse
    fun updateFirewallPolicyChangeProtection(input: UpdateFirewallPolicyChangeProtectionRequest): UpdateFirewallPolicyChangeProtectionResponse
    fun updateLoggingConfiguration(input: UpdateLoggingConfigurationRequest): UpdateLoggingConfigurationResponse
    fun updateRuleGroup(input: UpdateRuleGroupRequest): UpdateRuleGroupResponse
    fun updateSubnetChangeProtection(input: UpdateSubnetChangeProtectionRequest): UpdateSubnetChangeProtectionResponse

    /**
     * Passed whole to the register functions on every call; DefaultNetworkFirewallClient itself
     * reads only region. The default endpoint resolver ignores its first argument and builds the
     * host name from the region alone, so eu-west-1 yields the network-firewall.eu-west-1 host
     * under amazonaws.com. The example and the tests replace this resolver with one that returns a
     * fixed local endpoint.
     */
    class Config(
        val region: String,
        val credentialsProvider: CredentialsProvider = EnvironmentCredentialsProvider(),
        val endpointResolver: AwsEndpointResolver = AwsEndpointResolver { _, region ->
            AwsEndpoint("https://network-firewall.$region.amazonaws.com")
        },
        val retryStrategy: RetryStrategy = StandardRetryStrategy(),
    )

    companion object {
        // Makes NetworkFirewallClient(config) read like a constructor call while keeping the
        // internal implementation class out of view; each call returns a new client.
        operator fun invoke(config: Config): NetworkFirewallClient = DefaultNetworkFirewallClient(config)
    }
}

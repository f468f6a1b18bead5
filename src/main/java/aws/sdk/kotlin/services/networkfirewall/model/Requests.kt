/*
 * Defines one request class per client operation, each a data class whose properties are that
 * operation's input fields. All properties are nullable and default to null, so callers name only
 * what they set. The shared Gson in DefaultNetworkFirewallClient leaves null properties out of the
 * JSON and writes the rest with upper-camel-case names. Property order matters, because the
 * example and the tests call several constructors positionally.
 */
package aws.sdk.kotlin.services.networkfirewall.model

/**
 * Firewall-targeting requests carry both firewallArn and firewallName, and nothing here requires
 * either one; the tests identify firewalls by name alone. updateToken may be left null, as every
 * update in the tests does.
 */
data class AssociateFirewallPolicyRequest(
    val updateToken: String? = null,
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val firewallPolicyArn: String? = null,
)

data class AssociateSubnetsRequest(
    val updateToken: String? = null,
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val subnetMappings: List<SubnetMapping>? = null,
)

/**
 * The firewall() helper in OperationsTest passes the first four properties positionally.
 * firewallName, firewallPolicyArn, vpcId and subnetMappings must therefore keep this order.
 */
data class CreateFirewallRequest(
    val firewallName: String? = null,
    val firewallPolicyArn: String? = null,
    val vpcId: String? = null,
    val subnetMappings: List<SubnetMapping>? = null,
    val deleteProtection: Boolean? = null,
    val subnetChangeProtection: Boolean? = null,
    val firewallPolicyChangeProtection: Boolean? = null,
    val description: String? = null,
    val tags: List<Tag>? = null,
)

data class CreateFirewallPolicyRequest(
    val firewallPolicyName: String? = null,
    val firewallPolicy: FirewallPolicy? = null,
    val description: String? = null,
    val tags: List<Tag>? = null,
)

/**
 * Rules can be given as the rules string or inside ruleGroup; the example and the tests use only
 * rules. capacity may be left null, as the resource-policy test does.
 */
data class CreateRuleGroupRequest(
    val ruleGroupName: String? = null,
    val ruleGroup: RuleGroup? = null,
    val rules: String? = null,
    val type: String? = null,
    val description: String? = null,
    val capacity: Int? = null,
    val tags: List<Tag>? = null,
)

data class DeleteFirewallRequest(
    val firewallName: String? = null,
    val firewallArn: String? = null,
)

data class DeleteFirewallPolicyRequest(
    val firewallPolicyName: String? = null,
    val firewallPolicyArn: String? = null,
)

data class DeleteResourcePolicyRequest(
    val resourceArn: String? = null,
)

/**
 * type is part of what identifies a group: a STATEFUL and a STATELESS group can share a name. The
 * tests therefore delete and describe rule groups by name plus type.
 */
data class DeleteRuleGroupRequest(
    val ruleGroupName: String? = null,
    val ruleGroupArn: String? = null,
    val type: String? = null,
)

data class DescribeFirewallRequest(
    val firewallName: String? = null,
    val firewallArn: String? = null,
)

data class DescribeFirewallPolicyRequest(
    val firewallPolicyName: String? = null,
    val firewallPolicyArn: String? = null,
)

data class DescribeLoggingConfigurationRequest(
    val firewallArn: String? = null,
    val firewallName: String? = null,
)

data class DescribeResourcePolicyRequest(
    val resourceArn: String? = null,
)

data class DescribeRuleGroupRequest(
    val ruleGroupName: String? = null,
    val ruleGroupArn: String? = null,
    val type: String? = null,
)

/**
 * Unlike AssociateSubnetsRequest, this request names subnets by plain ID strings rather than
 * SubnetMapping objects.
 */
data class DisassociateSubnetsRequest(
    val updateToken: String? = null,
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val subnetIds: List<String>? = null,
)

/**
 * nextToken is the previous page's nextToken, and null asks for the first page. maxResults sets
 * the page size; in the tests, 1 yields one item per page.
 */
data class ListFirewallPoliciesRequest(
    val nextToken: String? = null,
    val maxResults: Int? = null,
)

data class ListFirewallsRequest(
    val nextToken: String? = null,
    val vpcIds: List<String>? = null,
    val maxResults: Int? = null,
)

data class ListRuleGroupsRequest(
    val nextToken: String? = null,
    val maxResults: Int? = null,
)

/**
 * nextToken comes first, so ListTagsForResourceRequest(token, resourceArn = arn) passes the token
 * positionally, as OperationsTest does.
 */
data class ListTagsForResourceRequest(
    val nextToken: String? = null,
    val maxResults: Int? = null,
    val resourceArn: String? = null,
)

/**
 * policy is a JSON document carried as one string; the tests read it back unchanged.
 */
data class PutResourcePolicyRequest(
    val resourceArn: String? = null,
    val policy: String? = null,
)

data class TagResourceRequest(
    val resourceArn: String? = null,
    val tags: List<Tag>? = null,
)

data class UntagResourceRequest(
    val resourceArn: String? = null,
    val tagKeys: List<String>? = null,
)

data class UpdateFirewallDeleteProtectionRequest(
    val updateToken: String? = null,
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val deleteProtection: Boolean? = null,
)

data class UpdateFirewallDescriptionRequest(
    val updateToken: String? = null,
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val description: String? = null,
)

data class UpdateFirewallPolicyRequest(
    val updateToken: String? = null,
    val firewallPolicyArn: String? = null,
    val firewallPolicyName: String? = null,
    val firewallPolicy: FirewallPolicy? = null,
    val description: String? = null,
)

data class UpdateFirewallPolicyChangeProtectionRequest(
    val updateToken: String? = null,
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val firewallPolicyChangeProtection: Boolean? = null,
)

data class UpdateLoggingConfigurationRequest(
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val loggingConfiguration: LoggingConfiguration? = null,
)

/**
 * This request has no capacity property. OperationsTest shows that an update keeps the capacity
 * set at creation.
 */
data class UpdateRuleGroupRequest(
    val updateToken: String? = null,
    val ruleGroupArn: String? = null,
    val ruleGroupName: String? = null,
    val ruleGroup: RuleGroup? = null,
    val rules: String? = null,
    val type: String? = null,
    val description: String? = null,
)

data class UpdateSubnetChangeProtectionRequest(
    val updateToken: String? = null,
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val subnetChangeProtection: Boolean? = null,
)

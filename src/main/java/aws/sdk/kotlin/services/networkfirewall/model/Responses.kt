/*
 * Defines one response class per client operation, filled by the shared Gson from the response
 * body. Every property of these data classes has a default, so Kotlin gives each one a no-argument
 * constructor, and a field missing from the JSON stays null. The four operations without output
 * use plain classes with no properties. These decode from the {} that DefaultNetworkFirewallClient
 * substitutes for a blank body.
 */
package aws.sdk.kotlin.services.networkfirewall.model

/**
 * Mutating responses return a new updateToken. OperationsTest shows that a later describeFirewall
 * reports the token from the latest update.
 */
data class AssociateFirewallPolicyResponse(
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val firewallPolicyArn: String? = null,
    val updateToken: String? = null,
)

data class AssociateSubnetsResponse(
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val subnetMappings: List<SubnetMapping>? = null,
    val updateToken: String? = null,
)

/**
 * firewallStatus is returned beside firewall rather than inside it. The tests read READY from
 * describeFirewall and DELETING from deleteFirewall.
 */
data class CreateFirewallResponse(
    val firewall: Firewall? = null,
    val firewallStatus: FirewallStatus? = null,
)

data class CreateFirewallPolicyResponse(
    val updateToken: String? = null,
    val firewallPolicyResponse: FirewallPolicyResponse? = null,
)

data class CreateRuleGroupResponse(
    val updateToken: String? = null,
    val ruleGroupResponse: RuleGroupResponse? = null,
)

data class DeleteFirewallResponse(
    val firewall: Firewall? = null,
    val firewallStatus: FirewallStatus? = null,
)

data class DeleteFirewallPolicyResponse(
    val firewallPolicyResponse: FirewallPolicyResponse? = null,
)

/**
 * Not a data class, so two instances are equal only if they are the same object.
 */
class DeleteResourcePolicyResponse

data class DeleteRuleGroupResponse(
    val ruleGroupResponse: RuleGroupResponse? = null,
)

data class DescribeFirewallResponse(
    val updateToken: String? = null,
    val firewall: Firewall? = null,
    val firewallStatus: FirewallStatus? = null,
)

/**
 * firewallPolicyResponse holds the policy's name, ARN, description and status, while
 * firewallPolicy holds the policy itself. Among the policy responses, only this one returns both.
 */
data class DescribeFirewallPolicyResponse(
    val updateToken: String? = null,
    val firewallPolicyResponse: FirewallPolicyResponse? = null,
    val firewallPolicy: FirewallPolicy? = null,
)

data class DescribeLoggingConfigurationResponse(
    val firewallArn: String? = null,
    val loggingConfiguration: LoggingConfiguration? = null,
)

data class DescribeResourcePolicyResponse(
    val policy: String? = null,
)

/**
 * ruleGroup carries the rules, and ruleGroupResponse carries metadata such as capacity.
 */
data class DescribeRuleGroupResponse(
    val updateToken: String? = null,
    val ruleGroup: RuleGroup? = null,
    val ruleGroupResponse: RuleGroupResponse? = null,
)

data class DisassociateSubnetsResponse(
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val subnetMappings: List<SubnetMapping>? = null,
    val updateToken: String? = null,
)

/**
 * nextToken is null on the last page; pass it back in the matching request to get the next page.
 */
data class ListFirewallPoliciesResponse(
    val nextToken: String? = null,
    val firewallPolicies: List<FirewallPolicyMetadata>? = null,
)

data class ListFirewallsResponse(
    val nextToken: String? = null,
    val firewalls: List<FirewallMetadata>? = null,
)

data class ListRuleGroupsResponse(
    val nextToken: String? = null,
    val ruleGroups: List<RuleGroupMetadata>? = null,
)

data class ListTagsForResourceResponse(
    val nextToken: String? = null,
    val tags: List<Tag>? = null,
)

class PutResourcePolicyResponse

class TagResourceResponse

class UntagResourceResponse

data class UpdateFirewallDeleteProtectionResponse(
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val deleteProtection: Boolean? = null,
    val updateToken: String? = null,
)

data class UpdateFirewallDescriptionResponse(
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val description: String? = null,
    val updateToken: String? = null,
)

data class UpdateFirewallPolicyResponse(
    val updateToken: String? = null,
    val firewallPolicyResponse: FirewallPolicyResponse? = null,
)

data class UpdateFirewallPolicyChangeProtectionResponse(
    val updateToken: String? = null,
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val firewallPolicyChangeProtection: Boolean? = null,
)

data class UpdateLoggingConfigurationResponse(
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val loggingConfiguration: LoggingConfiguration? = null,
)

data class UpdateRuleGroupResponse(
    val updateToken: String? = null,
    val ruleGroupResponse: RuleGroupResponse? = null,
)

data class UpdateSubnetChangeProtectionResponse(
    val updateToken: String? = null,
    val firewallArn: String? = null,
    val firewallName: String? = null,
    val subnetChangeProtection: Boolean? = null,
)

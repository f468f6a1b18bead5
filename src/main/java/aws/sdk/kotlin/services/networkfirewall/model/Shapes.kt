/*
 * Defines the nested shapes that requests and responses share: firewalls, policies, rule groups,
 * tags, subnet mappings and logging settings. They are data classes with nullable, defaulted
 * properties, which the shared Gson writes and reads with upper-camel-case field names. The tests
 * compare them by data-class equality after a round trip.
 */
package aws.sdk.kotlin.services.networkfirewall.model

/**
 * Has a single property, so OperationsTest builds mappings with subnets.map(::SubnetMapping).
 */
data class SubnetMapping(
    val subnetId: String? = null,
)

data class Tag(
    val key: String? = null,
    val value: String? = null,
)

data class Firewall(
    val firewallName: String? = null,
    val firewallArn: String? = null,
    val firewallId: String? = null,
    val firewallPolicyArn: String? = null,
    val vpcId: String? = null,
    val subnetMappings: List<SubnetMapping>? = null,
    val deleteProtection: Boolean? = null,
    val subnetChangeProtection: Boolean? = null,
    val firewallPolicyChangeProtection: Boolean? = null,
    val description: String? = null,
)

data class FirewallStatus(
    val status: String? = null,
)

data class FirewallMetadata(
    val firewallName: String? = null,
    val firewallArn: String? = null,
)

/**
 * The action lists hold plain strings such as aws:forward_to_sfe; nothing here checks their
 * values.
 */
data class FirewallPolicy(
    val statelessRuleGroupReferences: List<StatelessRuleGroupReference>? = null,
    val statelessDefaultActions: List<String>? = null,
    val statelessFragmentDefaultActions: List<String>? = null,
    val statefulRuleGroupReferences: List<StatefulRuleGroupReference>? = null,
)

data class StatelessRuleGroupReference(
    val resourceArn: String? = null,
    val priority: Int? = null,
)

data class StatefulRuleGroupReference(
    val resourceArn: String? = null,
)

data class FirewallPolicyResponse(
    val firewallPolicyName: String? = null,
    val firewallPolicyArn: String? = null,
    val firewallPolicyId: String? = null,
    val description: String? = null,
    val firewallPolicyStatus: String? = null,
)

data class FirewallPolicyMetadata(
    val name: String? = null,
    val arn: String? = null,
)

data class RuleGroup(
    val rulesSource: RulesSource? = null,
)

/**
 * OperationsTest shows that rules sent as a request's rules string come back from
 * describeRuleGroup in rulesString.
 */
data class RulesSource(
    val rulesString: String? = null,
    val rulesSourceList: RulesSourceList? = null,
)

data class RulesSourceList(
    val targets: List<String>? = null,
    val targetTypes: List<String>? = null,
    val generatedRulesType: String? = null,
)

data class RuleGroupResponse(
    val ruleGroupArn: String? = null,
    val ruleGroupName: String? = null,
    val ruleGroupId: String? = null,
    val description: String? = null,
    val type: String? = null,
    val capacity: Int? = null,
    val ruleGroupStatus: String? = null,
)

data class RuleGroupMetadata(
    val name: String? = null,
    val arn: String? = null,
)

data class LoggingConfiguration(
    val logDestinationConfigs: List<LogDestinationConfig>? = null,
)

/**
 * The naming policy renames fields only, so map keys in logDestination, such as bucketName, are
 * sent exactly as written.
 */
data class LogDestinationConfig(
    val logType: String? = null,
    val logDestinationType: String? = null,
    val logDestination: Map<String, String>? = null,
)

/*
 * Runs a short scenario against a Network Firewall endpoint, passing identifiers from each
 * response into the next request. It creates a stateful rule group, a firewall policy that
 * references it by ARN, and a firewall that uses that policy. It then adds a subnet, turns on
 * policy change protection, sets and reads back alert logging, attaches a resource policy to the
 * rule group and tags the firewall, printing each result.
 */
package aws.sdk.kotlin.services.networkfirewall.example

import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.services.networkfirewall.NetworkFirewallClient
import aws.sdk.kotlin.services.networkfirewall.model.*

/** Runs one call of each operation group against the endpoint and region given: `Example <endpoint> <region>`. */
fun main(args: Array<String>) {
    // Missing arguments fall back to a local endpoint and us-east-1.
    val endpoint = args.getOrElse(0) { "http://127.0.0.1:8080" }
    // The endpoint resolver ignores the region it is given and always returns the same endpoint.
    // The region argument therefore reaches the request only through Config.region.
    val client = NetworkFirewallClient(
        NetworkFirewallClient.Config(
            region = args.getOrElse(1) { "us-east-1" },
            credentialsProvider = { Credentials("AKIDEXAMPLE", "example-secret-key") },
            endpointResolver = { _, _ -> AwsEndpoint(endpoint) },
        ),
    )
    val rules = "drop tcp any any -> any 23 (msg:\"no telnet\"; sid:1;)"
    // The !! throws a NullPointerException if the reply has no RuleGroupResponse; the later steps
    // need its ARN.
    val ruleGroup = client.createRuleGroup(
        CreateRuleGroupRequest(ruleGroupName = "no-telnet", type = "STATEFUL", capacity = 10, rules = rules),
    ).ruleGroupResponse!!
    println("Rule group: $ruleGroup")
    // The policy refers to the rule group only through its ARN, so this call must come after
    // createRuleGroup.
    val policy = client.createFirewallPolicy(
        CreateFirewallPolicyRequest(
            firewallPolicyName = "example-policy",
            firewallPolicy = FirewallPolicy(
                statelessDefaultActions = listOf("aws:forward_to_sfe"),
                statelessFragmentDefaultActions = listOf("aws:forward_to_sfe"),
                statefulRuleGroupReferences = listOf(StatefulRuleGroupReference(ruleGroup.ruleGroupArn)),
            ),
        ),
    ).firewallPolicyResponse!!
    println("Firewall policy: $policy")
    val firewallName = "example-firewall"
    val created = client.createFirewall(
        CreateFirewallRequest(
            firewallName = firewallName,
            firewallPolicyArn = policy.firewallPolicyArn,
            vpcId = "vpc-0example",
            subnetMappings = listOf(SubnetMapping("subnet-0a")),
            tags = listOf(Tag("team", "network")),
        ),
    )
    println("Firewall: ${created.firewall} ${created.firewallStatus}")
    // Adds subnet-0b alongside subnet-0a from createFirewall.
    val subnets = client.associateSubnets(
        AssociateSubnetsRequest(firewallName = firewallName, subnetMappings = listOf(SubnetMapping("subnet-0b"))),
    )
    println("Subnets: ${subnets.subnetMappings}")
    val protection = client.updateFirewallPolicyChangeProtection(
        UpdateFirewallPolicyChangeProtectionRequest(firewallName = firewallName, firewallPolicyChangeProtection = true),
    )
    println("Policy change protection: ${protection.firewallPolicyChangeProtection}")
    val alerts = LogDestinationConfig("ALERT", "CloudWatchLogs", mapOf("logGroup" to "example-alerts"))
    client.updateLoggingConfiguration(
        UpdateLoggingConfigurationRequest(firewallName = firewallName, loggingConfiguration = LoggingConfiguration(listOf(alerts))),
    )
    val logging = client.describeLoggingConfiguration(DescribeLoggingConfigurationRequest(firewallName = firewallName))
    println("Logging: ${logging.loggingConfiguration}")
    val ruleGroupArn = ruleGroup.ruleGroupArn
    // The policy document is a String property, so Gson sends it as one escaped string value, not
    // as nested JSON.
    client.putResourcePolicy(PutResourcePolicyRequest(ruleGroupArn, """{"Version":"2012-10-17","Statement":[]}"""))
    println("Resource policy: ${client.describeResourcePolicy(DescribeResourcePolicyRequest(ruleGroupArn)).policy}")
    // created.firewall may be null. In that case firewallArn is null, and because the shared Gson
    // leaves null properties out, the tag calls carry no resource ARN.
    val firewallArn = created.firewall?.firewallArn
    client.tagResource(TagResourceRequest(firewallArn, listOf(Tag("env", "example"))))
    println("Tags: ${client.listTagsForResource(ListTagsForResourceRequest(resourceArn = firewallArn)).tags}")
}

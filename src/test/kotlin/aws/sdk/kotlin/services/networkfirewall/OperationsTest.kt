/*
 * Exercises every client operation end to end over HTTP against a local server, checking the
 * client's encoding and decoding together with the server's bookkeeping. JUnit creates a new
 * OperationsTest instance for each test method, so each test gets its own server, port and empty
 * state, and stop shuts that server down afterwards. Most tests create resources through the
 * client, change them, and then read them back with a describe or list call. They compare whole
 * values, relying on the data-class equality of the model types.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.services.networkfirewall.model.*
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.NetworkFirewallStandIn

/** Each group of operations through the client, against the stand-in service on a free port. */
class OperationsTest {
    /**
     * Port 0 lets the system pick a free port. This initializer runs before the client's, so the
     * endpoint resolver can read the actual port from server.address.
     */
    private val server = NetworkFirewallStandIn().start(0)
    /**
     * The resolver ignores the region and always targets the local server. eu-west-1 still reaches
     * the operations through Config.region, and it appears in the ARNs the tests expect.
     */
    private val client = NetworkFirewallClient(
        NetworkFirewallClient.Config(
            region = "eu-west-1",
            credentialsProvider = { Credentials("AKID", "SECRET") },
            endpointResolver = { _, _ -> AwsEndpoint("http://127.0.0.1:${server.address.port}") },
        ),
    )

    @AfterEach
    fun stop() = server.stop(0)

    /**
     * The arguments go positionally into CreateFirewallRequest as name, policy ARN, VPC and subnet
     * mappings. Each subnet ID string becomes a SubnetMapping, so listOf("s-1") gives
     * [SubnetMapping("s-1")].
     */
    private fun firewall(name: String, vpcId: String = "vpc-1", subnets: List<String> = listOf("s-1"), tags: List<Tag>? = null) =
        client.createFirewall(CreateFirewallRequest(name, "policy-a", vpcId, subnets.map(::SubnetMapping), tags = tags)).firewall!!

    @Test
    fun `firewalls are created, paged, updated, described and deleted`() {
        // The ARN ends in firewall/ followed by the firewall name.
        assertEquals("arn:aws:network-firewall:eu-west-1:123456789012:firewall/a", firewall("a").firewallArn)
        firewall("b", vpcId = "vpc-2")
        // With maxResults = 1, the two firewalls come one per page in creation order: a on the
        // first page with a nextToken, then b on the second page with none.
        val first = client.listFirewalls(ListFirewallsRequest(maxResults = 1))
        val second = client.listFirewalls(ListFirewallsRequest(nextToken = first.nextToken, maxResults = 1))
        assertEquals(listOf("a", "b"), (first.firewalls!! + second.firewalls!!).map { it.firewallName })
        assertNull(second.nextToken)
        client.updateFirewallDescription(UpdateFirewallDescriptionRequest(firewallName = "a", description = "edge"))
        // Each update returns a new token. describeFirewall must report this last token along with
        // both updated fields.
        val token = client.updateFirewallDeleteProtection(UpdateFirewallDeleteProtectionRequest(firewallName = "a", deleteProtection = true)).updateToken
        val described = client.describeFirewall(DescribeFirewallRequest(firewallName = "a"))
        assertEquals(listOf("edge", true, "READY", token), listOf(described.firewall?.description, described.firewall?.deleteProtection, described.firewallStatus?.status, described.updateToken))
        // A deleted firewall reports DELETING and is gone at once: describing it right afterwards
        // fails with ResourceNotFoundException.
        assertEquals("DELETING", client.deleteFirewall(DeleteFirewallRequest(firewallName = "b")).firewallStatus?.status)
        val error = assertThrows<AwsServiceException> { client.describeFirewall(DescribeFirewallRequest(firewallName = "b")) }
        assertEquals("ResourceNotFoundException", error.errorCode)
    }

    @Test
    fun `subnets are associated, disassociated and change-protected`() {
        firewall("a", subnets = listOf("s-1", "s-2"))
        client.associateSubnets(AssociateSubnetsRequest(firewallName = "a", subnetMappings = listOf(SubnetMapping("s-3"))))
        // Starting from s-1 and s-2, adding s-3 and removing s-1 leaves [s-2, s-3], with insertion
        // order kept.
        val left = client.disassociateSubnets(DisassociateSubnetsRequest(firewallName = "a", subnetIds = listOf("s-1"))).subnetMappings
        assertEquals(listOf("s-2", "s-3"), left!!.map { it.subnetId })
        client.updateSubnetChangeProtection(UpdateSubnetChangeProtectionRequest(firewallName = "a", subnetChangeProtection = true))
        val described = client.describeFirewall(DescribeFirewallRequest(firewallName = "a")).firewall!!
        assertEquals(listOf(left, true), listOf(described.subnetMappings, described.subnetChangeProtection))
    }

    @Test
    fun `firewall policies are created, paged, updated, described and deleted`() {
        val policy = FirewallPolicy(statelessDefaultActions = listOf("aws:pass"), statelessFragmentDefaultActions = listOf("aws:drop"))
        val arn = client.createFirewallPolicy(CreateFirewallPolicyRequest("p1", policy)).firewallPolicyResponse!!.firewallPolicyArn
        client.createFirewallPolicy(CreateFirewallPolicyRequest("p2", policy))
        // A page of one returns the first-created policy, p1.
        val page = client.listFirewallPolicies(ListFirewallPoliciesRequest(maxResults = 1))
        assertEquals(listOf("p1"), page.firewallPolicies!!.map { it.name })
        val changed = policy.copy(statelessDefaultActions = listOf("aws:forward_to_sfe"))
        // The update addresses p1 by ARN and the describe addresses it by name, so both
        // identifiers must lead to the same policy.
        client.updateFirewallPolicy(UpdateFirewallPolicyRequest(firewallPolicyArn = arn, firewallPolicy = changed, description = "v2"))
        val described = client.describeFirewallPolicy(DescribeFirewallPolicyRequest(firewallPolicyName = "p1"))
        assertEquals(changed, described.firewallPolicy)
        assertEquals(listOf("v2", "ACTIVE"), described.firewallPolicyResponse!!.let { listOf(it.description, it.firewallPolicyStatus) })
        val deleted = client.deleteFirewallPolicy(DeleteFirewallPolicyRequest(firewallPolicyName = "p2")).firewallPolicyResponse!!
        assertEquals("DELETING", deleted.firewallPolicyStatus)
        // After p2 is deleted, an unpaged list holds only p1's ARN.
        assertEquals(listOf(arn), client.listFirewallPolicies(ListFirewallPoliciesRequest()).firewallPolicies!!.map { it.arn })
    }

    @Test
    fun `a firewall's policy is associated and change-protected`() {
        firewall("a")
        // The server accepts policy-b even though no policy of that name was created.
        client.associateFirewallPolicy(AssociateFirewallPolicyRequest(firewallName = "a", firewallPolicyArn = "policy-b"))
        client.updateFirewallPolicyChangeProtection(UpdateFirewallPolicyChangeProtectionRequest(firewallName = "a", firewallPolicyChangeProtection = true))
        val described = client.describeFirewall(DescribeFirewallRequest(firewallName = "a")).firewall!!
        assertEquals(listOf("policy-b", true), listOf(described.firewallPolicyArn, described.firewallPolicyChangeProtection))
    }

    @Test
    fun `rule groups are kept apart by type and updated, described and deleted`() {
        val created = client.createRuleGroup(CreateRuleGroupRequest("rg", rules = "pass ip any any -> any any (sid:1;)", type = "STATEFUL", capacity = 10))
        assertEquals("arn:aws:network-firewall:eu-west-1:123456789012:stateful-rulegroup/rg", created.ruleGroupResponse!!.ruleGroupArn)
        // This group has the same name as the first but a different type, so it is a second group,
        // and the list then has two entries.
        client.createRuleGroup(CreateRuleGroupRequest("rg", rules = "pass", type = "STATELESS", capacity = 5))
        assertEquals(2, client.listRuleGroups(ListRuleGroupsRequest()).ruleGroups!!.size)
        // The update names the group by name and type and gives no capacity. The describe then
        // shows the new rules and the capacity of 10 set at creation.
        client.updateRuleGroup(UpdateRuleGroupRequest(ruleGroupName = "rg", type = "STATEFUL", rules = "drop ip any any -> any any (sid:2;)"))
        val described = client.describeRuleGroup(DescribeRuleGroupRequest("rg", type = "STATEFUL"))
        assertEquals("drop ip any any -> any any (sid:2;)", described.ruleGroup!!.rulesSource!!.rulesString)
        assertEquals(10, described.ruleGroupResponse!!.capacity)
        // Deleting the STATELESS group leaves the STATEFUL one, whose ARN came from the first
        // create.
        client.deleteRuleGroup(DeleteRuleGroupRequest("rg", type = "STATELESS"))
        assertEquals(listOf(created.ruleGroupResponse.ruleGroupArn), client.listRuleGroups(ListRuleGroupsRequest()).ruleGroups!!.map { it.arn })
    }

    @Test
    fun `logging configuration is updated and described`() {
        firewall("a")
        val flow = LogDestinationConfig("FLOW", "S3", mapOf("bucketName" to "logs", "prefix" to "fw"))
        val alert = LogDestinationConfig("ALERT", "CloudWatchLogs", mapOf("logGroup" to "alerts"))
        client.updateLoggingConfiguration(UpdateLoggingConfigurationRequest(firewallName = "a", loggingConfiguration = LoggingConfiguration(listOf(flow, alert))))
        val described = client.describeLoggingConfiguration(DescribeLoggingConfigurationRequest(firewallName = "a"))
        // Both destinations come back in their original order with their maps intact.
        assertEquals(LoggingConfiguration(listOf(flow, alert)), described.loggingConfiguration)
    }

    @Test
    fun `resource policies are put, described and deleted`() {
        val arn = client.createRuleGroup(CreateRuleGroupRequest("rg", rules = "pass", type = "STATEFUL")).ruleGroupResponse!!.ruleGroupArn
        client.putResourcePolicy(PutResourcePolicyRequest(arn, """{"Statement":[]}"""))
        // The policy string comes back character for character.
        assertEquals("""{"Statement":[]}""", client.describeResourcePolicy(DescribeResourcePolicyRequest(arn)).policy)
        client.deleteResourcePolicy(DeleteResourcePolicyRequest(arn))
        // After the delete, describing the policy fails with a service error; the error code is
        // not checked.
        assertThrows<AwsServiceException> { client.describeResourcePolicy(DescribeResourcePolicyRequest(arn)) }
    }

    @Test
    fun `tags are kept from create, added, removed and paged`() {
        // Tag a comes from create, b and c are added, and a is removed, so two tags remain. A page
        // of one gives b, and the rest gives c.
        val arn = firewall("a", tags = listOf(Tag("a", "1"))).firewallArn
        client.tagResource(TagResourceRequest(arn, listOf(Tag("b", "2"), Tag("c", "3"))))
        client.untagResource(UntagResourceRequest(arn, listOf("a")))
        val first = client.listTagsForResource(ListTagsForResourceRequest(maxResults = 1, resourceArn = arn))
        // first.nextToken is passed positionally as the request's first property.
        val rest = client.listTagsForResource(ListTagsForResourceRequest(first.nextToken, resourceArn = arn))
        assertEquals(listOf(Tag("b", "2"), Tag("c", "3")), first.tags!! + rest.tags!!)
    }
}

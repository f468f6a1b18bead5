// Stand-in for the Network Firewall service, which commands real network gear and is not rebuilt:
// an HTTP server on 127.0.0.1 that keeps firewalls, firewall policies, rule groups, logging
// configurations, resource policies and tags in memory and answers the service's 29 JSON 1.0
// targets from what it holds. It works on the JSON documents, not on the client's model classes.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID

/** Starts the stand-in on the port given (0, or none, for any free port) and prints its URL. */
fun main(args: Array<String>) {
    val server = NetworkFirewallStandIn().start(args.firstOrNull()?.toInt() ?: 0)
    println("Network Firewall stand-in listening on http://127.0.0.1:${server.address.port}")
}

class NetworkFirewallStandIn {
    private class Fault(val code: String, message: String) : Exception(message)

    /** A held firewall, firewall policy or rule group: its document as the service returns it. */
    private class Item(val kind: String, val name: String, val arn: String, val doc: JsonObject) {
        /**
         * Every absorb replaces this token, and no handler compares a request's UpdateToken with
         * it. The service rejects an outdated token with InvalidTokenException.
         */
        var token = UUID.randomUUID().toString()
    }

    private val firewalls = LinkedHashMap<String, Item>()
    private val policies = LinkedHashMap<String, Item>()
    private val ruleGroups = LinkedHashMap<String, Item>()
    private val logging = HashMap<String, JsonElement>()
    private val resourcePolicies = HashMap<String, JsonElement>()
    private val tags = HashMap<String, LinkedHashMap<String, String>>()

    fun start(port: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange ->
            val (status, answer) = try {
                200 to answer(exchange.requestHeaders, exchange.requestBody.readBytes().decodeToString())
            } catch (e: Exception) {
                400 to obj("__type" to ((e as? Fault)?.code ?: "ValidationException"), "message" to "${e.message}")
            }
            val bytes = answer.toString().toByteArray()
            exchange.responseHeaders["Content-Type"] = "application/x-amz-json-1.0"
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private fun answer(headers: Headers, body: String): JsonObject {
        if (headers.getFirst("Content-Type") != "application/x-amz-json-1.0") {
            throw Fault("UnsupportedMediaTypeException", "Content-Type must be application/x-amz-json-1.0")
        }
        // Only the shape of the credential scope is checked here. The signature itself is never
        // verified, unlike the service, which rejects a request whose signature does not match.
        val scope = Regex("Credential=[^/,]+/\\d{8}/([^/]+)/network-firewall/aws4_request")
            .find(headers.getFirst("Authorization").orEmpty())
            ?: throw Fault("IncompleteSignatureException", "No SigV4 credential scope for network-firewall")
        val region = scope.groupValues[1]
        val target = headers.getFirst("X-Amz-Target").orEmpty()
        val req = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject
        return when (target.removePrefix("NetworkFirewall_20201112.").takeIf { it != target }) {
            "CreateFirewall" -> create(firewalls, "Firewall", region, "firewall", req)
                .let { obj("Firewall" to it.doc, "FirewallStatus" to obj("Status" to "READY")) }
            "DescribeFirewall" -> find(firewalls, "Firewall", req)
                .let { obj("UpdateToken" to it.token, "Firewall" to it.doc, "FirewallStatus" to obj("Status" to "READY")) }
            "ListFirewalls" -> {
                val vpcIds = req.getAsJsonArray("VpcIds")?.map { it.asString }
                page(req, "Firewalls", firewalls.values.filter { vpcIds == null || it.doc.str("VpcId") in vpcIds }
                    .map { obj("FirewallName" to it.name, "FirewallArn" to it.arn) })
            }
            "UpdateFirewallDescription" -> updateFirewall(req, "Description")
            "UpdateFirewallDeleteProtection" -> updateFirewall(req, "DeleteProtection")
            "UpdateSubnetChangeProtection" -> updateFirewall(req, "SubnetChangeProtection")
            "UpdateFirewallPolicyChangeProtection" -> updateFirewall(req, "FirewallPolicyChangeProtection")
            "AssociateFirewallPolicy" -> updateFirewall(req, "FirewallPolicyArn")
            "AssociateSubnets" -> updateFirewall(req, "SubnetMappings") { firewall ->
                val added = req.getAsJsonArray("SubnetMappings")
                subnets(firewall).apply { added.filter { it !in this }.forEach(::add) }
            }
            "DisassociateSubnets" -> updateFirewall(req, "SubnetMappings") { firewall ->
                val removed = req.remove("SubnetIds").asJsonArray.map { it.asString }
                JsonArray().apply { subnets(firewall).filter { it.asJsonObject.str("SubnetId") !in removed }.forEach(::add) }
            }
            "DeleteFirewall" -> delete(firewalls, "Firewall", req)
                .let { obj("Firewall" to it.doc, "FirewallStatus" to obj("Status" to "DELETING")) }
            "CreateFirewallPolicy" -> create(policies, "FirewallPolicy", region, "firewall-policy", req)
                .let { obj("UpdateToken" to it.token, "FirewallPolicyResponse" to summary(it)) }
            "DescribeFirewallPolicy" -> find(policies, "FirewallPolicy", req).let {
                obj("UpdateToken" to it.token, "FirewallPolicyResponse" to summary(it), "FirewallPolicy" to it.doc["FirewallPolicy"])
            }
            "ListFirewallPolicies" -> page(req, "FirewallPolicies", policies.values.map { obj("Name" to it.name, "Arn" to it.arn) })
            "UpdateFirewallPolicy" -> find(policies, "FirewallPolicy", req)
                .also { absorb(it, req) }.let { obj("UpdateToken" to it.token, "FirewallPolicyResponse" to summary(it)) }
            "DeleteFirewallPolicy" -> obj("FirewallPolicyResponse" to summary(delete(policies, "FirewallPolicy", req)))
            "CreateRuleGroup" -> {
                // Only Type is required here. The service also requires Capacity when creating a
                // rule group.
                val type = req.str("Type") ?: throw Fault("InvalidRequestException", "Type is required")
                create(ruleGroups, "RuleGroup", region, "${type.lowercase()}-rulegroup", req)
                    .let { obj("UpdateToken" to it.token, "RuleGroupResponse" to summary(it)) }
            }
            "DescribeRuleGroup" -> find(ruleGroups, "RuleGroup", req).let {
                obj("UpdateToken" to it.token, "RuleGroup" to it.doc["RuleGroup"], "RuleGroupResponse" to summary(it))
            }
            "ListRuleGroups" -> page(req, "RuleGroups", ruleGroups.values.map { obj("Name" to it.name, "Arn" to it.arn) })
            "UpdateRuleGroup" -> find(ruleGroups, "RuleGroup", req)
                .also { absorb(it, req) }.let { obj("UpdateToken" to it.token, "RuleGroupResponse" to summary(it)) }
            "DeleteRuleGroup" -> obj("RuleGroupResponse" to summary(delete(ruleGroups, "RuleGroup", req)))
            "UpdateLoggingConfiguration" -> find(firewalls, "Firewall", req).let {
                logging[it.arn] = req["LoggingConfiguration"] ?: obj("LogDestinationConfigs" to JsonArray())
                obj("FirewallArn" to it.arn, "FirewallName" to it.name, "LoggingConfiguration" to logging[it.arn])
            }
            "DescribeLoggingConfiguration" -> find(firewalls, "Firewall", req)
                .let { obj("FirewallArn" to it.arn, "LoggingConfiguration" to logging[it.arn]) }
            "PutResourcePolicy" -> obj().also { resourcePolicies[held(req)] = req["Policy"] }
            "DescribeResourcePolicy" -> held(req).let { obj("Policy" to (resourcePolicies[it] ?: notFound("Resource policy", it))) }
            "DeleteResourcePolicy" -> held(req).let { arn -> resourcePolicies.remove(arn) ?: notFound("Resource policy", arn); obj() }
            "TagResource" -> obj().also { tag(held(req), req.getAsJsonArray("Tags")) }
            "UntagResource" -> obj().also {
                tags[held(req)]?.keys?.removeAll(req.getAsJsonArray("TagKeys").map { it.asString }.toSet())
            }
            "ListTagsForResource" -> page(req, "Tags", tags[held(req)].orEmpty().map { (key, value) -> obj("Key" to key, "Value" to value) })
            else -> throw Fault("UnknownOperationException", "Unknown X-Amz-Target: $target")
        }
    }

    /** Adds a new item named by the request's `<kind>Name`; the request's members become its document. */
    private fun create(store: MutableMap<String, Item>, kind: String, region: String, resource: String, req: JsonObject): Item {
        val name = req.str("${kind}Name") ?: throw Fault("InvalidRequestException", "${kind}Name is required")
        // Every ARN uses one fixed account number, where the service uses the caller's account.
        val arn = "arn:aws:network-firewall:$region:123456789012:$resource/$name"
        if (arn in store) throw Fault("InvalidRequestException", "$kind $name already exists")
        tag(arn, req.getAsJsonArray("Tags"))
        val item = Item(kind, name, arn, obj("${kind}Name" to name, "${kind}Arn" to arn, "${kind}Id" to UUID.randomUUID().toString()))
        if (kind != "Firewall") item.doc.addProperty("${kind}Status", "ACTIVE")
        absorb(item, req)
        store[arn] = item
        return item
    }

    /** The held item that the request names by `<kind>Arn`, or else by `<kind>Name` (and `Type`, for rule groups). */
    private fun find(store: Map<String, Item>, kind: String, req: JsonObject): Item {
        val arn = req.str("${kind}Arn")
        val name = req.str("${kind}Name")
        val type = req.str("Type")?.lowercase()
        return store.values.firstOrNull {
            if (arn != null) it.arn == arn else it.name == name && (type == null || ":$type-rulegroup/" in it.arn)
        } ?: notFound(kind, arn ?: name)
    }

    private fun delete(store: MutableMap<String, Item>, kind: String, req: JsonObject): Item {
        val item = find(store, kind, req)
        store.remove(item.arn)
        listOf(logging, resourcePolicies, tags).forEach { it.remove(item.arn) }
        if (kind != "Firewall") item.doc.addProperty("${kind}Status", "DELETING")
        return item
    }

    /** Copies the request's members into the item's document, all but those that name it; `Rules` becomes its `RulesString`. */
    private fun absorb(item: Item, req: JsonObject) {
        val naming = setOf("${item.kind}Name", "${item.kind}Arn", "UpdateToken", "Tags")
        req.entrySet().filter { it.key !in naming }.forEach { (key, value) -> item.doc.add(key, value) }
        item.doc.remove("Rules")?.let { item.doc.add("RuleGroup", obj("RulesSource" to obj("RulesString" to it))) }
        item.token = UUID.randomUUID().toString()
    }

    private fun updateFirewall(req: JsonObject, member: String, value: (Item) -> JsonElement = { req[member] }): JsonObject {
        val firewall = find(firewalls, "Firewall", req)
        req.add(member, value(firewall))
        absorb(firewall, req)
        return obj("FirewallArn" to firewall.arn, "FirewallName" to firewall.name, member to firewall.doc[member], "UpdateToken" to firewall.token)
    }

    private fun tag(arn: String, given: JsonArray?) {
        val held = tags.getOrPut(arn) { LinkedHashMap() }
        given?.forEach { held[it.asJsonObject.str("Key")!!] = it.asJsonObject.str("Value").orEmpty() }
    }

    private fun subnets(firewall: Item) = firewall.doc.getAsJsonArray("SubnetMappings")?.deepCopy() ?: JsonArray()

    /** A policy's or rule group's response: its document without the policy or rules themselves. */
    private fun summary(item: Item) = item.doc.deepCopy().apply { remove("FirewallPolicy"); remove("RuleGroup") }

    private fun held(req: JsonObject): String {
        val arn = req.str("ResourceArn")
        return arn?.takeIf { it in firewalls || it in policies || it in ruleGroups } ?: notFound("Resource", arn)
    }

    /** One page of [items], from `NextToken` (an offset) and at most `MaxResults` long. */
    private fun page(req: JsonObject, member: String, items: List<JsonElement>): JsonObject {
        val start = req.str("NextToken")?.toInt() ?: 0
        val end = minOf(items.size, start + (req["MaxResults"]?.asInt ?: items.size))
        val page = JsonArray().apply { items.subList(start, end).forEach(::add) }
        return obj(member to page, "NextToken" to (if (end < items.size) "$end" else null))
    }

    private fun notFound(what: String, name: String?): Nothing = throw Fault("ResourceNotFoundException", "$what $name not found")

    private fun JsonObject.str(member: String) = get(member)?.takeUnless { it.isJsonNull }?.asString

    private fun obj(vararg members: Pair<String, Any?>) = JsonObject().apply {
        for ((key, value) in members) when (value) {
            is JsonElement -> add(key, value)
            is String -> addProperty(key, value)
        }
    }
}

/*
 * Runs the generated Network Firewall client end to end against a JDK HttpServer bound to
 * loopback, with no AWS endpoint involved. The server stores every request in `captured` and
 * answers from the `answers` queue. When that queue is empty it answers 200 with `{}`. The
 * client's endpoint resolver logs each lookup in `resolved` and points at the server's port. Each
 * test queues its answers, makes one client call, then checks what the server recorded and what
 * the client returned or threw.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.auth.signing.AwsSigV4SigningMiddleware
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.http.retries.AwsDefaultRetryPolicy
import aws.sdk.kotlin.services.networkfirewall.model.CreateFirewallRequest
import aws.sdk.kotlin.services.networkfirewall.model.DescribeFirewallRequest
import aws.sdk.kotlin.services.networkfirewall.model.SubnetMapping
import aws.smithy.kotlin.runtime.http.operation.HttpRequestBuilder
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.IOException
import java.net.InetSocketAddress

/** The request pipeline through the client, against a server that records each request and plays back [answers]. */
class PipelineTest {
    /**
     * `Headers` is the JDK server's case-insensitive header map, so `getFirst("X-Amz-Date")` and
     * `getFirst("x-amz-date")` find the same value.
     */
    private class Captured(val method: String, val path: String, val headers: Headers, val body: String)

    private val captured = mutableListOf<Captured>()
    /**
     * (status, body) pairs taken one per incoming request, in order; a test must queue them before
     * making the call.
     */
    private val answers = ArrayDeque<Pair<Int, String>>()
    /**
     * One entry per resolver call, as (service id, region), so a test can see which service and
     * region the client resolved for.
     */
    private val resolved = mutableListOf<Pair<String, String>>()
    /**
     * Port 0 lets the OS pick a free port; the resolver reads it back through
     * `server.address.port`.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            captured += Captured(exchange.requestMethod, exchange.requestURI.path, exchange.requestHeaders, body)
            // An empty queue falls back to 200 with `{}`, which describeFirewall accepts as a
            // response whose members are all null.
            val (status, answer) = answers.removeFirstOrNull() ?: (200 to "{}")
            exchange.sendResponseHeaders(status, answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        start()
    }
    /**
     * Fixed credentials that include a session token, so `X-Amz-Security-Token` is also sent and
     * signed. `baseDelayMs = 1` makes StandardRetryStrategy wait 1 ms after the first failure and
     * 2 ms after the second (1 shl 0, then 1 shl 1), within its default 3 attempts.
     */
    private val client = NetworkFirewallClient(
        NetworkFirewallClient.Config(
            region = "us-west-2",
            credentialsProvider = { Credentials("AKID", "SECRET", "TOKEN") },
            endpointResolver = { service, region ->
                resolved += service to region
                AwsEndpoint("http://127.0.0.1:${server.address.port}")
            },
            retryStrategy = StandardRetryStrategy(baseDelayMs = 1),
        ),
    )

    /**
     * JUnit 5 creates a new instance for each test method, so each test gets its own server and
     * empty lists; `stop(0)` closes the server without waiting.
     */
    @AfterEach
    fun stop() = server.stop(0)

    @Test
    fun `sends to the endpoint resolved for the service and region`() {
        client.describeFirewall(DescribeFirewallRequest(firewallName = "fw"))
        // Exactly one lookup is expected, made with the service id "Network Firewall" and the
        // client's region.
        assertEquals(listOf("Network Firewall" to "us-west-2"), resolved)
        assertEquals("/", captured.single().path)
        // A config given only a region falls back to its default resolver, which is checked here
        // by the URL it builds, without sending anything.
        val default = NetworkFirewallClient.Config(region = "eu-west-1").endpointResolver
        assertEquals("https://network-firewall.eu-west-1.amazonaws.com", default.resolve("Network Firewall", "eu-west-1").url)
    }

    @Test
    fun `retries a 5xx answer and signs each attempt`() {
        // The first attempt gets a 500, which the retry policy treats as retryable (status >=
        // 500). The second attempt gets the firewall document.
        answers += 500 to "{}"
        answers += 200 to """{"Firewall":{"FirewallName":"fw"}}"""
        assertEquals("fw", client.describeFirewall(DescribeFirewallRequest(firewallName = "fw")).firewall?.firewallName)
        assertEquals(2, captured.size)
        // Each attempt must carry its own Authorization header, not only the first one.
        assertTrue(captured.all { it.headers.getFirst("Authorization") != null })
    }

    @Test
    fun `posts the request as JSON 1_0 and reads the answer`() {
        answers += 200 to """{"Firewall":{"FirewallName":"fw","DeleteProtection":true},"FirewallStatus":{"Status":"READY"}}"""
        val request = CreateFirewallRequest(firewallName = "fw", deleteProtection = true, subnetMappings = listOf(SubnetMapping("s-1")))
        val response = client.createFirewall(request)
        val sent = captured.single()
        assertEquals("POST", sent.method)
        assertEquals("application/x-amz-json-1.0", sent.headers.getFirst("Content-Type"))
        assertEquals("NetworkFirewall_20201112.CreateFirewall", sent.headers.getFirst("X-Amz-Target"))
        val expected = """{"FirewallName":"fw","DeleteProtection":true,"SubnetMappings":[{"SubnetId":"s-1"}]}"""
        // The JSON is compared after parsing, so member order and whitespace don't matter. Members
        // the request leaves unset must be absent from the body.
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(sent.body))
        assertEquals(true, response.firewall?.deleteProtection)
        assertEquals("READY", response.firewallStatus?.status)
    }

    @Test
    fun `user agent names the API, the OS and the language`() {
        client.describeFirewall(DescribeFirewallRequest(firewallName = "fw"))
        val headers = captured.single().headers
        val os = System.getProperty("os.name").lowercase()
        for (name in listOf("User-Agent", "x-amz-user-agent")) {
            val agent = headers.getFirst(name)
            // Only the prefix up to `os/<name>#` and the `lang/kotlin#` marker are checked, so the
            // OS version and Kotlin version may vary.
            assertTrue(agent.startsWith("api/network-firewall#0.9.2-alpha os/$os#") && "lang/kotlin#" in agent, agent)
        }
    }

    @Test
    fun `signs every header that is sent with SigV4 for network-firewall`() {
        client.describeFirewall(DescribeFirewallRequest(firewallName = "fw"))
        val sent = captured.single()
        val authorization = sent.headers.getFirst("Authorization")
        // The first 8 characters of `X-Amz-Date` (yyyyMMdd) are the date in the credential scope.
        val date = sent.headers.getFirst("X-Amz-Date").take(8)
        assertTrue(authorization.startsWith("AWS4-HMAC-SHA256 Credential=AKID/$date/us-west-2/network-firewall/aws4_request, "))
        val signed = Regex("SignedHeaders=([^,]+)").find(authorization)!!.groupValues[1].split(';')
        // The signed names are lowercase and sorted. Headers that the JDK client adds after
        // signing (such as Content-Length) are not in this list.
        val expected = "content-type;host;user-agent;x-amz-date;x-amz-security-token;x-amz-target;x-amz-user-agent"
        assertEquals(expected, signed.joinToString(";"))
        assertEquals("TOKEN", sent.headers.getFirst("X-Amz-Security-Token"))
        // This rebuilds the request from what the server received and signs it again. An identical
        // Authorization value shows that the signature covers exactly these headers and this body.
        // `host` is left out of the copied headers because `authorization` takes it from the URL;
        // method and path keep their defaults, POST and "/".
        val replay = HttpRequestBuilder(url = "http://" + sent.headers.getFirst("Host"), body = sent.body.toByteArray())
        signed.filter { it != "host" }.forEach { replay.headers[it] = sent.headers.getFirst(it) }
        val credentials = Credentials("AKID", "SECRET", "TOKEN")
        assertEquals(authorization, AwsSigV4SigningMiddleware.authorization(replay, credentials, "us-west-2", "network-firewall"))
    }

    @Test
    fun `SigV4 matches the published post-vanilla case`() {
        // The request has no body, so the payload hash is SHA-256 of zero bytes, and only `host`
        // and `x-amz-date` are signed.
        val request = HttpRequestBuilder(url = "https://example.amazonaws.com")
        request.headers["X-Amz-Date"] = "20150830T123600Z"
        val credentials = Credentials("AKIDEXAMPLE", "wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY")
        assertEquals(
            "AWS4-HMAC-SHA256 Credential=AKIDEXAMPLE/20150830/us-east-1/service/aws4_request, SignedHeaders=host;x-amz-date, " +
                "Signature=5da7c1a2acd57cee7505fc6676e4e544621c30862966e37dddb68e92efbe5d6b",
            AwsSigV4SigningMiddleware.authorization(request, credentials, "us-east-1", "service"),
        )
    }

    @Test
    fun `a client error is not retried and keeps its code without the namespace`() {
        // `__type` carries a `namespace#` prefix; the expected error code is the part after '#'.
        answers += 400 to """{"__type":"com.amazonaws.networkfirewall#ResourceNotFoundException","message":"no fw"}"""
        val error = assertThrows<AwsServiceException> { client.describeFirewall(DescribeFirewallRequest(firewallName = "fw")) }
        assertEquals(listOf("ResourceNotFoundException", "no fw", "400"), listOf(error.errorCode, error.message, "${error.statusCode}"))
        // A 400 whose code is not a throttling code fails at once, so only one request reaches the
        // server.
        assertEquals(1, captured.size)
    }

    @Test
    fun `attempts are bounded`() {
        // Five 503s are queued, but the default limit of 3 attempts stops the client after the
        // third one. The last 503 is thrown, and two queued answers are never used.
        repeat(5) { answers += 503 to "{}" }
        val error = assertThrows<AwsServiceException> { client.describeFirewall(DescribeFirewallRequest(firewallName = "fw")) }
        assertEquals(503, error.statusCode)
        assertEquals(3, captured.size)
    }

    @Test
    fun `default policy retries I-O errors and throttling, not other codes`() {
        assertTrue(AwsDefaultRetryPolicy.isRetryable(IOException("reset")))
        // Status 400 alone is not retryable; here the error code marks it as throttling.
        assertTrue(AwsDefaultRetryPolicy.isRetryable(AwsServiceException("ThrottlingException", null, 400)))
        assertFalse(AwsDefaultRetryPolicy.isRetryable(AwsServiceException("InvalidRequestException", null, 400)))
    }
}

// Stand-in for the AWS SDK runtime's SigV4 signing feature: real AWS Signature Version 4 over
// every header of the request, added last so that it signs what is sent, once per attempt.
package aws.sdk.kotlin.runtime.auth.signing

import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.HexFormat
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object AwsSigV4SigningMiddleware : Feature<AwsSigV4SigningMiddleware.Config> {
    class Config {
        lateinit var credentialsProvider: CredentialsProvider
        var signingService = ""
    }

    private val spaces = Regex("\\s+")
    private val amzDateFormat = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)

    override fun newConfig() = Config()

    override fun middleware(op: SdkHttpOperation<*, *>, config: Config) = Middleware { request, next ->
        val credentials = config.credentialsProvider.getCredentials()
        request.headers["X-Amz-Date"] = amzDateFormat.format(Instant.now())
        credentials.sessionToken?.let { request.headers["X-Amz-Security-Token"] = it }
        request.headers["Authorization"] = authorization(request, credentials, op.region, config.signingService)
        next(request)
    }

    /** The `Authorization` value for [request], which carries `X-Amz-Date`; `host` comes from its URL. */
    fun authorization(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String): String {
        val amzDate = request.headers.getValue("X-Amz-Date")
        val uri = request.uri()
        val headers = request.headers.filterKeys { !it.equals("Authorization", true) }
            .mapKeys { it.key.lowercase() }.toSortedMap()
        headers["host"] = uri.rawAuthority
        val signedHeaders = headers.keys.joinToString(";")
        // The canonical query string is always empty in this stub, whereas SigV4 signs any query
        // parameters the URL carries.
        val canonicalRequest = listOf(
            request.method,
            uri.rawPath.ifEmpty { "/" },
            "",
            headers.entries.joinToString("") { "${it.key}:${it.value.trim().replace(spaces, " ")}\n" },
            signedHeaders,
            hex(sha256(request.body)),
        ).joinToString("\n")
        val scope = "${amzDate.take(8)}/$region/$service/aws4_request"
        val stringToSign = "AWS4-HMAC-SHA256\n$amzDate\n$scope\n${hex(sha256(canonicalRequest.toByteArray()))}"
        val signingKey = scope.split('/').fold("AWS4${credentials.secretAccessKey}".toByteArray(), ::hmac)
        return "AWS4-HMAC-SHA256 Credential=${credentials.accessKeyId}/$scope, " +
            "SignedHeaders=$signedHeaders, Signature=${hex(hmac(signingKey, stringToSign))}"
    }

    private fun sha256(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data)

    private fun hmac(key: ByteArray, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())

    private fun hex(bytes: ByteArray) = HexFormat.of().formatHex(bytes)
}

// Stand-in for the AWS SDK runtime's AWS JSON protocol feature: POST / with the JSON content
// type and X-Amz-Target, and a non-2xx answer read into an AwsServiceException.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.HttpResponse
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object AwsJsonProtocol : Feature<AwsJsonProtocol.Config> {
    class Config {
        var serviceShapeName = ""
        var version = "1.0"
    }

    override fun newConfig() = Config()

    override fun middleware(op: SdkHttpOperation<*, *>, config: Config) = Middleware { request, next ->
        request.method = "POST"
        request.path = "/"
        request.headers["Content-Type"] = "application/x-amz-json-${config.version}"
        request.headers["X-Amz-Target"] = "${config.serviceShapeName}.${op.operationName}"
        next(request).also { if (it.status !in 200..299) throw error(it) }
    }

    /** The error code is `__type` less any `namespace#` prefix. */
    fun error(response: HttpResponse): AwsServiceException {
        val body = runCatching { JsonParser.parseString(response.body.decodeToString()).asJsonObject }
            .getOrDefault(JsonObject())
        val message = (body["message"] ?: body["Message"])?.asString
        return AwsServiceException(body["__type"]?.asString?.substringAfter('#') ?: "Unknown", message, response.status)
    }
}

// Stand-in for the smithy-kotlin runtime's operation pipeline: features installed in order wrap
// each other around one HTTP call made with the JDK's HttpClient.
package aws.smithy.kotlin.runtime.http.operation

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.util.TreeMap

class HttpRequestBuilder(
    var method: String = "POST",
    var url: String = "",
    var path: String = "/",
    val headers: MutableMap<String, String> = TreeMap(String.CASE_INSENSITIVE_ORDER),
    var body: ByteArray = ByteArray(0),
) {
    fun copy() = HttpRequestBuilder(method, url, path, body = body).also { it.headers.putAll(headers) }

    /** The address the request is sent to, and signed for: the endpoint's URL joined to [path]. */
    fun uri() = URI(url.trimEnd('/') + path)
}

class HttpResponse(val status: Int, val body: ByteArray)

fun interface Middleware {
    fun handle(request: HttpRequestBuilder, next: (HttpRequestBuilder) -> HttpResponse): HttpResponse
}

/** A pipeline feature: [install] builds its config, then the middleware it adds for one operation. */
interface Feature<C> {
    fun newConfig(): C
    fun middleware(op: SdkHttpOperation<*, *>, config: C): Middleware
}

class SdkHttpOperation<I, O>(
    val operationName: String,
    val region: String,
    private val serialize: (I) -> String,
    private val deserialize: (String) -> O,
) {
    private val middleware = mutableListOf<Middleware>()

    fun <C> install(feature: Feature<C>, configure: C.() -> Unit) {
        middleware += feature.middleware(this, feature.newConfig().apply(configure))
    }

    fun execute(input: I): O {
        val call = middleware.foldRight<Middleware, (HttpRequestBuilder) -> HttpResponse>(::send) { m, next -> { request -> m.handle(request, next) } }
        val response = call(HttpRequestBuilder(body = serialize(input).toByteArray()))
        return deserialize(response.body.decodeToString())
    }

    private fun send(request: HttpRequestBuilder): HttpResponse {
        val builder = HttpRequest.newBuilder(request.uri())
            .method(request.method, HttpRequest.BodyPublishers.ofByteArray(request.body))
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        val response = httpClient.send(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())
        return HttpResponse(response.statusCode(), response.body())
    }

    private companion object {
        val httpClient: HttpClient = HttpClient.newHttpClient()
    }
}

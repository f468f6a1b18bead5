// Stand-in for the AWS SDK runtime's endpoint feature: the resolver gives the URL for the
// service and the operation's region.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

object ResolveAwsEndpoint : Feature<ResolveAwsEndpoint.Config> {
    class Config {
        var serviceId = ""
        lateinit var resolver: AwsEndpointResolver
    }

    override fun newConfig() = Config()

    override fun middleware(op: SdkHttpOperation<*, *>, config: Config) = Middleware { request, next ->
        request.url = config.resolver.resolve(config.serviceId, op.region).url
        next(request)
    }
}

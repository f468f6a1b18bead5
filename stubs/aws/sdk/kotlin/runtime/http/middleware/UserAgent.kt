// Stand-in for the AWS SDK runtime's user-agent feature.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

object UserAgent : Feature<UserAgent.Config> {
    class Config {
        lateinit var metadata: AwsUserAgentMetadata
    }

    override fun newConfig() = Config()

    override fun middleware(op: SdkHttpOperation<*, *>, config: Config) = Middleware { request, next ->
        request.headers["User-Agent"] = config.metadata.userAgent
        // Both headers get one string here; the AWS SDK sends a fuller x-amz-user-agent.
        request.headers["x-amz-user-agent"] = config.metadata.userAgent
        next(request)
    }
}

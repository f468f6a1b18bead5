// Stand-in for the smithy-kotlin runtime's retry feature: each attempt runs the rest of the
// pipeline on a fresh copy of the request, as the strategy and policy decide.
package aws.smithy.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.RetryStrategy

object RetryFeature : Feature<RetryFeature.Config> {
    class Config {
        lateinit var strategy: RetryStrategy
        lateinit var policy: RetryPolicy
    }

    override fun newConfig() = Config()

    override fun middleware(op: SdkHttpOperation<*, *>, config: Config) = Middleware { request, next ->
        config.strategy.retry(config.policy) { next(request.copy()) }
    }
}

// Stand-in for the AWS SDK runtime's endpoint types.
package aws.sdk.kotlin.runtime.endpoint

data class AwsEndpoint(val url: String)

fun interface AwsEndpointResolver {
    fun resolve(service: String, region: String): AwsEndpoint
}

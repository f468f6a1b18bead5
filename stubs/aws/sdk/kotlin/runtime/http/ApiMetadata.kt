// Stand-in for the AWS SDK runtime's user-agent metadata.
package aws.sdk.kotlin.runtime.http

data class ApiMetadata(val serviceId: String, val version: String)

/**
 * Unlike the AWS SDK's, this user agent lacks the leading aws-sdk-kotlin/<version> part.
 */
class AwsUserAgentMetadata(val api: ApiMetadata, val osFamily: String, val osVersion: String, val languageVersion: String) {
    /** `api/<service>#<version> os/<family>#<version> lang/kotlin#<version>` */
    val userAgent = "api/${api.serviceId.replace(' ', '-').lowercase()}#${api.version} " +
        "os/$osFamily#$osVersion lang/kotlin#$languageVersion"

    companion object {
        fun fromEnvironment(api: ApiMetadata) = AwsUserAgentMetadata(
            api,
            System.getProperty("os.name").replace(' ', '-').lowercase(),
            System.getProperty("os.version"),
            KotlinVersion.CURRENT.toString(),
        )
    }
}

// Stand-in for the AWS SDK runtime's credentials and their providers.
package aws.sdk.kotlin.runtime.auth.credentials

data class Credentials(val accessKeyId: String, val secretAccessKey: String, val sessionToken: String? = null)

fun interface CredentialsProvider {
    fun getCredentials(): Credentials
}

/** Reads AWS_ACCESS_KEY_ID, AWS_SECRET_ACCESS_KEY and, when set, AWS_SESSION_TOKEN at each request. */
class EnvironmentCredentialsProvider : CredentialsProvider {
    override fun getCredentials() = Credentials(
        System.getenv("AWS_ACCESS_KEY_ID") ?: error("AWS_ACCESS_KEY_ID is not set"),
        System.getenv("AWS_SECRET_ACCESS_KEY") ?: error("AWS_SECRET_ACCESS_KEY is not set"),
        System.getenv("AWS_SESSION_TOKEN"),
    )
}

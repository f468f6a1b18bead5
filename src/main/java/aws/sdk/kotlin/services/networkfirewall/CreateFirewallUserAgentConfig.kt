/*
 * Invoked on a UserAgent config, it assigns the shared awsUserAgentMetadata as the request
 * metadata.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object CreateFirewallUserAgentConfig : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.metadata = awsUserAgentMetadata
    }
}

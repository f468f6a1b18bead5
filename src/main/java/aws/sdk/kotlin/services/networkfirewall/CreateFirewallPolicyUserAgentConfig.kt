/*
 * When invoked, it overwrites the UserAgent config's metadata with the shared awsUserAgentMetadata
 * value.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object CreateFirewallPolicyUserAgentConfig : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.metadata = awsUserAgentMetadata
    }
}

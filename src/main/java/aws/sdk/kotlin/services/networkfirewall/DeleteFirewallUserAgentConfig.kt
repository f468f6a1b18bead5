/*
 * Invoked on a UserAgent middleware config, it overwrites the metadata with the shared
 * awsUserAgentMetadata.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DeleteFirewallUserAgentConfig : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.metadata = awsUserAgentMetadata
    }
}

/*
 * Invoked on a UserAgent middleware config, it replaces the metadata with the shared
 * awsUserAgentMetadata value.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object AssociateFirewallPolicyUserAgentConfig : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.metadata = awsUserAgentMetadata
    }
}

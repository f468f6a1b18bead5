/*
 * Assigns the package-wide awsUserAgentMetadata to the UserAgent config it receives, overwriting
 * any metadata set before.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DescribeFirewallUserAgentConfig : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.metadata = awsUserAgentMetadata
    }
}

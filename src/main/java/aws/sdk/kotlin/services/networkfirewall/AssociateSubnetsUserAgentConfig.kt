/*
 * Applied to a UserAgent middleware config, it sets the metadata to the shared
 * awsUserAgentMetadata.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object AssociateSubnetsUserAgentConfig : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.metadata = awsUserAgentMetadata
    }
}

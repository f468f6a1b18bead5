/*
 * Applied to a UserAgent middleware config, it replaces its metadata with the shared
 * awsUserAgentMetadata.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object CreateRuleGroupUserAgentConfig : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.metadata = awsUserAgentMetadata
    }
}

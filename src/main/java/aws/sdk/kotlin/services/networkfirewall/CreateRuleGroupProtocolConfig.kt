/*
 * Invoked as a function, it fills an AwsJsonProtocol config with a fixed service shape name and
 * version 1.0.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object CreateRuleGroupProtocolConfig : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "NetworkFirewall_20201112"
        config.version = "1.0"
    }
}

/*
 * Invoked on an AwsJsonProtocol config, it assigns a fixed service shape name and sets the
 * protocol version to 1.0.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object CreateFirewallPolicyProtocolConfig : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "NetworkFirewall_20201112"
        config.version = "1.0"
    }
}

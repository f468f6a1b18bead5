/*
 * Invoked as a function on an AwsJsonProtocol config, it sets a fixed service shape name and
 * protocol version 1.0.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object AssociateFirewallPolicyProtocolConfig : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "NetworkFirewall_20201112"
        config.version = "1.0"
    }
}

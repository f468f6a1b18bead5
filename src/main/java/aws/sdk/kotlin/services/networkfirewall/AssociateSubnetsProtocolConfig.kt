/*
 * Applied as a function to an AwsJsonProtocol config, it writes a fixed service shape name and
 * version 1.0.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object AssociateSubnetsProtocolConfig : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "NetworkFirewall_20201112"
        config.version = "1.0"
    }
}

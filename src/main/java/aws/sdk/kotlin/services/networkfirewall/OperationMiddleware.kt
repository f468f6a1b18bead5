/*
 * Attaches the same request pipeline to every Network Firewall operation. Each register function
 * takes the client config and an SdkHttpOperation typed by one request and response pair, then
 * installs endpoint resolution, retrying, AWS JSON 1.0 protocol handling, a user-agent step and
 * SigV4 signing, with identical settings each time. Only the generic types differ between the
 * functions, so a change to one setting has to be made in all of them to keep operations
 * consistent. Settings that can vary per client come from the config. The service id, shape name,
 * protocol version and signing name are literals, and the user-agent metadata is one shared value
 * built when this file's top-level state is first used.
 */
package aws.sdk.kotlin.services.networkfirewall

import aws.sdk.kotlin.runtime.auth.signing.AwsSigV4SigningMiddleware
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.ResolveAwsEndpoint
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.http.retries.AwsDefaultRetryPolicy
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
import aws.sdk.kotlin.services.networkfirewall.model.AssociateFirewallPolicyRequest
import aws.sdk.kotlin.services.networkfirewall.model.AssociateFirewallPolicyResponse
import aws.sdk.kotlin.services.networkfirewall.model.AssociateSubnetsRequest
import aws.sdk.kotlin.services.networkfirewall.model.AssociateSubnetsResponse
import aws.sdk.kotlin.services.networkfirewall.model.CreateFirewallPolicyRequest
import aws.sdk.kotlin.services.networkfirewall.model.CreateFirewallPolicyResponse
import aws.sdk.kotlin.services.networkfirewall.model.CreateFirewallRequest
import aws.sdk.kotlin.services.networkfirewall.model.CreateFirewallResponse
import aws.sdk.kotlin.services.networkfirewall.model.CreateRuleGroupRequest
import aws.sdk.kotlin.services.networkfirewall.model.CreateRuleGroupResponse
import aws.sdk.kotlin.services.networkfirewall.model.DeleteFirewallPolicyRequest
import aws.sdk.kotlin.services.networkfirewall.model.DeleteFirewallPolicyResponse
import aws.sdk.kotlin.services.networkfirewall.model.DeleteFirewallRequest
import aws.sdk.kotlin.services.networkfirewall.model.DeleteFirewallResponse
import aws.sdk.kotlin.services.networkfirewall.model.DeleteResourcePolicyRequest
import aws.sdk.kotlin.services.networkfirewall.model.DeleteResourcePolicyResponse
import aws.sdk.kotlin.services.networkfirewall.model.DeleteRuleGroupRequest
import aws.sdk.kotlin.services.networkfirewall.model.DeleteRuleGroupResponse
import aws.sdk.kotlin.services.networkfirewall.model.DescribeFirewallPolicyRequest
import aws.sdk.kotlin.services.networkfirewall.model.DescribeFirewallPolicyResponse
import aws.sdk.kotlin.services.networkfirewall.model.DescribeFirewallRequest
import aws.sdk.kotlin.services.networkfirewall.model.DescribeFirewallResponse
import aws.sdk.kotlin.services.networkfirewall.model.DescribeLoggingConfigurationRequest
import aws.sdk.kotlin.services.networkfirewall.model.DescribeLoggingConfigurationResponse
import aws.sdk.kotlin.services.networkfirewall.model.DescribeResourcePolicyRequest
import aws.sdk.kotlin.services.networkfirewall.model.DescribeResourcePolicyResponse
import aws.sdk.kotlin.services.networkfirewall.model.DescribeRuleGroupRequest
import aws.sdk.kotlin.services.networkfirewall.model.DescribeRuleGroupResponse
import aws.sdk.kotlin.services.networkfirewall.model.DisassociateSubnetsRequest
import aws.sdk.kotlin.services.networkfirewall.model.DisassociateSubnetsResponse
import aws.sdk.kotlin.services.networkfirewall.model.ListFirewallPoliciesRequest
import aws.sdk.kotlin.services.networkfirewall.model.ListFirewallPoliciesResponse
import aws.sdk.kotlin.services.networkfirewall.model.ListFirewallsRequest
import aws.sdk.kotlin.services.networkfirewall.model.ListFirewallsResponse
import aws.sdk.kotlin.services.networkfirewall.model.ListRuleGroupsRequest
import aws.sdk.kotlin.services.networkfirewall.model.ListRuleGroupsResponse
import aws.sdk.kotlin.services.networkfirewall.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.networkfirewall.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.networkfirewall.model.PutResourcePolicyRequest
import aws.sdk.kotlin.services.networkfirewall.model.PutResourcePolicyResponse
import aws.sdk.kotlin.services.networkfirewall.model.TagResourceRequest
import aws.sdk.kotlin.services.networkfirewall.model.TagResourceResponse
import aws.sdk.kotlin.services.networkfirewall.model.UntagResourceRequest
import aws.sdk.kotlin.services.networkfirewall.model.UntagResourceResponse
import aws.sdk.kotlin.services.networkfirewall.model.UpdateFirewallDeleteProtectionRequest
import aws.sdk.kotlin.services.networkfirewall.model.UpdateFirewallDeleteProtectionResponse
import aws.sdk.kotlin.services.networkfirewall.model.UpdateFirewallDescriptionRequest
import aws.sdk.kotlin.services.networkfirewall.model.UpdateFirewallDescriptionResponse
import aws.sdk.kotlin.services.networkfirewall.model.UpdateFirewallPolicyChangeProtectionRequest
import aws.sdk.kotlin.services.networkfirewall.model.UpdateFirewallPolicyChangeProtectionResponse
import aws.sdk.kotlin.services.networkfirewall.model.UpdateFirewallPolicyRequest
import aws.sdk.kotlin.services.networkfirewall.model.UpdateFirewallPolicyResponse
import aws.sdk.kotlin.services.networkfirewall.model.UpdateLoggingConfigurationRequest
import aws.sdk.kotlin.services.networkfirewall.model.UpdateLoggingConfigurationResponse
import aws.sdk.kotlin.services.networkfirewall.model.UpdateRuleGroupRequest
import aws.sdk.kotlin.services.networkfirewall.model.UpdateRuleGroupResponse
import aws.sdk.kotlin.services.networkfirewall.model.UpdateSubnetChangeProtectionRequest
import aws.sdk.kotlin.services.networkfirewall.model.UpdateSubnetChangeProtectionResponse
import aws.smithy.kotlin.runtime.http.middleware.RetryFeature
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/**
 * Top-level property, so it is initialized once, when this file's properties are first touched,
 * and every UserAgent install below reuses the same instance; whatever fromEnvironment collects is
 * fixed from then on. Both ApiMetadata arguments are literals, so changing them means editing this
 * line only.
 */
internal val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(ApiMetadata("Network Firewall", "0.9.2-alpha"))


/**
 * Configures op in place and returns nothing. The five installs are written in this order:
 * endpoint resolution, retries, protocol, user agent, then signing. They use the same settings as
 * every other register function in this file.
 */
internal fun registerAssociateFirewallPolicyMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<AssociateFirewallPolicyRequest, AssociateFirewallPolicyResponse>
) {
        // serviceId is the literal Network Firewall, the same text given to ApiMetadata above.
        // resolver is whatever endpoint resolver the client config holds, so a custom resolver set
        // on the config takes effect here.
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        // Only the strategy comes from config; the policy is pinned to AwsDefaultRetryPolicy, so
        // which errors count as retryable cannot be changed per client through config.
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // In the AWS JSON 1.0 protocol the target header joins the service shape name and the
        // operation name. An operation named AssociateFirewallPolicy is therefore sent as
        // NetworkFirewall_20201112.AssociateFirewallPolicy, and a typo in the shape name leaves
        // the server unable to find the operation.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        // Points at the one shared metadata value rather than building a new one per call, so
        // every operation reports identical user-agent data.
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        // SigV4 writes signingService into the credential scope of each signature, so this must be
        // the signing name the service expects. Credentials come from the config's provider; this
        // function holds none itself.
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * The generic pair ties op to the AssociateSubnets request and response, so the compiler rejects
 * an operation built for another model type. The body is the same five installs as every other
 * function here.
 */
internal fun registerAssociateSubnetsMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<AssociateSubnetsRequest, AssociateSubnetsResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // version 1.0 selects application/x-amz-json-1.0 as the content type. Changing it to 1.1
        // would switch the wire protocol for this operation alone while the others stay on 1.0.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * Each call reads endpointResolver, retryStrategy and credentialsProvider from the config passed
 * in. Two clients with different configs therefore give their CreateFirewall operations different
 * resolvers, strategies and credentials.
 */
internal fun registerCreateFirewallMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<CreateFirewallRequest, CreateFirewallResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // For an operation named CreateFirewall, the protocol step produces the target
        // NetworkFirewall_20201112.CreateFirewall.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        // Network Firewall with a space goes to the endpoint resolver, and network-firewall with a
        // hyphen goes to the signer. The two strings serve different steps and are not
        // interchangeable.
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * Wires the CreateFirewallPolicy operation with the shared settings. To give this one operation a
 * different retry policy or signing name, only this function's block would change.
 */
internal fun registerCreateFirewallPolicyMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<CreateFirewallPolicyRequest, CreateFirewallPolicyResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        // A SigV4 signature covers the request as it stands when signed. A later change to a
        // signed header or to the body invalidates it, and the service then rejects the request.
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * Holds no state between calls: everything installed on op is either a literal, a field of config
 * or the file-level user-agent metadata.
 */
internal fun registerCreateRuleGroupMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<CreateRuleGroupRequest, CreateRuleGroupResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // The shape name is the same literal in every function. If it is ever changed, all copies
        // need the same edit, or operations will target different service shapes.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * DeleteFirewall gets the same feature set as the create and describe operations. Nothing here
 * treats delete calls differently, so retry behaviour for deletes is decided by the shared
 * strategy and AwsDefaultRetryPolicy alone.
 */
internal fun registerDeleteFirewallMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<DeleteFirewallRequest, DeleteFirewallResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        // The strategy is taken straight from config, so all operations built from one client
        // config use that config's strategy.
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * Registers the DeleteFirewallPolicy pipeline by installing onto op. Nothing is returned, so the
 * features only take effect on the op object the caller passed in.
 */
internal fun registerDeleteFirewallPolicyMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<DeleteFirewallPolicyRequest, DeleteFirewallPolicyResponse>
) {
        // The resolver is handed the serviceId literal rather than the signing name, so endpoint
        // lookup keys on Network Firewall.
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * DeleteResourcePolicy gets the identical pipeline. The request and response types are the only
 * thing that sets this function apart from registerPutResourcePolicyMiddleware and
 * registerDescribeResourcePolicyMiddleware.
 */
internal fun registerDeleteResourcePolicyMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<DeleteResourcePolicyRequest, DeleteResourcePolicyResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // With shape name NetworkFirewall_20201112 and an operation named DeleteResourcePolicy,
        // the target header reads NetworkFirewall_20201112.DeleteResourcePolicy.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * Sets up DeleteRuleGroup with the shared chain. There is no common helper, so adding a feature
 * for every operation means adding the same install to this and each sibling function.
 */
internal fun registerDeleteRuleGroupMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<DeleteRuleGroupRequest, DeleteRuleGroupResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        // Credentials are looked up through the provider rather than captured here, so a provider
        // that refreshes its credentials can serve fresh ones to later requests.
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * DescribeFirewall uses the same retry setup as the mutating operations; read operations get no
 * separate retry policy here.
 */
internal fun registerDescribeFirewallMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<DescribeFirewallRequest, DescribeFirewallResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        // The same shared metadata object is installed on every operation, so a per-operation
        // user-agent change would need a separate value.
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * Registers DescribeFirewallPolicy. The function assumes config is fully built, since it only
 * reads config's fields and never checks or defaults them.
 */
internal fun registerDescribeFirewallPolicyMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<DescribeFirewallPolicyRequest, DescribeFirewallPolicyResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        // The signing name is network-firewall for this read just as for the writes; reads and
        // writes are signed alike.
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * The installs for DescribeLoggingConfiguration match the UpdateLoggingConfiguration function
 * further down. Reads and writes of logging settings therefore travel through identical endpoint,
 * retry, protocol and signing steps.
 */
internal fun registerDescribeLoggingConfigurationMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<DescribeLoggingConfigurationRequest, DescribeLoggingConfigurationResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // If the operation is named DescribeLoggingConfiguration, the target header becomes
        // NetworkFirewall_20201112.DescribeLoggingConfiguration and the body is sent as
        // application/x-amz-json-1.0.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * Configures DescribeResourcePolicy. The function never looks at the request, so nothing about the
 * pipeline depends on the request's contents.
 */
internal fun registerDescribeResourcePolicyMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<DescribeResourcePolicyRequest, DescribeResourcePolicyResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        // AwsDefaultRetryPolicy is used as a value without construction, so the same instance
        // backs every operation.
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * DescribeRuleGroup shares the pipeline used by CreateRuleGroup, UpdateRuleGroup, DeleteRuleGroup
 * and ListRuleGroups; none of the rule-group functions adds or drops a feature.
 */
internal fun registerDescribeRuleGroupMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<DescribeRuleGroupRequest, DescribeRuleGroupResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        // Signing is written last, after the protocol and user-agent installs that shape the
        // headers it may sign.
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * DisassociateSubnets mirrors AssociateSubnets exactly, so subnet association and disassociation
 * requests are resolved, retried and signed the same way.
 */
internal fun registerDisassociateSubnetsMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<DisassociateSubnetsRequest, DisassociateSubnetsResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // Example: with shape name NetworkFirewall_20201112 and an operation named
        // DisassociateSubnets, the target is NetworkFirewall_20201112.DisassociateSubnets.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * ListFirewallPolicies is configured with the five transport features only; nothing here reads or
 * sets paging fields of the request or response.
 */
internal fun registerListFirewallPoliciesMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<ListFirewallPoliciesRequest, ListFirewallPoliciesResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        // Each failed attempt of the list call is judged by AwsDefaultRetryPolicy, while the
        // config's strategy decides whether and when another attempt follows.
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * ListFirewalls uses the same five features. The function body holds no operation-specific data;
 * only the generic types name the operation.
 */
internal fun registerListFirewallsMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<ListFirewallsRequest, ListFirewallsResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // Changing version here to anything but 1.0 would make ListFirewalls alone differ from the
        // rest of the client's operations.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * For ListRuleGroups the installs read config on each call, so calling this with an updated config
 * picks up its current resolver, strategy and credentials provider.
 */
internal fun registerListRuleGroupsMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<ListRuleGroupsRequest, ListRuleGroupsResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        // signingService is the same literal for every operation, so all requests from this client
        // are signed under one service name.
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * ListTagsForResource has the same setup as the tagging functions, so tags are read, added and
 * removed through the same endpoint resolver and signing name.
 */
internal fun registerListTagsForResourceMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<ListTagsForResourceRequest, ListTagsForResourceResponse>
) {
        // serviceId is distinct from the shape name used by the protocol install; each step takes
        // its own identifier.
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * PutResourcePolicy is configured like every other operation. SigV4 hashes the payload, so its
 * request body, however large, is covered by the same signing step.
 */
internal fun registerPutResourcePolicyMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<PutResourcePolicyRequest, PutResourcePolicyResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // For an operation named PutResourcePolicy, the target header is
        // NetworkFirewall_20201112.PutResourcePolicy.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * TagResource and UntagResource below install identical features, so the add and remove paths
 * cannot diverge unless one of the two functions is edited alone.
 */
internal fun registerTagResourceMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<TagResourceRequest, TagResourceResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        // metadata is the file-level value, so tag requests report the same snapshot that
        // fromEnvironment captured at first use.
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * UntagResource gets the same five installs. Any per-operation override must be added inside this
 * function, since the config has no way to express one.
 */
internal fun registerUntagResourceMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<UntagResourceRequest, UntagResourceResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        // Only the strategy tracks config; replacing AwsDefaultRetryPolicy here would change retry
        // decisions for untagging alone.
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * UpdateFirewallDeleteProtection gets the standard pipeline; the protection setting in the request
 * plays no part in how it is routed or signed.
 */
internal fun registerUpdateFirewallDeleteProtectionMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<UpdateFirewallDeleteProtectionRequest, UpdateFirewallDeleteProtectionResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // Under this shape name, the target for an operation named UpdateFirewallDeleteProtection
        // is NetworkFirewall_20201112.UpdateFirewallDeleteProtection.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * UpdateFirewallDescription is wired like the other update operations and relies on op being typed
 * for that request and response pair.
 */
internal fun registerUpdateFirewallDescriptionMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<UpdateFirewallDescriptionRequest, UpdateFirewallDescriptionResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // The protocol settings are literals, so no config option can move this operation off JSON
        // 1.0.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * UpdateFirewallPolicy uses the shared chain. Its retry behaviour is not tuned for updates; only
 * the config strategy and the default policy apply.
 */
internal fun registerUpdateFirewallPolicyMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<UpdateFirewallPolicyRequest, UpdateFirewallPolicyResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // Example: an operation named UpdateFirewallPolicy is targeted as
        // NetworkFirewall_20201112.UpdateFirewallPolicy.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * UpdateFirewallPolicyChangeProtection has the longest type names but the same body; the generic
 * pair is what makes op fit this function.
 */
internal fun registerUpdateFirewallPolicyChangeProtectionMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<UpdateFirewallPolicyChangeProtectionRequest, UpdateFirewallPolicyChangeProtectionResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // Shape name and version together decide how this request is framed, and both must stay in
        // step with the other functions.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * UpdateLoggingConfiguration pairs with the describe function above; both get the identical
 * five-feature pipeline.
 */
internal fun registerUpdateLoggingConfigurationMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<UpdateLoggingConfigurationRequest, UpdateLoggingConfigurationResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // Under JSON 1.0, an operation named UpdateLoggingConfiguration is sent with target
        // NetworkFirewall_20201112.UpdateLoggingConfiguration and content type
        // application/x-amz-json-1.0.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * UpdateRuleGroup follows the same pattern; the rule-group payload is treated no differently from
 * any other request body.
 */
internal fun registerUpdateRuleGroupMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<UpdateRuleGroupRequest, UpdateRuleGroupResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        // Strategy and policy split the retry work: the strategy from config controls attempts,
        // and the fixed policy classifies each failure.
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}


/**
 * UpdateSubnetChangeProtection is configured exactly like the first function in the file. Keeping
 * every function identical apart from its types is what makes the client's operations behave
 * uniformly.
 */
internal fun registerUpdateSubnetChangeProtectionMiddleware(
    config: NetworkFirewallClient.Config,
    op: SdkHttpOperation<UpdateSubnetChangeProtectionRequest, UpdateSubnetChangeProtectionResponse>
) {
        op.install(ResolveAwsEndpoint) {
            serviceId = "Network Firewall"
            resolver = config.endpointResolver
        }
        op.install(RetryFeature) {
            strategy = config.retryStrategy
            policy = AwsDefaultRetryPolicy
        }
        // With this shape name, an operation named UpdateSubnetChangeProtection is targeted as
        // NetworkFirewall_20201112.UpdateSubnetChangeProtection.
        op.install(AwsJsonProtocol) {
            serviceShapeName = "NetworkFirewall_20201112"
            version = "1.0"
        }
        op.install(UserAgent) {
            metadata = awsUserAgentMetadata
        }
        // Signing is installed last here, as in all the other functions, after the protocol and
        // user-agent installs.
        op.install(AwsSigV4SigningMiddleware) {
            credentialsProvider = config.credentialsProvider
            signingService = "network-firewall"
        }
}

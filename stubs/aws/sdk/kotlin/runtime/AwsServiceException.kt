// Stand-in for the AWS SDK runtime's service error: what a non-2xx answer becomes.
package aws.sdk.kotlin.runtime

class AwsServiceException(val errorCode: String, message: String?, val statusCode: Int) : RuntimeException(message)

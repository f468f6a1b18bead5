// Stand-in for the AWS SDK runtime's default retry policy.
package aws.sdk.kotlin.runtime.http.retries

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import java.io.IOException

/** Retries I/O errors, HTTP 5xx answers and throttling error codes; nothing else. */
object AwsDefaultRetryPolicy : RetryPolicy {
    private val throttlingCodes = setOf(
        "Throttling", "ThrottlingException", "ThrottledException", "RequestThrottledException",
        "TooManyRequestsException", "RequestLimitExceeded", "SlowDown",
    )

    override fun isRetryable(error: Throwable) = when (error) {
        is IOException -> true
        is AwsServiceException -> error.statusCode >= 500 || error.errorCode in throttlingCodes
        else -> false
    }
}

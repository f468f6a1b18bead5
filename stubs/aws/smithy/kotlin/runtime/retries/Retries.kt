// Stand-in for the smithy-kotlin runtime's retry strategy and policy types.
package aws.smithy.kotlin.runtime.retries

/** Decides whether a failed attempt may be tried again. */
fun interface RetryPolicy {
    fun isRetryable(error: Throwable): Boolean
}

interface RetryStrategy {
    fun <R> retry(policy: RetryPolicy, block: () -> R): R
}

/** Up to [maxAttempts] attempts, waiting [baseDelayMs] doubled after each failure, at most [maxDelayMs]. */
class StandardRetryStrategy(
    val maxAttempts: Int = 3,
    val baseDelayMs: Long = 100,
    val maxDelayMs: Long = 20_000,
) : RetryStrategy {
    override fun <R> retry(policy: RetryPolicy, block: () -> R): R {
        var attempt = 1
        while (true) {
            try {
                return block()
            } catch (e: Exception) {
                if (attempt >= maxAttempts || !policy.isRetryable(e)) throw e
                Thread.sleep(minOf(maxDelayMs, baseDelayMs shl (attempt - 1)))
                attempt++
            }
        }
    }
}

package pelmerio

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Resumes with the exception from the default dispatcher, so it is thrown only after a real suspension.
suspend fun suspendAndThrow(exception: Exception): Nothing {
    // Returning COROUTINE_SUSPENDED suspends the caller; the exception is delivered later from a
    // Default dispatcher thread, never synchronously within the caller's frame.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}

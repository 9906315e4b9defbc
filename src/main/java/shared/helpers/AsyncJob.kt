package shared.helpers

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs a suspend block in a coroutine, off the main thread unless a context is given. It starts
 * from the main thread's queue, so the handlers that the builder sets next are in place before it
 * runs. An error thrown by the block reaches [onError]; [callback] runs when the block ends without
 * one. Callers keep the job only to cancel it.
 */
class AsyncJob(
    context: CoroutineContext? = null,
    @Suppress("UNUSED_PARAMETER") flag: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
) {
    @JvmField
    var onError: ((Throwable) -> Unit)? = null

    @JvmField
    var callback: (() -> Unit)? = null

    /**
     * Defaults to the IO dispatcher when no context is given.
     */
    private val job: Job = CoroutineScope(context ?: Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
        try {
            block()
        } catch (e: Throwable) {
            // A cancel of this job is not an error; a cancellation the block throws itself is.
            if (e is CancellationException && !isActive) throw e
            onError?.invoke(e)
            return@launch
        }
        // Runs only when the block returned normally, never after onError.
        callback?.invoke()
    }

    init {
        // Posted even when called on the main thread, so the caller's next statements always run
        // first.
        Handler(Looper.getMainLooper()).post { job.start() }
    }

    // The form Java calls, with Kotlin's default-argument mask.
    constructor(
        context: CoroutineContext?,
        flag: Boolean,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ) : this(context, flag, block)

    /**
     * Also stops a job that has not started yet. Its block then never runs and neither handler is
     * called.
     */
    fun cancel(reason: String) {
        job.cancel(CancellationException(reason))
    }
}

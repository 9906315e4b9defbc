package app.crash;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Coroutine dispatcher on an android Handler (kotlinx-coroutines-android's HandlerContext): blocks
 * are posted to the handler, delays resume through a posted DispatchRunnable that cancellation
 * removes again.
 */
public final class HandlerScheduler extends HandlerBase {
    public final Handler handler;
    private final String name;
    // When set, a caller already on the handler's looper runs the block in place.
    private final boolean invokeImmediately;
    private HandlerScheduler immediate;

    public HandlerScheduler(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        if (invokeImmediately) {
            // An immediate dispatcher is its own immediate variant.
            return this;
        }
        if (immediate == null) {
            // Built lazily and cached, so repeated calls return the same dispatcher.
            immediate = new HandlerScheduler(handler, name, true);
        }
        return immediate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // A dispatch is skipped only for the immediate variant, and only when the caller is
        // already on the handler's looper.
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // post returns false once the looper is quitting.
        if (!handler.post(block)) {
            cancelOnRejection(context, block);
        }
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        DispatchRunnable block = new DispatchRunnable((CancellableContinuationImpl) continuation, this);
        // The delay is clamped. For example, Long.MAX_VALUE becomes Long.MAX_VALUE / 2.
        if (handler.postDelayed(block, Math.min(timeMillis, MAX_DELAY))) {
            // Cancelling the delay removes the posted block, so it never resumes the continuation.
            continuation.invokeOnCancellation(new CancelCallbackAction(this, block));
        } else {
            cancelOnRejection(continuation.getContext(), block);
        }
    }

    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        if (handler.postDelayed(block, Math.min(timeMillis, MAX_DELAY))) {
            // Disposing the handle removes the block if the timeout has not fired yet.
            return () -> handler.removeCallbacks(block);
        }
        cancelOnRejection(context, block);
        return kotlinx.coroutines.NonDisposableHandle.INSTANCE;
    }

    // A handler whose looper has quit refuses posts: the job is cancelled and the block still runs
    // elsewhere so that the cancellation completes.
    private void cancelOnRejection(CoroutineContext context, Runnable block) {
        JobKt.cancel(context, new CancellationException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed"));
        // Runs on IO because this handler's looper can no longer run the block.
        Dispatchers.getIO().dispatch(context, block);
    }

    @Override
    public String toString() {
        String text = name != null ? name : handler.toString();
        // For example, name "Main" on the immediate variant gives "Main.immediate".
        return invokeImmediately ? text + ".immediate" : text;
    }

    // Longer delays overflow the handler's uptime arithmetic.
    private static final long MAX_DELAY = Long.MAX_VALUE / 2;
}

/*
 * A posted runnable that resumes a waiting continuation with h_2.a. It passes the scheduler as
 * dispatcher to resumeUndispatched, so the resume runs on the current thread without a second
 * dispatch.
 */
package app.crash;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import oa.h_2;

public final class DispatchRunnable implements Runnable {
    public final CancellableContinuation target;
    public final HandlerScheduler owner;

    public DispatchRunnable(CancellableContinuationImpl continuation, HandlerScheduler scheduler) {
        this.target = continuation;
        this.owner = scheduler;
    }

    @Override
    public final void run() {
        this.target.resumeUndispatched(this.owner, h_2.a);
    }
}

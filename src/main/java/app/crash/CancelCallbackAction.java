/*
 * Given a cancellation cause, removes the scheduler's pending DispatchRunnable from its handler,
 * so a cancelled wait never resumes; the cause is ignored.
 */
package app.crash;

import oa.h_2;

import ya.l_2;

import za.j_2;

public final class CancelCallbackAction extends j_2 implements l_2 {
    public final HandlerScheduler owner;
    public final Runnable callback;

    public CancelCallbackAction(HandlerScheduler scheduler, DispatchRunnable dispatchRunnable) {
        super(1);
        this.owner = scheduler;
        this.callback = dispatchRunnable;
    }

    @Override
    public final Object d(Object cause) {
        this.owner.handler.removeCallbacks(this.callback);
        return h_2.a;
    }
}

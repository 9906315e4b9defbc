package app.crash;

import hb.f_2;
import hb.g_2;

import oa.h_2;

/**
 * Resumes the continuation on the owning scheduler with the unit value when posted.
 */
public final class DispatchRunnable implements Runnable {
    public final f_2 target;
    public final HandlerScheduler owner;

    public DispatchRunnable(g_2 continuation, HandlerScheduler scheduler) {
        this.target = continuation;
        this.owner = scheduler;
    }

    @Override
    public final void run() {
        this.target.g(this.owner, h_2.a);
    }
}

/*
 * Launches a coroutine that only calls delay, on a HandlerScheduler bound to the main looper.
 * Robolectric's paused looper controls the clock, which lets each test check when work is posted
 * and when the delayed resume runs. It also checks that cancelling removes the pending resume from
 * the queue.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HandlerSchedulerTest {
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    /**
     * Builds a new scheduler on each call. The delay's resume is expected to be posted to that
     * handler with the given delay.
     */
    private Job launchDelay(long millis) {
        HandlerScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), "main", false);
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scheduler), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> DelayKt.delay(millis, continuation));
    }

    @Test
    public void dispatchesOnItsHandlerAndResumesAfterTheDelay() {
        Job job = launchDelay(1000);
        assertFalse(main.isIdle()); // the start was posted, not run in place
        // Runs the posted start, which reaches delay and schedules the resume 1000 ms ahead.
        main.idle();
        // After 999 ms the resume is still 1 ms away.
        main.idleFor(Duration.ofMillis(999));
        assertFalse(job.isCompleted());
        // This brings the total to exactly 1000 ms, so the resume runs and the job completes.
        main.idleFor(Duration.ofMillis(1));
        assertTrue(job.isCompleted());
    }

    @Test
    public void cancelRemovesThePendingResume() {
        Job job = launchDelay(1000);
        main.idle();
        job.cancel(null);
        main.idle();
        assertTrue(job.isCancelled());
        // A next task time of zero means nothing is queued, so cancelling removed the delayed
        // resume.
        assertEquals(Duration.ZERO, main.getNextScheduledTaskTime());
    }
}

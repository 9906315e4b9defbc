/*
 * Checks that ThrowHelpersKt.suspendAndThrow, run inside runBlocking on the test thread, rethrows
 * the very exception instance it was given after suspending, not a wrapper or a copy.
 */
package pelmerio;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class ThrowHelpersTest {
    @Test
    public void theExceptionComesBackAfterTheSuspension() throws InterruptedException {
        IllegalStateException thrown = new IllegalStateException("later");
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ThrowHelpersKt.suspendAndThrow(thrown, continuation));
            fail();
        } catch (IllegalStateException e) {
            assertSame(thrown, e);
        }
    }
}

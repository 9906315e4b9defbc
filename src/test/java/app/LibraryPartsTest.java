/*
 * Tests three library pieces under Robolectric, each test building its own objects. The first is a
 * native-session controller that answers with a no-op session until a deferred provider resolves,
 * then replays the session open it queued. The second is a Binder callback stub that hands
 * transaction code 8's result to a Handler and refuses unknown codes. The third is a set of
 * byte-buffer helpers that read unsigned and fixed-point numbers, check offset and count ranges,
 * and compare regions of two arrays.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import app.crashlytics.session.NativeSession;
import app.crashlytics.session.NativeSessionController;
import app.crashlytics.session.StorageContext;
import app.util.Helpers;

import components.ProviderRegistry;

import coordinator.SignInCallbacksImpl;

import deferred.Deferred;
import deferred.Provider;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import results.SignInAccountResult;

import session.SessionMetadata;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /** A provider that resolves when the test says so, running the handlers registered so far. */
    static final class LateProvider implements Deferred<NativeSession>, ProviderRegistry {
        /**
         * Handlers are kept in registration order, and resolve hands each one a provider that
         * returns the same session, so a handler the controller registers in its constructor is
         * the one that later receives the session.
         */
        final List<Deferred.Handler> waiting = new ArrayList<>();

        @Override
        public void register(Deferred.Handler<?> handler) {
            waiting.add(handler);
        }

        /**
         * The list holds raw Handler types, so calling execute with a lambda needs the unchecked
         * suppression.
         */
        @SuppressWarnings("unchecked")
        void resolve(NativeSession session) {
            for (Deferred.Handler handler : waiting) {
                handler.execute(() -> session);
            }
        }
    }

    /**
     * getSession returns the one storage object for every id, so a test can identify it with
     * assertSame. hasSession is true only for the id most recently passed to openSession.
     */
    static final class Session implements NativeSession {
        final StorageContext storage = new StorageContext() { };
        String opened;

        @Override public StorageContext getSession(String id) { return storage; }
        @Override public boolean isReady() { return true; }
        @Override public boolean hasSession(String id) { return id.equals(opened); }
        @Override public void openSession(String id, String app, long startedAt, SessionMetadata metadata) { opened = id; }
    }

    @Test
    public void nativeSessionFallsBackAndQueuesTheOpenUntilTheProviderResolves() {
        LateProvider provider = new LateProvider();
        NativeSessionController controller = new NativeSessionController(provider);
        // The open comes before the provider resolves, so the controller has no real session to
        // pass it to and must hold it.
        controller.openSession("s1", "app", 5L, new SessionMetadata());
        assertSame(NativeSessionController.NO_OP, controller.getSession("s1"));
        assertFalse(controller.isReady());

        Session session = new Session();
        // Resolving runs the controller's registered handler, which is expected to replay the
        // queued open on the real session.
        provider.resolve(session);
        assertEquals("s1", session.opened);
        assertTrue(controller.isReady() && controller.hasSession("s1"));
        assertSame(session.storage, controller.getSession("s1"));
    }

    /**
     * The interface token goes first because the stub checks it before it reads any argument.
     */
    private static Parcel callbackData(SignInCallbacksImpl impl) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(impl.getInterfaceDescriptor());
        return data;
    }

    @Test
    public void signInCode8PostsItsResultAndRepliesUnknownCodesAreRefused() throws Exception {
        SignInCallbacksImpl impl = new SignInCallbacksImpl(new Handler(Looper.getMainLooper()));
        Parcel data = callbackData(impl);
        // A 1 before a parcelable marks it as present in the AIDL parcel layout, so the result
        // object follows.
        data.writeInt(1);
        new SignInAccountResult().writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        // Returning true means the stub recognised code 8. The result itself is posted to the
        // Handler, so it is still null until the main looper is drained.
        assertTrue(impl.transact(8, data, reply, 0));
        assertNull(impl.result); // delivered on the handler's thread, not in the transaction
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(impl.result);
        assertEquals(0, reply.readInt()); // the no-exception header

        Parcel unknownReply = Parcel.obtain();
        // Code 5 is not one the stub handles, so transact returns false and writes nothing, not
        // even the no-exception header.
        assertFalse(impl.transact(5, callbackData(impl), unknownReply, 0));
        assertEquals(0, unknownReply.dataSize());
    }

    /**
     * Each int is cast to its low 8 bits, so 0xFF becomes byte -1. The flip moves the limit to the
     * bytes written and resets the position to 0, so the helpers read from the start.
     */
    private static ByteBuffer bytes(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length);
        for (int value : values) {
            buffer.put((byte) value);
        }
        return buffer.flip();
    }

    @Test
    public void helpersReadUnsignedAndFixedPointValuesAndCheckRanges() {
        // Four 0xFF bytes would be -1 as a signed int, so the expected 4294967295 (2^32 - 1) shows
        // the value is read as unsigned.
        assertEquals(4294967295L, Helpers.readUInt32(bytes(0xFF, 0xFF, 0xFF, 0xFF)));
        // The bytes are read big-endian: a high word of 1 and a low word of 2 give 2^32 + 2 =
        // 4294967298.
        assertEquals(4294967298L, Helpers.readUInt64(bytes(0, 0, 0, 1, 0, 0, 0, 2)));
        // With the top bit set the value is at least 2^63, which a signed long cannot hold, so the
        // read must throw rather than return a negative number.
        assertThrows(RuntimeException.class, () -> Helpers.readUInt64(bytes(0x80, 0, 0, 0, 0, 0, 0, 0)));
        // In 16.16 format, 0x0001 is the integer part and 0x8000 / 65536 = 0.5 is the fraction, so
        // the result is 1.5.
        assertEquals(1.5, Helpers.readFixed16Dot16(bytes(0, 1, 0x80, 0)), 0);
        // 0xFFFF0000 as a signed int is -65536, and -65536 / 65536 = -1.0.
        assertEquals(-1.0, Helpers.readFixed16Dot16(bytes(0xFF, 0xFF, 0, 0)), 0);
        // In 2.30 format, 0xC0000000 as a signed int is -2^30, and -2^30 / 2^30 = -1.0.
        assertEquals(-1.0, Helpers.readFixed2Dot30(bytes(0xC0, 0, 0, 0)), 0);

        // With 10 as the size, offset 4 plus count 6 ends exactly at 10, which is allowed.
        Helpers.checkOffsetAndCount(10, 4, 6);
        // 4 + 7 = 11 runs one element past a size of 10.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Helpers.checkOffsetAndCount(10, 4, 7));
        // An offset beyond the size fails even when the count is 0.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Helpers.checkOffsetAndCount(10, 11, 0));
        // Offset 1 plus Long.MAX_VALUE overflows a long, and the check must still throw rather
        // than let the wrapped sum pass.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Helpers.checkOffsetAndCount(10, 1, Long.MAX_VALUE));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Helpers.checkOffsetAndCount(10, -1, 1));

        byte[] a = {1, 2, 3, 4};
        byte[] b = {9, 3, 4};
        // a[2..3] is {3, 4} and b[1..2] is {3, 4}, so the two regions match.
        assertTrue(Helpers.regionsEqual(2, 1, 2, a, b));
        // a[1..2] is {2, 3}, which differs from b[1..2] = {3, 4}.
        assertFalse(Helpers.regionsEqual(1, 1, 2, a, b));
        // A count of 3 runs past the end of both arrays (2 + 3 > 4 and 1 + 3 > 3), and that throws
        // instead of returning false.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Helpers.regionsEqual(2, 1, 3, a, b));
    }
}

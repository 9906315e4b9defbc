/*
 * Front for a native crash-session implementation that arrives later through a Deferred provider.
 * Queries read the delegate atomically and answer with NO_OP or false while it is null, so callers
 * can use the controller before a delegate exists. openSession never touches the delegate: it
 * registers a DeferredOpenSession with the provider, so the call runs against the provider's
 * instance instead.
 */
package app.crashlytics.session;

import android.util.Log;

import components.ProviderRegistry;

import deferred.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import session.SessionMetadata;

/**
 * Forwards native session calls to the delegate once the provider has supplied one.
 */
public final class NativeSessionController implements NativeSession {
    public final Deferred<NativeSession> provider;
    /**
     * Stays null until set from outside this class; the constructor gives this controller to a
     * DelegateHandler that is registered with the provider.
     */
    public final AtomicReference<NativeSession> delegate;

    public NativeSessionController(Deferred<NativeSession> provider) {
        this.provider = provider;
        this.delegate = new AtomicReference<>(null);

        // Registered during construction, before any other method can be called on this
        // controller.
        DelegateHandler handler = new DelegateHandler(this);
        ((ProviderRegistry) provider).register(handler);
    }

    @Override
    public final StorageContext getSession(String sessionId) {
        NativeSession nativeSession = delegate.get();
        // Example: with no delegate, getSession("a") returns NO_OP rather than null.
        return nativeSession == null ? NO_OP : nativeSession.getSession(sessionId);
    }

    @Override
    public final boolean isReady() {
        NativeSession nativeSession = delegate.get();
        return nativeSession != null && nativeSession.isReady();
    }

    @Override
    public final boolean hasSession(String sessionId) {
        NativeSession nativeSession = delegate.get();
        return nativeSession != null && nativeSession.hasSession(sessionId);
    }

    @Override
    public final void openSession(String sessionId, String app, long startedAt, SessionMetadata metadata) {
        String message = "Deferring native open session: " + sessionId;
        // Level 2 is Log.VERBOSE. The message string is built on every call but is written only
        // when verbose logging is enabled for the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        ((ProviderRegistry) provider).register(new DeferredOpenSession(sessionId, app, startedAt, metadata));
    }

    /**
     * Returned while no delegate is available.
     */
    public static final NoOpSession NO_OP = new NoOpSession();

    /**
     * Has no members and is returned in place of a real storage context.
     */
    public static final class NoOpSession implements StorageContext {}
}

/*
 * Holds a deferred openSession call. It captures the session id, app id, start time and metadata,
 * and when the provider runs execute it calls openSession with them on the NativeSession the
 * provider supplies.
 */
package app.crashlytics.session;

import deferred.Deferred;
import deferred.Provider;

import session.SessionMetadata;

public final class DeferredOpenSession implements Deferred.Handler {
    public final String sessionId;
    public final String appId;
    public final long startedAt;

    public final SessionMetadata metadata;

    public DeferredOpenSession(String sessionId, String appId, long startedAt, SessionMetadata metadata) {
        this.sessionId = sessionId;
        this.appId = appId;
        this.startedAt = startedAt;
        this.metadata = metadata;
    }

    /**
     * The provider's value is cast to NativeSession, so the Deferred this is registered with must
     * hold one.
     */
    @Override
    public final void execute(Provider handler) {
        ((NativeSession) handler.get()).openSession(sessionId, appId, startedAt, metadata);
    }
}

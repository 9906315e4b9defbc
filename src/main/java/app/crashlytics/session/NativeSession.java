package app.crashlytics.session;

import session.SessionMetadata;

/**
 * The native crash-reporting session: its storage per session, whether it is ready, and opening a
 * session with the app's static data.
 */
public interface NativeSession {
    /**
     * Returns the storage for one session id, as StorageContext describes.
     */
    StorageContext getSession(String sessionId);

    boolean isReady();

    boolean hasSession(String sessionId);

    /**
     * The metadata is the app's static data, given once per opened session.
     */
    void openSession(String sessionId, String app, long startedAt, SessionMetadata metadata);
}

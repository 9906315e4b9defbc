package app.crashlytics.session;

/**
 * Storage a native session keeps for one session id; the code only passes it along.
 */
public interface StorageContext {
}

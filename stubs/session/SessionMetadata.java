package session;

/**
 * Stand-in for the crash-reporting provider's static session data (Crashlytics' StaticSessionData,
 * not served here): the code only passes it along, so it has no members.
 */
public final class SessionMetadata {
}

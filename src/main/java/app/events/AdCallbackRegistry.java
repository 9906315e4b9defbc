package app.events;

/** Registry of the rewarded ad's callbacks; the callbacks read it and keep nothing in it. */
public final class AdCallbackRegistry {
}

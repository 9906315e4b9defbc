package deferred;

/** Stand-in for the crash-reporting provider's Provider (Firebase's inject.Provider, not served here). */
public interface Provider<T> {
    T get();
}

package components;

import deferred.Deferred;

/**
 * Stand-in for the crash-reporting provider's optional component (Firebase's components
 * OptionalProvider, not served here): registers a handler to run once the value is available.
 */
public interface ProviderRegistry {
    void register(Deferred.Handler<?> handler);
}

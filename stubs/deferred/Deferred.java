package deferred;

/**
 * Stand-in for the crash-reporting provider's deferred value (Firebase's inject.Deferred, not
 * served here): a value that may arrive later; a Handler is run with its Provider once it has.
 */
public interface Deferred<T> {
    interface Handler<T> {
        void execute(Provider<T> provider);
    }
}

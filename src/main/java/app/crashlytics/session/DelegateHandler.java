package app.crashlytics.session;

import deferred.Deferred;
import deferred.Provider;

/**
 * Run once the native session provider resolves: from then on the controller forwards to the
 * session it supplies.
 */
public final class DelegateHandler implements Deferred.Handler {
    public final NativeSessionController controller;

    public DelegateHandler(NativeSessionController controller) {
        this.controller = controller;
    }

    @Override
    public final void execute(Provider provider) {
        // The provider's value is cast to NativeSession, so any other type fails here with a
        // ClassCastException.
        controller.delegate.set((NativeSession) provider.get());
    }
}

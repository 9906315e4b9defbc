/*
 * Error callback for the connect job. It hands the Throwable to DisconnectErrorHandler on the UI
 * thread, so the toast is shown from there.
 */
package app.connect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import utils.AppUtils;

public final class DisconnectFailureHandler extends Lambda implements Function1 {
    public final DisconnectController controller;

    public DisconnectFailureHandler(DisconnectController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        Throwable error = (Throwable) obj;
        AppUtils.runOnUiThread(new DisconnectErrorHandler(controller, error));
        return Unit.INSTANCE;
    }
}

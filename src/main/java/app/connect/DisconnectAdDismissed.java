/*
 * Finish callback for the disconnect ad load. It closes the progress dialog and opens the
 * disconnect confirmation, whatever the Boolean it receives.
 */
package app.connect;

import android.app.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisconnectAdDismissed extends Lambda implements Function1 {
    public final ProgressDialog dialog;
    public final DisconnectController controller;

    public DisconnectAdDismissed(ProgressDialog dialog, DisconnectController controller) {
        super(1);
        this.dialog = dialog;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        dialog.dismiss();
        controller.askToDisconnect();
        return Unit.INSTANCE;
    }
}

/*
 * A positive-button action that does nothing; invoking it only returns Unit, so a dialog without
 * its own action closes quietly.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The dialog's default positive action: it does nothing. */
public final class PositiveAction extends Lambda implements Function0 {
    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final PositiveAction INSTANCE = new PositiveAction();

    public PositiveAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

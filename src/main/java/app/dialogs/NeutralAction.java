/*
 * A neutral-button action that does nothing; invoking it only returns Unit, so a dialog without
 * its own action closes quietly.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The dialog's default neutral action: it does nothing. */
public final class NeutralAction extends Lambda implements Function0 {
    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final NeutralAction INSTANCE = new NeutralAction();

    public NeutralAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

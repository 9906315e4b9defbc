/*
 * Stateless callback shared through INSTANCE and passed to the connect ad load. It dismisses any
 * waiting dialog held in MainActivityState.fragmentHandler and clears AppGlobals.connectAdPending,
 * so the ad flow can start again.
 */
package app.connect;

import core.AppGlobals;
import app.dialogs.ToolbarHelper;
import io.tools.activities.main.MainActivityState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetAdStateAction extends Lambda implements Function1 {
    public static final ResetAdStateAction INSTANCE = new ResetAdStateAction();

    public ResetAdStateAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        MainActivityState.INSTANCE.getClass();
        ToolbarHelper helper = MainActivityState.fragmentHandler;
        if (helper != null) {
            helper.dismiss();
        }
        AppGlobals.connectAdPending = false;
        return Unit.INSTANCE;
    }
}

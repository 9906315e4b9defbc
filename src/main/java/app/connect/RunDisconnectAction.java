/*
 * Function object that disconnects the shared ServerData controller and catches any Throwable the
 * call throws, so no error reaches the caller.
 */
package app.connect;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunDisconnectAction extends Lambda implements Function0 {
    public final DisconnectController controller;

    public RunDisconnectAction(DisconnectController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Object result;
        DisconnectController owner = this.controller;
        try {
            owner.vpnController.disconnect();
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        // As with runCatching, a failed disconnect becomes a Result failure whose message is only
        // read, and the action still returns Unit.
        Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exceptionOrNull != null) {
            exceptionOrNull.getMessage();
        }
        return Unit.INSTANCE;
    }
}

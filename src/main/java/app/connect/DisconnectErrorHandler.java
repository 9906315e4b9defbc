/*
 * Runs on the UI thread to report a failed connect job with a toast, choosing the text from the
 * Throwable's message.
 */
package app.connect;

import android.content.Context;

import java.util.concurrent.CancellationException;

import org.json.JSONObject;

import io.tools.next.R;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import utils.AppUtils;

public final class DisconnectErrorHandler extends Lambda implements Function0 {
    public final DisconnectController controller;
    public final Throwable error;

    public DisconnectErrorHandler(DisconnectController controller, Throwable error) {
        super(0);
        this.controller = controller;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Context ctx;
        String string;
        DisconnectController owner = this.controller;
        Throwable th = this.error;
        owner.getClass();
        // Intrinsics.areEqual accepts a null message, which then simply fails to match.
        if (Intrinsics.areEqual(th.getMessage(), "disconnect")) {
            // A user-requested disconnect is not reported
        } else if ((th instanceof CancellationException) && Intrinsics.areEqual(th.getMessage(), "cancel")) {
            // Only a CancellationException whose message is exactly cancel gets the cancelled
            // text; other cancellations fall through to JSON parsing.
            ctx = owner.context;
            string = ctx.getString(R.string.cancelled);
            AppUtils.showToast(ctx, string, true);
        } else {
            Object result;
            try {
                String message = th.getMessage();
                // A null message is replaced so that the JSONObject constructor never receives
                // null.
                if (message == null) {
                    message = "";
                }
                // The message is read as a JSON object. optString gives an empty string when the
                // action key is missing. For example, {"action":"retry"} shows Error:  retry.
                String optString = new JSONObject(message).optString("action");
                AppUtils.showToast(owner.context, "Error:  " + optString, true);
                result = Unit.INSTANCE;
            } catch (Throwable parseError) {
                // Any parse failure is wrapped as a Result failure, as runCatching would do, and
                // handled just below.
                result = ResultKt.createFailure(parseError);
            }
            Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (exceptionOrNull != null) {
                exceptionOrNull.getMessage();
                ctx = owner.context;
                // A message that is not JSON, such as plain exception text, ends here with the
                // generic try-again toast.
                string = ctx.getString(R.string.failed_try_again);
                AppUtils.showToast(ctx, string, true);
            }
        }
        return Unit.INSTANCE;
    }
}

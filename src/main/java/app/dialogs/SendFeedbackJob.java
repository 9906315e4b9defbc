/*
 * Coroutine body that uploads the rating dialog's feedback. It builds a report body from the
 * strings "feedback" and "rating" and the typed text, then posts it through the API service with a
 * blocking call. invoke makes a fresh instance through create and runs invokeSuspend on it, bound
 * to the same RatingDialog.
 */
package app.dialogs;

import androidx.appcompat.widget.o_2;

import api.ApiConfig;
import api.ApiService;

import kotlinx.coroutines.CoroutineScope;

import io.tools.models.api.ReportBodyBuilder;

import oa.h_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.tools.fragments.dialogs.RatingDialog$sendFeedback$1", f = "RatingDialog.kt", l = {}, m = "invokeSuspend")
public final class SendFeedbackJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RatingDialog owner;

    public SendFeedbackJob(RatingDialog ratingDialog, Continuation<? super SendFeedbackJob> continuation) {
        super(2, (Continuation) continuation);
        this.owner = ratingDialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets its own instance, bound to the same dialog.
        return (Continuation<Unit>) (Continuation) new SendFeedbackJob(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SendFeedbackJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o_2.h(result);
        ApiService service = ApiConfig.getService();
        RequestBody.Companion companion = RequestBody.Companion;
        // The text is read from the field when the job runs, not when send was clicked.
        String body = ReportBodyBuilder.Companion.build("feedback", "rating", this.owner.binding.feedbackEdt.getText().toString());
        MediaType mediaType = ApiConfig.mediaType;
        companion.getClass();
        try {
            // execute() blocks until the server answers; the response is not inspected.
            service.send(RequestBody.create(body, mediaType)).execute();
        } catch (java.io.IOException e) {
            // Java makes execute()'s IOException checked; it is rethrown unchanged to the job.
            o_2.h(o_2.b(e));
        }
        return h_2.a;
    }
}

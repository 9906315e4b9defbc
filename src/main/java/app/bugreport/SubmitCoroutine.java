/*
 * Body of the submission job: a suspend lambda with no suspension points that sends the report in
 * one blocking call. It builds a request from the type "report", the fragment's selectedCause and
 * the note text, then posts it through the shared API service. The Response is handed to a
 * ResponseRunnable on the UI thread. create makes a fresh instance for each start, and invoke runs
 * it at once.
 */
package app.bugreport;

import android.app.Activity;

import androidx.appcompat.widget.o_2;

import api.ApiConfig;

import callbacks.ResponseRunnable;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import databinding.BugReportBinding;

import kotlin.jvm.functions.Function2;

import okhttp3.RequestBody;

import io.tools.models.api.BaseBody;
import io.tools.models.api.ReportBodyBuilder;

import kotlin.Unit;

import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "io.tools.fragments.bug.BugReportFrag$submit$1", f = "BugReportFrag.kt", l = {}, m = "invokeSuspend")
public final class SubmitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BugReportFragment owner;

    public SubmitCoroutine(BugReportFragment owner, Continuation<? super SubmitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only owner is captured; the incoming argument is ignored, since the body needs nothing
        // from the scope.
        return (Continuation<Unit>) (Continuation) new SubmitCoroutine(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Unit is passed as the resume value because the first run of this lambda has no prior
        // result.
        return ((SubmitCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o_2.h(obj);
        try {
        // Retrofit's execute is synchronous, so this blocks the job's thread until the response
        // arrives. The note text is read at the moment the body is built.
        Response<BaseBody> response = ApiConfig.getService().send(RequestBody.create(
                ReportBodyBuilder.Companion.build("report", this.owner.selectedCause,
                        ((BugReportBinding) this.owner.binding).reportNote.getText().toString()), ApiConfig.mediaType)
        ).execute();
        Activity activity = owner.getActivity();
        // If the fragment has been detached by the time the response arrives, the response is
        // dropped and no UI update happens.
        if (activity != null) {
            activity.runOnUiThread(new ResponseRunnable(2, owner, response));
        }
        } catch (java.io.IOException e) {
            // Java makes execute()'s IOException checked; it is rethrown unchanged to the job.
            o_2.h(o_2.b(e));
        }
        return Unit.INSTANCE;
    }
}

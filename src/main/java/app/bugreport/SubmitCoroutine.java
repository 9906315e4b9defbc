package app.bugreport;

import android.app.Activity;

import androidx.appcompat.widget.o_2;

import api.ApiConfig;

import callbacks.ResponseRunnable;

import continuations.MetadataAnnotation;
import continuations.SuspendLambda;

import coroutines.Continuation;

import databinding.BugReportBinding;

import functions.CoroutineBlock;

import http.RequestBodies;

import io.tools.models.api.BaseBody;
import io.tools.models.api.ReportBodyBuilder;

import lang.Unit;

import network.Response;

import scope.CoroutineScope;

/**
 * Runs the report upload off the main thread and hands the response back to the UI thread.
 */
@MetadataAnnotation(c = "io.tools.fragments.bug.BugReportFrag$submit$1", f = "BugReportFrag.kt", l = {}, m = "invokeSuspend")
public final class SubmitCoroutine extends SuspendLambda implements CoroutineBlock {
    public final BugReportFragment owner;

    public SubmitCoroutine(BugReportFragment owner, Continuation<? super SubmitCoroutine> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same fragment.
        return (Continuation<Unit>) (Continuation) new SubmitCoroutine(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SubmitCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result passed in by the resumption before doing any work.
        o_2.h(obj);
        // Blocking network call; it sends the selected cause and note text, and any thrown error
        // reaches the job's error handler.
        Response<BaseBody> response = ApiConfig.getService().send(RequestBodies.Companion.create(
                ReportBodyBuilder.Companion.build("report", this.owner.selectedCause,
                        ((BugReportBinding) this.owner.binding).reportNote.getText().toString()), ApiConfig.mediaType)
        ).execute();
        Activity activity = owner.getActivity();
        // If the fragment is no longer attached, the response is dropped without UI updates.
        if (activity != null) {
            activity.runOnUiThread(new ResponseRunnable(2, owner, response));
        }
        return Unit.INSTANCE;
    }
}

package app.dialogs;

import androidx.appcompat.widget.o_2;

import api.ApiConfig;
import api.ApiService;

import hb.x;

import io.tools.models.api.ReportBodyBuilder;

import oa.h_2;

import ob.s;
import ob.z;

import ra.d_2;

import ta.e_2;
import ta.g_2;

import ya.p;

/**
 * Suspend body that posts the typed feedback as a report; it holds no state except the owning
 * dialog.
 */
@e_2(c = "io.tools.fragments.dialogs.RatingDialog$sendFeedback$1", f = "RatingDialog.kt", l = {}, m = "invokeSuspend")
public final class SendFeedbackJob extends g_2 implements p {
    public final RatingDialog owner;

    public SendFeedbackJob(RatingDialog ratingDialog, d_2<? super SendFeedbackJob> continuation) {
        super(continuation);
        this.owner = ratingDialog;
    }

    @Override
    public final d_2<h_2> a(Object value, d_2<?> continuation) {
        // Each run gets a fresh instance tied to the given continuation, keeping the same owner.
        return (d_2<h_2>) (d_2) new SendFeedbackJob(this.owner, (d_2) continuation);
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        return ((SendFeedbackJob) (Object) a((x) scope, (d_2) continuation)).h(h_2.a);
    }

    @Override
    public final Object h(Object result) {
        o_2.h(result);
        ApiService service = ApiConfig.getService();
        z.a_2 companion = z.a;
        // The text is read when the job runs, not when send was pressed, so edits made in between
        // are included.
        String body = ReportBodyBuilder.Companion.build("feedback", "rating", this.owner.binding.feedbackEdt.getText().toString());
        s mediaType = ApiConfig.mediaType;
        companion.getClass();
        // The call runs synchronously inside the job and its response is ignored; any exception
        // propagates to the job.
        service.sendReport(z.a_2.a(body, mediaType)).a();
        return h_2.a;
    }
}

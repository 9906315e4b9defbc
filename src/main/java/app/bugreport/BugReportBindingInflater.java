/*
 * Builds the bug-report screen's view binding. It inflates the fragment layout, attaches it to the
 * given parent only when asked, then looks up each required child view in a fixed order. Before
 * each lookup the id being sought is recorded in missingId, so the first absent view ends the
 * nested checks and its resource name goes into the thrown NullPointerException. A
 * BugReportBinding is returned only when all twelve views are found; it holds the root as a
 * ScrollView plus the back image, note field, radio group and submit button.
 */
package app.bugreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.lifecycle.h0_2;

import com.google.android.material.button.MaterialButton;

import databinding.BugReportBinding;

import kotlin.jvm.functions.Function3;

import io.tools.next.R;

import runtime.Intrinsics;

public final class BugReportBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, BugReportBinding> {
    /**
     * Has no state, so this one instance serves every inflation; BugReportFragment passes it to
     * its base class.
     */
    public static final BugReportBindingInflater INFLATER = new BugReportBindingInflater();

    public BugReportBindingInflater() {
    }

    /**
     * Arguments follow the Function3 order: inflater, parent, attach flag. The flag is unboxed, so
     * a null flag throws, and when it is true viewGroup must be non-null.
     */
    @Override
    public final BugReportBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        Intrinsics.checkNotNullParameter("p0", layoutInflater);
        // Inflated with attachToRoot false so the parent can supply layout params without
        // attaching; attaching is done separately, and only when the flag asks for it.
        View root = layoutInflater.inflate(R.layout.fragment_bug_report, viewGroup, false);
        if (bool.booleanValue()) {
            viewGroup.addView(root);
        }
        // missingId always names the view currently being sought, because it is reassigned just
        // before each lookup. Example: if back and the first two radio buttons exist but
        // cause_other_bug does not, missingId is left at R.id.cause_other_bug and the exception
        // names that view.
        int missingId = R.id.back;
        ImageView back = (ImageView) h0_2.a(root, R.id.back);
        if (back != null) {
            missingId = R.id.cause_forceClose;
            RadioButton causeForceClose = (RadioButton) h0_2.a(root, R.id.cause_forceClose);
            if (causeForceClose != null) {
                missingId = R.id.cause_not_connect_correctly;
                RadioButton causeNotConnectCorrectly = (RadioButton) h0_2.a(root, R.id.cause_not_connect_correctly);
                if (causeNotConnectCorrectly != null) {
                    missingId = R.id.cause_other_bug;
                    RadioButton causeOtherBug = (RadioButton) h0_2.a(root, R.id.cause_other_bug);
                    if (causeOtherBug != null) {
                        missingId = R.id.cause_slowAtConnect;
                        RadioButton causeSlowAtConnect = (RadioButton) h0_2.a(root, R.id.cause_slowAtConnect);
                        if (causeSlowAtConnect != null) {
                            missingId = R.id.cause_slowSpeed;
                            RadioButton causeSlowSpeed = (RadioButton) h0_2.a(root, R.id.cause_slowSpeed);
                            if (causeSlowSpeed != null) {
                                missingId = R.id.cause_uiProblem;
                                RadioButton causeUiProblem = (RadioButton) h0_2.a(root, R.id.cause_uiProblem);
                                if (causeUiProblem != null) {
                                    missingId = R.id.report_bug_note;
                                    EditText reportBugNote = (EditText) h0_2.a(root, R.id.report_bug_note);
                                    if (reportBugNote != null) {
                                        missingId = R.id.report_bug_rg;
                                        RadioGroup reportBugRg = (RadioGroup) h0_2.a(root, R.id.report_bug_rg);
                                        if (reportBugRg != null) {
                                            missingId = R.id.report_bug_submit;
                                            MaterialButton reportBugSubmit = (MaterialButton) h0_2.a(root, R.id.report_bug_submit);
                                            if (reportBugSubmit != null) {
                                                missingId = R.id.shape;
                                                ImageView shape = (ImageView) h0_2.a(root, R.id.shape);
                                                if (shape != null) {
                                                    missingId = io.ovpn.R.id.spacer;
                                                    Space spacer = (Space) h0_2.a(root, io.ovpn.R.id.spacer);
                                                    if (spacer != null) {
                                                        // The cause radio buttons, shape and spacer must
                                                        // exist but are not stored in the binding. The root
                                                        // is cast to ScrollView, so a layout with a
                                                        // different root type throws ClassCastException
                                                        // here.
                                                        return new BugReportBinding((ScrollView) root, back, reportBugNote, reportBugRg, reportBugSubmit);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}

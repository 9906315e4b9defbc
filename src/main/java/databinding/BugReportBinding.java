/*
 * Holds the bug report screen's views as the caller passes them in: the back icon, the note field,
 * the cause radio group and the submit button. The constructor only stores them, and getRoot
 * returns the scroll view that wraps the screen.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/** The views of the bug report screen (layout fragment_bug_report). */
public final class BugReportBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView back;
    public final EditText reportNote;
    public final RadioGroup reportRadioGroup;
    public final MaterialButton submitButton;

    /**
     * No view is checked for null or looked up here, so each field is the caller's own reference.
     */
    public BugReportBinding(ScrollView rootView, ImageView back, EditText reportNote, RadioGroup reportRadioGroup,
                            MaterialButton submitButton) {
        this.rootView = rootView;
        this.back = back;
        this.reportNote = reportNote;
        this.reportRadioGroup = reportRadioGroup;
        this.submitButton = submitButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}

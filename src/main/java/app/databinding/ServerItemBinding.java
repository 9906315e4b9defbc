/*
 * Holds the views of one server row, looked up once from the row's root so callers reach them as
 * plain fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.tools.next.R;

/** The views of a server row (layout row_server). */
public final class ServerItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView selectedLocation;
    public final ImageView signalAV;
    public final View divider;
    public final ImageView costTypeIcon;
    public final TextView choose;
    public final ProgressBar usageBar;
    public final TextView usage;
    public final TextView ping;

    private ServerItemBinding(LinearLayout root) {
        // findViewById returns null for an id the inflated layout lacks, so each field is null
        // when its view is absent.
        rootView = root;
        selectedLocation = root.findViewById(R.id.selectedLocation);
        signalAV = root.findViewById(R.id.signalAV);
        divider = root.findViewById(R.id.divider);
        costTypeIcon = root.findViewById(R.id.costTypeIcon);
        choose = root.findViewById(R.id.choose);
        usageBar = root.findViewById(R.id.usageBar);
        usage = root.findViewById(R.id.usage);
        ping = root.findViewById(R.id.ping);
    }

    public static ServerItemBinding bind(View view) {
        // The cast throws ClassCastException unless the given view is the LinearLayout at the root
        // of a server row.
        return new ServerItemBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

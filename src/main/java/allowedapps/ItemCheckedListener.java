/*
 * Passes a row switch's change to the adapter's listener, tagged with the position fixed when this
 * row's listener was made.
 */
package allowedapps;

import android.widget.CompoundButton;

/** Hands a row switch change to the adapter's listener with the row's position. */
public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AppsAdapter adapter;
    public final int position;

    public ItemCheckedListener(AppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is read at each change, so one set later still gets it; with none set, the
        // change is dropped.
        AppsAdapter.OnAppCheckListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemChecked(buttonView, position, isChecked);
        }
    }
}

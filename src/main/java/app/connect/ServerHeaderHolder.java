/*
 * Holds the header views of the server panel found under the given root layout, along with the
 * colour resolved for the disconnected state.
 */
package app.connect;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import io.tools.next.R;

import java.util.ArrayList;

public final class ServerHeaderHolder {
    public final Activity activity;
    public final ConstraintLayout root;
    public int disconnectColor;
    /**
     * Filled in constructor order: header back, background shape, IP title.
     */
    public final ArrayList<View> items;

    public ServerHeaderHolder(Activity activity, ConstraintLayout root) {
        this.activity = activity;
        this.root = root;
        // Resolved once here from the activity's resources; a holder built later resolves it
        // again.
        this.disconnectColor = ContextCompat.getColor(activity, R.color.disconnect_color);
        this.items = new ArrayList<>();
        // findViewById returns null when an id is missing under root, and that null is still added
        // to items.
        ImageView headerBack = (ImageView) root.findViewById(R.id.header_back);
        ImageView serverBgShape = (ImageView) root.findViewById(R.id.server_bg_shape);
        TextView ipTitle = (TextView) root.findViewById(R.id.ip_ttl);
        // The header views take the state colour.
        items.add(headerBack);
        items.add(serverBgShape);
        items.add(ipTitle);
    }
}

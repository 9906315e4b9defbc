package images;

import android.app.Activity;
import android.widget.ImageView;

import io.tools.models.api.TargetModel;
import io.tools.next.R;

/** Shows a category's flag: the flag_<code> drawable of a country, else the world icon. */
public final class ImageLoader {
    public static void load(Activity activity, TargetModel target, ImageView view) {
        // A null code skips the lookup; getIdentifier returns 0 when no flag_<code> drawable
        // exists, so both cases show the world icon.
        int flag = target.getCode() == null ? 0
                : activity.getResources().getIdentifier("flag_" + target.getCode(), "drawable", activity.getPackageName());
        view.setImageResource(flag != 0 ? flag : R.drawable.ic_world);
    }
}

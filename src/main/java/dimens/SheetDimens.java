package dimens;

import android.content.res.Resources;

/** Where the server sheet's container waits while hidden: one screen height down. */
public final class SheetDimens {
    /**
     * Read once, when the class loads, so a later rotation or resize does not change it.
     */
    public static final float hiddenOffset = Resources.getSystem().getDisplayMetrics().heightPixels;
}

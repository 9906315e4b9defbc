/*
 * Row model for one app: display name, package name, icon and the checked flag the fragment edits
 * and saves. equals, hashCode and toString cover all four fields.
 */
package allowedapps;

import android.graphics.drawable.Drawable;

import za.Intrinsics;

public final class AppsListItem {
    public String app_name;
    public Drawable drawable;
    /**
     * Starts false for every new item; changed in place by the check listeners.
     */
    public boolean checked;
    public String packageName;

    public AppsListItem(String app_name, String packageName, Drawable drawable) {
        Intrinsics.f("app_name", app_name);
        this.checked = false;
        this.app_name = app_name;
        this.packageName = packageName;
        this.drawable = drawable;
    }

    /**
     * Because checked takes part, toggling an item changes its equality and hash, so it must not
     * sit in a hash-based set or map while toggled.
     */
    public final boolean equals(Object obj) {
        boolean same = true;
        if (this != obj) {
            if (obj instanceof AppsListItem) {
                AppsListItem appsListItem = (AppsListItem) obj;
                if (!Intrinsics.areEqual(this.app_name, appsListItem.app_name) || !Intrinsics.areEqual(this.packageName, appsListItem.packageName) || !Intrinsics.areEqual(this.drawable, appsListItem.drawable)) {
                    same = false;
                } else if (this.checked != appsListItem.checked) {
                    same = false;
                }
                if (same) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Needs a non-null packageName; a null icon counts as 0. Result is ((name*31 + package)*31
        // + icon)*31, plus 1 when checked.
        int hash = (this.app_name.hashCode() * 31 + this.packageName.hashCode()) * 31;
        Drawable drawable = this.drawable;
        int hashCode = (hash + (drawable == null ? 0 : drawable.hashCode())) * 31;
        int checkedBit = this.checked ? 1 : 0;
        return hashCode + (checkedBit != 0 ? 1 : checkedBit);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("AppsListItem(app_name=");
        builder.append(this.app_name);
        builder.append(", packageName=");
        builder.append(this.packageName);
        builder.append(", drawable=");
        builder.append(this.drawable);
        builder.append(", checked=");
        builder.append(this.checked);
        builder.append(')');
        return builder.toString();
    }
}

/*
 * Value holder pairing a list of package names with an isAllowed flag, with equals, hashCode and
 * toString over both fields.
 */
package allowedapps;

import java.util.ArrayList;
import java.util.List;

import za.Intrinsics;

public final class AllowedAppsState {
    public boolean isAllowed;
    public List<String> list;

    public AllowedAppsState(ArrayList list, boolean isAllowed) {
        this.isAllowed = isAllowed;
        this.list = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AllowedAppsState) {
                AllowedAppsState allowedAppsState = (AllowedAppsState) obj;
                if (this.isAllowed != allowedAppsState.isAllowed || !Intrinsics.areEqual(this.list, allowedAppsState.list)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Equal states give equal hashes: the list's hash plus 31 when isAllowed, so an empty
     * ArrayList (hash 1) gives 32 or 1; list must be non-null here.
     */
    public final int hashCode() {
        boolean allowed = this.isAllowed;
        return this.list.hashCode() + ((allowed ? 1 : allowed ? 1 : 0) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("AllowedAppsState(isAllowed=");
        builder.append(this.isAllowed);
        builder.append(", list=");
        builder.append(this.list);
        builder.append(')');
        return builder.toString();
    }
}

/*
 * Orders AppsListItem objects by app_name through compareValues; both arguments must be
 * AppsListItem, or the casts throw.
 */
package allowedapps;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class AppNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AppsListItem) first).app_name, ((AppsListItem) second).app_name);
    }
}

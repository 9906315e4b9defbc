package allowedapps;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.o_2;

import databinding.FragmentAllowedAppsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import utils.AppUtils;

/**
 * Loads the installed apps off the main thread, marks each from the saved selection ("apps" and
 * "isAllowed", see AllowedAppsFrag.setState) and sorts them by name; then, on the UI thread, puts
 * them into the shared list in place, refreshes the list and shows the switch and the counter.
 */
public final class LoadAppsBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AllowedAppsFrag fragment;

    public LoadAppsBlock(AllowedAppsFrag fragment, Continuation<? super LoadAppsBlock> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invoke runs a fresh copy, so the block can be started again.
        return (Continuation<Unit>) (Continuation) new LoadAppsBlock(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadAppsBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o_2.h(obj);
        // Reading the package manager is slow, which is why this block runs off the main thread.
        ArrayList<AppsListItem> loaded = fragment.appLoader.load();
        AllowedAppsState state = readState(fragment.presenter);
        ArrayList<AppsListItem> checked = new ArrayList<>();
        for (AppsListItem item : loaded) {
            // The saved list holds the allowed apps when isAllowed is true, the excluded ones otherwise.
            item.checked = state.list.contains(item.packageName) == state.isAllowed;
            // With isAllowed false and saved {a}, app a is unchecked and app b is checked.
            if (item.checked) {
                checked.add(item);
            }
        }
        // Sorting happens after marking, so the checked list keeps load order, not name order.
        Collections.sort(loaded, new AppNameComparator<AppsListItem>());
        // Views may only be touched on the UI thread, so the result is handed over there.
        AppUtils.runOnUiThread(new ShowApps(loaded, checked));
        return Unit.INSTANCE;
    }

    // No saved selection means an empty excluded list: every app is checked.
    static AllowedAppsState readState(AllowedAppsPrefs prefs) {
        SharedPreferences preferences = prefs.preferences;
        // The set from getStringSet must not be modified, so it is copied into a new list.
        ArrayList<String> list = new ArrayList<>(preferences.getStringSet("apps", new HashSet<>()));
        // The default is false, so a missing flag reads the saved set as excluded apps.
        return new AllowedAppsState(list, preferences.getBoolean("isAllowed", false));
    }

    final class ShowApps extends Lambda implements Function0 {
        final ArrayList<AppsListItem> loaded;
        final ArrayList<AppsListItem> checked;

        ShowApps(ArrayList<AppsListItem> loaded, ArrayList<AppsListItem> checked) {
            super(0);
            this.loaded = loaded;
            this.checked = checked;
        }

        @Override
        public final Object invoke() {
            FragmentAllowedAppsBinding binding = fragment.binding;
            // The screen was closed before the apps were read.
            if (binding == null) {
                return Unit.INSTANCE;
            }
            // The list is filled in place rather than replaced, so anything holding this list
            // object sees the new rows.
            fragment.apps.clear();
            fragment.apps.addAll(loaded);
            // A full refresh, since the whole content of the list changed.
            fragment.adapter.notifyDataSetChanged();
            binding.progressBar.setVisibility(View.GONE);
            // All checked means every loaded app was checked. With zero apps both sizes are 0,
            // which also counts as all.
            new UpdateUiRunnable(fragment, checked.size() == loaded.size(), checked).invoke();
            return Unit.INSTANCE;
        }
    }
}

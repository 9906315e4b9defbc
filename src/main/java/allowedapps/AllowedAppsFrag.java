/*
 * Shows a list of AppsListItem rows with switches and saves which ones are checked. onViewCreated
 * builds the prefs wrapper, loader and adapter, wires the back button, the check-all switch and
 * the per-row listener, then starts LoadAppsBlock on the IO dispatcher. The fragment's apps list
 * is shared by reference with the adapter and changed in place by the check listeners, each of
 * which then calls setState. setState warns when nothing is checked and launches SaveStateTask on
 * the main dispatcher. That task splits the list, writes it to preferences and, through
 * runIfVisible and UpdateUiRunnable, refreshes the check-all switch and counter.
 */
package allowedapps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.web.BindingFragment;

import databinding.ConnectBinding;
import databinding.FragmentAllowedAppsBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import io.tools.next.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import utils.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import za.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllowedAppsFrag extends BindingFragment<FragmentAllowedAppsBinding> {
    public static final int initialMode = 0;
    /**
     * Assigned in onViewCreated; a read before that takes the null branch and ends in a thrown
     * NullPointerException.
     */
    public AppsAdapter adapter;
    public AllowedAppsPrefs presenter;
    /**
     * The one list of rows, owned here and handed by reference to the adapter, so in-place changes
     * show on the next bind without copying; the listeners and SaveStateTask read and write it on
     * the main thread.
     */
    public final ArrayList<AppsListItem> apps = new ArrayList<>();
    public AppLoader appLoader;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f("inflater", layoutInflater);
        ConnectBinding.inflate(layoutInflater, viewGroup, false);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * Builds the binding from R.layout.fragment_allowed_apps; the fragment's constructor hands
     * this singleton to BindingFragment.
     */
    public static final class AllowedAppsBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentAllowedAppsBinding> {
        public static final AllowedAppsBindingInflater INSTANCE = new AllowedAppsBindingInflater();

        public AllowedAppsBindingInflater() {
        }

        @Override
        public final FragmentAllowedAppsBinding invoke(LayoutInflater obj, ViewGroup obj2, Boolean obj3) {
            LayoutInflater inflater = (LayoutInflater) obj;
            ViewGroup group = (ViewGroup) obj2;
            // Unboxing here means a null Boolean throws NullPointerException.
            boolean attachToParent = obj3;
            Intrinsics.f("p0", inflater);
            // Always inflated unattached so the child views can be checked first; it is added to
            // group only when attachToParent is true, which then needs a non-null group.
            View view = inflater.inflate(R.layout.fragment_allowed_apps, group, false);
            if (attachToParent) {
                group.addView(view);
            }
            // Tracks the id of the view being looked up, for the error message below
            int id = R.id.allCheckSwitch;
            SwitchCompat allCheckSwitch = (SwitchCompat) h0_2.a(view, R.id.allCheckSwitch);
            if (allCheckSwitch != null) {
                id = R.id.allowed_apps_progressBar;
                ProgressBar progressBar = (ProgressBar) h0_2.a(view, R.id.allowed_apps_progressBar);
                if (progressBar != null) {
                    id = R.id.allowed_apps_recycler;
                    RecyclerView recycler = (RecyclerView) h0_2.a(view, R.id.allowed_apps_recycler);
                    if (recycler != null) {
                        id = R.id.allowed_apps_toolbar;
                        // The toolbar and title must exist but are not kept in the binding.
                        if ((ConstraintLayout) h0_2.a(view, R.id.allowed_apps_toolbar) != null) {
                            id = R.id.apps_counter;
                            TextView appsCounter = (TextView) h0_2.a(view, R.id.apps_counter);
                            if (appsCounter != null) {
                                id = R.id.apps_title;
                                if ((TextView) h0_2.a(view, R.id.apps_title) != null) {
                                    id = R.id.back;
                                    ImageView back = (ImageView) h0_2.a(view, R.id.back);
                                    if (back != null) {
                                        // Reached only when all seven lookups succeed; the root
                                        // view is cast to ConstraintLayout.
                                        return new FragmentAllowedAppsBinding((ConstraintLayout) view, allCheckSwitch, progressBar, recycler, appsCounter, back);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: if the recycler is absent, id holds allowed_apps_recycler here, and the
            // later ids were never tried.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Passes the inflater singleton to BindingFragment, whose binding field the methods below
     * read.
     */
    public AllowedAppsFrag() {
        super(AllowedAppsBindingInflater.INSTANCE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.f("view", view);
        Context context = requireContext();
        // The helpers are created before any listener is wired, since the listeners and the save
        // task read adapter and presenter.
        presenter = new AllowedAppsPrefs(context);
        Context context1 = requireContext();
        appLoader = new AppLoader(context1);
        Context context2 = requireContext();
        // The adapter gets the same apps object, not a copy, so item and list changes made here
        // are what it binds.
        adapter = new AppsAdapter(context2, apps);
        ViewBinding viewBinding = this.binding;
        Intrinsics.c(viewBinding);
        ((FragmentAllowedAppsBinding) viewBinding).back.setOnClickListener(new BackClickListener(this));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.c(viewBinding2);
        ((FragmentAllowedAppsBinding) viewBinding2).allCheckSwitch.setOnCheckedChangeListener(new CheckAllListener(this));
        AppsAdapter appsAdapter = adapter;
        if (appsAdapter == null) {
            Intrinsics.k("adapter");
            throw null;
        }
        // The row listener is set before setAdapter below, so it is in place before any row is
        // bound.
        appsAdapter.listener = new AppCheckListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ViewBinding viewBinding3 = binding;
        Intrinsics.c(viewBinding3);
        ((FragmentAllowedAppsBinding) viewBinding3).recycler.setLayoutManager(linearLayoutManager);
        ViewBinding viewBinding4 = binding;
        Intrinsics.c(viewBinding4);
        RecyclerView recyclerView = ((FragmentAllowedAppsBinding) viewBinding4).recycler;
        AppsAdapter appsAdapter2 = adapter;
        if (appsAdapter2 == null) {
            Intrinsics.k("adapter");
            throw null;
        }
        recyclerView.setAdapter(appsAdapter2);
        // LoadAppsBlock runs in a new scope on the IO dispatcher, created here rather than taken
        // from the fragment, so this call returns at once and view setup does not wait for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAppsBlock(this, null));
    }

    @SuppressLint("SetTextI18n")
    public final void showAppCount(int count) {
        ViewBinding viewBinding = this.binding;
        Intrinsics.c(viewBinding);
        TextView appsCounter = ((FragmentAllowedAppsBinding) viewBinding).appsCounter;
        // count is boxed as the single format argument of R.string.apps_using_vpn; requireContext
        // throws if the fragment is not attached.
        Object[] args = {count};
        appsCounter.setText(requireContext().getResources().getString(R.string.apps_using_vpn, args));
    }

    /**
     * Called after any check change: warns if nothing is checked, then saves the selection on the
     * main thread, where the list changes, so saves run in the order of the changes.
     */
    public final void setState() {
        // Stops at the first checked item; on an empty list noneChecked stays true, so the warning
        // shows then too.
        boolean noneChecked = true;
        Iterator<AppsListItem> it = apps.iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next().checked) {
                    noneChecked = false;
                    break;
                }
            } else {
                break;
            }
        }
        if (noneChecked) {
            // Without an activity only the toast is skipped; the save below still runs.
            FragmentActivity ld = getActivity();
            if (ld != null) {
                String string = getString(R.string.all_apps_will_use_vpn);
                Intrinsics.e("getString(R.string.all_apps_will_use_vpn)", string);
                AppUtils.showToast(ld, string, true);
            }
        }
        // SaveStateTask is an inner class, so it reads apps and presenter when it runs, not when
        // it is launched; a change made in between is included.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveStateTask(null));
    }

    /**
     * Coroutine body that persists the selection: it sorts apps into checked and unchecked items,
     * hands the switch and counter update to runIfVisible, and writes one list of package names
     * plus the isAllowed flag through presenter's preferences.
     */
    @DebugMetadata(c = "io.tools.fragments.allowed_apps.AllowedAppsFrag$setState$1", f = "AllowedAppsFrag.kt", l = {}, m = "invokeSuspend")
    final class SaveStateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        SaveStateTask(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new SaveStateTask((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
            // Builds a new instance and runs its body with Unit as the resume value.
            return ((SaveStateTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            o_2.h(obj);
            // apps receives checked items and arrayList unchecked ones, both in list order.
            ArrayList<AppsListItem> apps = new ArrayList<>();
            ArrayList<AppsListItem> arrayList = new ArrayList<>();
            // This reads the live list on the main thread, so no change can come during the loop.
            for (AppsListItem item : AllowedAppsFrag.this.apps) {
                if (item.checked) {
                    apps.add(item);
                } else {
                    arrayList.add(item);
                }
            }
            // True when every item is checked, and also for an empty list, since both sizes are 0.
            boolean allApps = apps.size() == AllowedAppsFrag.this.apps.size();
            // The UI update is handed off before the preferences write; it gets the checked list,
            // whose size becomes the counter.
            AllowedAppsFrag.this.runIfVisible(new PostStateUpdate(AllowedAppsFrag.this, allApps, apps));
            // Only the smaller of the two lists is stored; isAllowed tells whether it holds the checked apps
            boolean oApps = apps.size() <= arrayList.size();
            if (oApps) {
                arrayList = apps;
            }
            AllowedAppsPrefs prefs = AllowedAppsFrag.this.presenter;
            if (prefs == null) {
                Intrinsics.k("presenter");
                throw null;
            }
            // Package names are copied in list order, then the HashSet drops repeats, so two items
            // sharing a package name store it once.
            ArrayList<String> arpls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));

            for (AppsListItem ai : arrayList) {
                arpls.add(ai.packageName);
            }

            HashSet<String> set = new HashSet<>(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arpls, 12)));
            CollectionsKt.toCollection(arpls, set);
            SharedPreferences.Editor edit = prefs.preferences.edit();
            // With all 10 of 10 checked, the apps key is removed and oApps is false, since 10 <= 0
            // fails, so isAllowed is stored false; an empty list instead stores true, since 0 <=
            // 0.
            if (allApps) {
                edit.remove("apps");
            } else {
                edit.putStringSet("apps", set);
            }
            // Both keys go in one edit; apply writes in the background and reports no failure.
            edit.putBoolean("isAllowed", oApps).apply();
            return Unit.INSTANCE;
        }

        // Handed to runIfVisible; when invoked it posts an UpdateUiRunnable with the same flag and
        // checked list to the UI thread.
        public final class PostStateUpdate extends Lambda implements Function0 {
            public final AllowedAppsFrag fragment;
            public final boolean $allCheck;
            public final ArrayList<AppsListItem> $list;

            public PostStateUpdate(AllowedAppsFrag allowedAppsFragment, boolean allCheck, ArrayList<AppsListItem> list) {
                super(0);
                this.fragment = allowedAppsFragment;
                this.$allCheck = allCheck;
                this.$list = list;
            }

            @Override
            public final Object invoke() {
                AppUtils.runOnUiThread(new UpdateUiRunnable(fragment, $allCheck, $list));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Hosts the main screen and turns notification intents and lifecycle events into VPN and ad
 * actions. onCreate builds the drawer, navigation menu and an off-screen bottom-sheet container,
 * and puts this activity and fresh helpers into the static fields of MainActivityState. The
 * launching intent and later ones from onNewIntent both go through handleIntent. Two callbacks
 * registered with AdController handle VPN permission requests, whose result comes back through
 * onActivityResult to FragmentsState.controller, and sheet toggles, which add TargetsFragment and
 * slide the container. onPause may exit mid-connect or preload an app-open ad, onResume shows
 * pending ads, and onDestroy stops ad controllers, cancels the presenter's init job and releases
 * the shared state.
 */
package io.tools.activities.main;

import android.app.AlertDialog;
import android.app.ToolDroidDialogShow;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import ads.AdManager;
import ads.AdsSettings;
import ads.InterstitialController;

import androidx.appcompat.widget.o_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import core.AppGlobals;

import ui.AppCompatActivityRef;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialogs.ShareDialog;
import app.dialogs.ToolbarHelper;

import dimens.SheetDimens;

import events.AdController;
import events.AnimationCallback;
import app.events.BackPressRegistry;
import events.ConnectMode;
import app.connect.ConnectionState;
import events.VpnPermissionCallback;
import events.VpnStatusListener;

import flags.AppFlags;

import io.tools.fragments.main.FragmentsState;
import io.tools.fragments.main.MainFrag;
import io.tools.next.R;

import kotlin.Unit;

import navdrawer.NavigationMenu;

import androidx.core.app.NotificationManagerCompat;

import runtime.Intrinsics;

import server.ServerData;

import settings.AppSettings;

import shared.helpers.AsyncJob;

import state.AdState;

import status.NeutralDefault;

import ping.TargetsFragment;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Main activity hosting the navigation drawer and the targets bottom sheet.
 */
public final class MainActivity extends AppCompatActivityRef {

    /**
     * Set to this activity in onCreate, then passed to NavigationMenu and to VpnService.prepare.
     */
    public Context ctx;
    private final long startTime = System.currentTimeMillis();

    /**
     * Found from R.id.drawer in onCreate; onBackPressed reads it, so it must be set before the
     * first back press.
     */
    public DrawerLayout drawerLayout;
    /**
     * Created in onCreate; onPause, onResume and onDestroy skip their ad work while it is null.
     */
    public MainActivityPresenter presenter;

    // Handles the actions delivered by notifications and intents.
    public static void handleIntent(Intent intent) {
        // The "action" extra picks a notification action, while the disconnect broadcast is
        // matched on the intent's own action further down.
        String action = intent.getStringExtra("action");

        // Calls onExtendTime on each registered VpnStatusListener in list order, then falls
        // through to the checks below.
        boolean bExtend = "EXTEND_TIME_NOTIF".equals(action);
        if (bExtend) {
            ArrayList<VpnStatusListener> list = BackPressRegistry.statusListeners.items;
            ArrayList<Unit> resultList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (VpnStatusListener vpnStatusListener : list) {
                vpnStatusListener.onExtendTime();
                resultList.add(Unit.INSTANCE);
            }
        }

        // Returns at the end of this branch, so the disconnect check below is never reached for a
        // connect-from-notification intent.
        if ("CONNECT_FROM_OPTIMAL_NOTIF".equals(action)) {
            ServerData notifier = ServerData.instance;
            if (notifier != null) {
                // Only a Connected session is disconnected; reset and the Ready state apply
                // whatever the previous state was.
                if (notifier.connection.state == ConnectionState.Connected) {
                    notifier.disconnect();
                }
                notifier.reset();
                notifier.connection.setState(ConnectionState.Ready);
            }
            // StopAllCallback is scheduled 200 ms later even when no ServerData instance exists.
            AppUtils.runDelayed(200L, StopAllCallback.INSTANCE);
            return;
        }

        // Matched on getAction rather than the extra, so one intent can carry both
        // EXTEND_TIME_NOTIF and this action.
        if ("io.ovpn.DISCONNECT_VPN".equals(intent.getAction())) {
            try {
                MainActivityState.cleaner.getClass();
                // Cleaner.release sets dialogs to null, so an intent handled after onDestroy and
                // before the next onCreate finds nothing to dismiss.
                Iterable<AlertDialog> dialogs = MainActivityState.dialogs;
                if (dialogs != null) {
                    ArrayList<Object> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dialogs, 10));
                    for (AlertDialog item : dialogs) {
                        Object result;
                        // Each dismissal has its own try, so a dialog that throws does not stop
                        // the rest; its throwable is passed to o_2.b.
                        try {
                            item.dismiss();
                            result = Unit.INSTANCE;
                        } catch (Throwable e) {
                            result = o_2.b(e);
                        }
                        Object itemResult = result;
                        results.add(itemResult);
                    }
                }
            } catch (Throwable th) {
                o_2.b(th);
            }
            // After the dialogs, the fragments controller is hidden if one is registered.
            FragmentsState.Controller controller = FragmentsState.controller;
            if (controller != null) {
                controller.hide();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the VPN permission request code is handled here; any other code is left to the
        // superclass call above.
        if (requestCode == MainFrag.requestCode) {
            // Granted lets the fragments controller continue; denied or cancelled resets the
            // server state and shows a short toast saying the permission is needed.
            if (resultCode == RESULT_OK) {
                FragmentsState.Controller fragments = FragmentsState.controller;
                if (fragments != null) {
                    fragments.onPermissionGranted();
                }
            } else {
                ServerData server = ServerData.instance;
                if (server != null) {
                    server.reset();
                }
                Toast.makeText(getApplicationContext(), getString(R.string.vpn_permission_required), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is handled in this order: a registered handler that returns true consumes it, then
        // an open start drawer is closed, then one back-stack entry such as TargetsFrag is popped,
        // and only then does default handling run.
        if (BackPressRegistry.backPressHandler != null && BackPressRegistry.backPressHandler.onBackPressed()) return;
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolDroidDialogShow.get(this, this);
        ctx = this;
        MainActivityState.cleaner.getClass();
        // The shared state points at this instance from here on, and a new empty dialogs list
        // replaces the null left by an earlier Cleaner.release.
        MainActivityState.activity = this;
        MainActivityState.dialogs = new ArrayList<>();
        MainActivityState.toolbarController = new ShareDialog(this);
        MainActivityState.adManager = new AdManager(this);

        // The layout must be set before findViewById, and the presenter and NavigationMenu both
        // need the drawer found here.
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer);
        ViewGroup bottomSheetContainer = findViewById(R.id.frag_container_bottom_sheet);

        // Building the presenter starts ad SDK initialization and creates the init job that
        // onDestroy cancels.
        presenter = new MainActivityPresenter(this, drawerLayout);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg_color));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.main_bg_color));
        // The sheet container starts off-screen at SheetDimens.hiddenOffset and moves only when
        // onSheetToggle animates it.
        bottomSheetContainer.setTranslationY(SheetDimens.hiddenOffset);
        new NavigationMenu(ctx, this, drawerLayout, getSupportFragmentManager());

        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue("intent", intent);
        // The launching intent goes through the same handler as onNewIntent, so a notification
        // that cold-starts the activity is still acted on.
        handleIntent(intent);
        // Writes first_launch as false to preferences so later launches see it as cleared; the
        // in-memory AppFlags.firstLaunch is not changed here.
        if (AppFlags.firstLaunch) {
            Context applicationContext1 = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue("applicationContext", applicationContext1);
            SharedPreferences prefs = AppUtils.getPreferences(applicationContext1);
            prefs.edit().putBoolean("first_launch", false).apply();
            Unit unit = Unit.INSTANCE;
        }

        // Registered on BackPressRegistry.permissionRequests and bound to this lifecycle;
        // prepareVPNService is its only method with a body.
        AdController.register(BackPressRegistry.permissionRequests, getLifecycle(), new VpnPermissionCallback() {
            @Override
            public void prepareVPNService() {
                Intent intent1 = VpnService.prepare(ctx);
                // The result arrives in onActivityResult under request code 1001; with the
                // permission already held there is nothing to ask and it is granted at once.
                if (intent1 != null) {
                    startActivityForResult(intent1, MainFrag.requestCode);
                } else {
                    // Calling onActivityResult directly with RESULT_OK reuses the granted path, so
                    // the controller's onPermissionGranted runs without any system dialog.
                    onActivityResult(MainFrag.requestCode, RESULT_OK, null);
                }
            }

            @Override
            public void onPermissionGranted() {

            }
        }, 2);

        // Only onSheetToggle does work here; reset, refresh and progress events are ignored by
        // this callback.
        AdController.register(BackPressRegistry.animationRequests,
                getLifecycle(), new AnimationCallback() {
                    @Override
                    public void onReset() {

                    }

                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onProgress(int page, int total, ConnectMode connectMode) {
                    }

                    @Override
                    public void onSheetToggle(boolean connecting) {
                        ViewPropertyAnimator anim;
                        // With true, a TargetsFragment is added to the container under the tag
                        // TargetsFrag and put on the back stack so Back can remove it, then the
                        // container slides up to translationY 0 over 200 ms.
                        if (connecting) {
                            FragmentManager fm = MainActivity.this.getSupportFragmentManager();
                            FragmentTransaction transaction = fm.beginTransaction();
                            transaction.add(bottomSheetContainer.getId(), new TargetsFragment(), "TargetsFrag");
                            transaction.addToBackStack("TargetsFrag");
                            transaction.commit();
                            anim = bottomSheetContainer.animate()
                                    .setDuration(200)
                                    .setInterpolator(new AccelerateDecelerateInterpolator())
                                    .translationY(0f);
                        } else {
                            // With false, the container slides back to hiddenOffset over 200 ms,
                            // and no fragment is removed in this branch.
                            anim = bottomSheetContainer.animate()
                                    .translationY(SheetDimens.hiddenOffset)
                                    .setInterpolator(new AccelerateDecelerateInterpolator())
                                    .setDuration(200);
                        }
                        anim.start();

                    }

                }, 2);
    }

    @Override
    public final void onDestroy() {
        // Ad cleanup runs only when a presenter exists: each loaded InterstitialController is
        // marked no-retry and not loading and has its slots reset, then the shared loaded-ad list
        // and show history are emptied.
        if (presenter != null) {
            MainActivityPresenter presenter = this.presenter;
            AdManager.helper.getClass();
            ArrayList<InterstitialController> list = AdManager.loadedAds;
            ArrayList<Unit> resultList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (InterstitialController item : list) {
                item.retryDisabled = true;
                item.isLoading = false;
                item.resetSlots();
                resultList.add(Unit.INSTANCE);
            }
            // The list is cleared after the loop, so it is not changed while the loop is still
            // walking it.
            AdManager.loadedAds.clear();
            AdManager.showHistory.clear();
            AsyncJob asyncJob = presenter.initJob;
            // initJob can be null, so it is cancelled only when a job exists.
            if (asyncJob != null) {
                asyncJob.cancel("");
            }
        }
        // Release runs on every destroy, with or without a presenter; a throwable from it goes to
        // o_2.b, so super.onDestroy is still reached.
        try {
            MainActivityState.cleaner.getClass();
            MainActivityState.Cleaner.release();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            o_2.b(th);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent cur) {
        Intrinsics.checkNotNullParameter("cur", cur);
        // An intent sent to the running activity is handled before it is passed on to the
        // superclass.
        handleIntent(cur);
        super.onNewIntent(cur);
    }


    @Override
    public final void onPause() {
        MainActivityState.cleaner.getClass();
        // Set further down when an app-open controller is already loading or holds an ad, which
        // stops a second load.
        boolean appOpenActive = false;
        // resumed stays false from here until onResume sets it again.
        MainActivityState.resumed = false;
        MainActivityPresenter presenter1 = presenter;
        if (presenter1 != null) {
            AdManager.helper.getClass();
            AdsSettings adsSettings = AppSettings.adsSettings;
            if (adsSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adsSettings");
                throw null;
            }
            adsSettings.prefs.getBoolean("show_ads", false);
            // All the ad work below needs a ServerData instance; without one, pause only clears
            // the resumed flag.
            ServerData notifier = ServerData.instance;
            if (notifier != null) {
                AdsSettings adsSettings2 = AppSettings.adsSettings;
                if (adsSettings2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adsSettings");
                    throw null;
                }
                // With ads on, an ad visible or a connect under way, and no dismissal or
                // suppression, leaving exits the app and logs cancel_connect.
                if (adsSettings2.prefs.getBoolean("show_ads", false)
                        && (AdState.adVisible || notifier.details.isConnecting())
                        && !NeutralDefault.dismissed && !AdState.adSuppressed) {
                    // Leaving before the connection is up cancels it and closes the app.
                    Context exitContext = presenter1.activity;
                    // The toast, the dismissal of fragmentHandler, the analytics event, the server
                    // reset and the app exit run in that order.
                    String exitMessage = exitContext.getString(R.string.exit_suppress_message);
                    Intrinsics.checkNotNullExpressionValue("activity.getString(R.string.exit_suppress_message)", exitMessage);
                    AppUtils.showToast(exitContext, exitMessage, true);
                    ToolbarHelper toolbarHelper = MainActivityState.fragmentHandler;
                    if (toolbarHelper != null) {
                        toolbarHelper.dismiss();
                    }
                    // If fa was never set, this throws before the event is logged, so the reset
                    // and exit below do not run.
                    FirebaseAnalytics firebaseAnalytics = AppGlobals.fa;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fa");
                        throw null;
                    }
                    // Logged under the event name ad_events with the single key cancel_connect.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("cancel_connect", "user closed app before connect");
                    Unit unit = Unit.INSTANCE;
                    firebaseAnalytics.logEvent("ad_events", bundle2);
                    notifier.reset();
                    AppUtils.exitApp(presenter1.activity);
                } else if (!AdState.adSuppressed && !AdManager.AdManagerHelper.hasLoadedAd()) {
                    ArrayList<InterstitialController> list = AdManager.loadedAds;
                    // Preloading is skipped while any controller is still loading, so two loads
                    // never run at once from this path.
                    boolean anyLoading = false;
                    if (!(list instanceof Collection) || !list.isEmpty()) {
                        for (InterstitialController controller1 : list) {
                            if (controller1.isLoading) {
                                anyLoading = true;
                                break;
                            }
                        }
                    }
                    if (!anyLoading) {
                        AdsSettings adsSettings3 = AppSettings.adsSettings;
                        if (adsSettings3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adsSettings");
                            throw null;
                        }
                        // The show_ads preference, false when absent, must be on before anything
                        // is preloaded.
                        if (adsSettings3.prefs.getBoolean("show_ads", false)) {
                            AdManager.helper.getClass();
                            // Checks again that no ad is loaded and that ads are not suppressed,
                            // and adds the condition that they were not dismissed.
                            if (!AdManager.AdManagerHelper.hasLoadedAd() && !AdState.adSuppressed && !NeutralDefault.dismissed) {
                                MainActivityState.cleaner.getClass();
                                AdManager adManagerNeutral = MainActivityState.adManager;
                                if (adManagerNeutral == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adManager");
                                    throw null;
                                }
                                ArrayList<InterstitialController> myControllers = AdManager.loadedAds;
                                if (!(myControllers instanceof Collection) || !myControllers.isEmpty()) {
                                    for (InterstitialController controller2 : myControllers) {
                                        // The | operator evaluates hasAnyAd even when isLoading is
                                        // true, and a match also needs the tag AppOpenAd. Example:
                                        // a controller tagged AppOpenAd that is not loading but
                                        // holds an ad sets appOpenActive, and no new load starts.
                                        if ((controller2.isLoading | controller2.hasAnyAd())
                                                && Intrinsics.areEqual(controller2.tag, "AppOpenAd")) {
                                            appOpenActive = true;
                                            break;
                                        }
                                    }
                                }
                                AdManager.helper.getClass();
                                if (appOpenActive) {
                                    AdManager.AdManagerHelper.log("AppOpen is already running or has ad .... return :)");
                                } else {
                                    AdManager.AdManagerHelper.log("Start Loading AppOpenAd @@@#");
                                    MainActivityState.cleaner.getClass();
                                    AdManager adManager1 = MainActivityState.adManager;
                                    if (adManager1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("adManager");
                                        throw null;
                                    }
                                    // A new controller is created on each such pause, and its
                                    // AppOpenAd tag is what the loop above finds on the next
                                    // pause.
                                    InterstitialController.startLoadingDefault(adManager1.createController(), "AppOpenAd", 60000L, null, null, 26);
                                }
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        MainActivityState.cleaner.getClass();
        // resumed stays true until the next onPause.
        MainActivityState.resumed = true;
        if (presenter != null) {
            AdManager.helper.getClass();
            // Pending ads are shown only when they are neither suppressed nor dismissed; otherwise
            // the suppression flag is cleared, so one suppression covers a single resume. Example:
            // adSuppressed true now, cleared here, so the next resume shows ads unless they were
            // dismissed.
            if (!AdState.adSuppressed && !NeutralDefault.dismissed) {
                AdManager.AdManagerHelper.showPreviousAds();
            } else {
                AdState.adSuppressed = false;
            }
        }
        // Cancels the notification with id 1 on every resume.
        NotificationManagerCompat.from(this).cancel(1);
        // The refresh is wrapped so that a throwing controller does not stop super.onResume.
        try {
            FragmentsState.Controller controller = FragmentsState.controller;
            if (controller != null) {
                controller.refresh();
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable e) {
            o_2.b(e);
        }
        super.onResume();
    }

}

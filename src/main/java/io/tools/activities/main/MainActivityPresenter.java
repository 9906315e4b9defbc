package io.tools.activities.main;

import android.os.RemoteException;
import android.view.View;

import adsdk.AdExecutors;
import adsdk.AdLog;
import adsdk.AdapterCreator;
import adsdk.Flags;
import adsdk.InitFlags;

import androidx.drawerlayout.widget.DrawerLayout;

import de.blinkt.openvpn.core.OpenVPNService;

import init.InitListener;
import init.InitTask;
import init.JobCallback;

import io.tools.next.R;

import runtime.Intrinsics;

import shared.helpers.AsyncJob;

import ui.AppCompatActivityRef;

import v4.AdsClient;
import v4.AdsInitManager;
import v4.BackgroundInitRunnable;
import v4.ExecutorInitRunnable;
import v4.InitStatusCallback;

public final class MainActivityPresenter {
    public final String logTag;
    public final AppCompatActivityRef activity;
    public final View drawerView;

    public AsyncJob initJob;

    public MainActivityPresenter(AppCompatActivityRef activity, DrawerLayout drawerView) {
        super();
        Intrinsics.checkNotNullParameter("activity", activity);
        this.activity = activity;
        this.drawerView = drawerView;
        this.logTag = "MainActivityPresenter: ";
        OpenVPNService.notification_title = "ExampleGuard";
        OpenVPNService.notif_small_icon = R.drawable.ic_notif;

        InitListener initListener = new InitListener();
        AdsInitManager s = AdsInitManager.getInstance();
        Object obj = s.lock;
        boolean startInit = false;
        // Under the lock, a listener either joins an initialization in progress, gets the finished
        // status at once, or makes this caller the one that starts initialization.
        synchronized (obj) {
            if (s.initializing) {
                s.pendingListeners.add(initListener);
            } else if (s.initialized) {
                initListener.onInitializationComplete(s.getStatus());
            } else {
                s.initializing = true;
                s.pendingListeners.add(initListener);
                startInit = true;
            }
        }
        // Only the first caller starts the ads SDK initialization, outside the listener lock.
        if (startInit) {
            // Remote registration failures are logged and initialization continues with the flags
            // and the chosen thread.
            synchronized (s.managerLock) {
                try {
                    s.ensureRemoteManager(activity);
                    s.remoteManager.registerInitListener(new InitStatusCallback(s));
                    s.remoteManager.registerAdapterCreator(new AdapterCreator());
                    s.configuration.getClass();
                    s.configuration.getClass();
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                Flags.initialize(activity);
                // Background init needs both the background flag and the remote backgroundInit
                // flag; the executor path needs the executor flag plus the same remote flag;
                // otherwise init runs on this thread.
                if (((Boolean) InitFlags.background.get()).booleanValue() && ((Boolean) AdsClient.instance.flags.get(Flags.backgroundInit)).booleanValue()) {
                    AdLog.debug("Initializing on bg thread");
                    AdExecutors.background.execute(new BackgroundInitRunnable(s, activity, initListener));
                } else if (((Boolean) InitFlags.executor.get()).booleanValue() && ((Boolean) AdsClient.instance.flags.get(Flags.backgroundInit)).booleanValue()) {
                    AdExecutors.shared.execute(new ExecutorInitRunnable(s, activity, initListener));
                } else {
                    AdLog.debug("Initializing on calling thread");
                    s.initializeOnCallingThread(activity);
                }
            }
        }

        // The init job is kept so onDestroy can cancel it.
        AsyncJob asyncJob = new AsyncJob(null, false, new InitTask(this, null), 7);
        asyncJob.callback = new JobCallback(this);
        this.initJob = asyncJob;
    }
}

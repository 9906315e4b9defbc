/*
 * Presenter that MainActivity builds in onCreate. Its constructor sets OpenVPNService's
 * notification title and small icon, starts Mobile Ads initialization with an InitListener, and
 * builds an AsyncJob that runs InitTask, with a JobCallback attached. The job is kept in initJob
 * so MainActivity.onDestroy can cancel it.
 */
package io.tools.activities.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.MobileAds;

import de.blinkt.openvpn.core.OpenVPNService;

import init.InitListener;
import init.InitTask;
import init.JobCallback;

import io.tools.next.R;

import runtime.Intrinsics;

import shared.helpers.AsyncJob;

import ui.AppCompatActivityRef;

public final class MainActivityPresenter {
    public final String logTag;
    public final AppCompatActivityRef activity;
    public final View drawerView;

    /**
     * Read by MainActivity.onDestroy, which cancels it when it is not null.
     */
    public AsyncJob initJob;

    public MainActivityPresenter(AppCompatActivityRef activity, DrawerLayout drawerView) {
        super();
        Intrinsics.checkNotNullParameter("activity", activity);
        this.activity = activity;
        this.drawerView = drawerView;
        this.logTag = "MainActivityPresenter: ";
        // These are static fields on OpenVPNService, shared across the process and set again each
        // time a presenter is built.
        OpenVPNService.notification_title = "ExampleGuard";
        OpenVPNService.notif_small_icon = R.drawable.ic_notif;

        InitListener initListener = new InitListener();
        MobileAds.initialize(activity, initListener);

        AsyncJob asyncJob = new AsyncJob(null, false, new InitTask(this, null), 7);
        // The callback is attached right after the job is built and before the job is stored in
        // initJob.
        asyncJob.callback = new JobCallback(this);
        this.initJob = asyncJob;
    }
}

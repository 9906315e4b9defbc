/*
 * The connect screen fragment. It inflates the connect layout, and once the view exists it builds
 * the connection timer and the MainController. It then registers for VPN permission callbacks for
 * the activity's lifetime, wires the buttons and publishes itself in FragmentsState so the
 * activity can reach it. refresh redraws the current connection state, while hide and
 * onPermissionGranted pass the call to each active callback in their registry. onDestroyView takes
 * the fragment back out of FragmentsState.
 */
package io.tools.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.connect.AnimationSetup;
import app.connect.CloseDrawerAction;
import app.connect.ConnectStateUpdater;
import app.connect.ConnectionTimer;
import app.connect.DismissPanelAction;
import app.connect.MainClickAction;
import app.connect.OpenUrlInApp;
import app.connect.VpnCallbacks;
import app.events.BackPressRegistry;

import databinding.ConnectBinding;

import events.AdController;
import events.AnimationCallback;
import events.VpnPermissionCallback;

import kotlin.Unit;

import server.ServerData;

import ui.AppCompatActivityRef;

import utils.AppUtils;

/**
 * The connect screen: the connect button and the session's title, status, timer and counters,
 * driven by its controller.
 */
public final class MainFrag extends Fragment implements FragmentsState.Controller {
    // The request code of the VPN permission screen.
    public static final int requestCode = 1001;

    public ConnectBinding binding;
    public ConnectionTimer timer;
    public MainController controller;

    // Goes on with the connect that waited for the VPN permission.
    public static void refreshState(MainFrag frag) {
        // Nothing happens unless a connect is waiting and the controller exists, which is only
        // after onViewCreated has run.
        ServerData data = ServerData.instance;
        if (data != null && data.pendingRequest != null && frag.controller != null) {
            frag.controller.connectionController.startConnect(data.pendingRequest);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false, so the framework attaches the returned root.
        binding = ConnectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivityRef activity = (AppCompatActivityRef) requireActivity();
        // Order matters: the controller needs the timer, and the refresh at the end needs both.
        timer = new ConnectionTimer(requireContext(), activity, binding, binding.getRoot());
        controller = new MainController(activity, timer, this);
        // Registered against the activity's lifecycle, not the view's, so the callback outlives
        // this view and leaves only when the activity is destroyed.
        AdController.register(BackPressRegistry.permissionRequests, activity.getLifecycle(), new VpnCallbacks(this), 2);

        AppUtils.onClick(binding.connectBtnSwitch, new DismissPanelAction(this));
        AppUtils.onClick(binding.getRoot(), new CloseDrawerAction(this));
        AppUtils.onClick(binding.adBtn, new MainClickAction(this));
        // The link comes with the app config, which may arrive after this screen is built.
        AppUtils.onClick(binding.telegramBtn, v -> new OpenUrlInApp(this,
                AppUtils.getPreferences(requireContext()).getString("telegram_channel", "")).invoke(v));
        new AnimationSetup(binding.animationView).invoke(binding.animationView);
        // Published only after the binding, timer and controller exist, so calls through
        // FragmentsState find them set.
        FragmentsState.controller = this;
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only while it still points here, so a newer instance that already took the slot
        // keeps it.
        if (FragmentsState.controller == this) {
            FragmentsState.controller = null;
        }
    }

    @Override
    public void hide() {
        for (AnimationCallback callback : BackPressRegistry.animationRequests.active()) {
            callback.onSheetToggle(false);
        }
    }

    @Override
    public void onPermissionGranted() {
        for (VpnPermissionCallback callback : BackPressRegistry.permissionRequests.active()) {
            callback.onPermissionGranted();
        }
    }

    @Override
    public void refresh() {
        ServerData data = ServerData.instance;
        // With no ServerData yet, or before the timer exists, nothing is shown.
        if (data != null && timer != null) {
            new ConnectStateUpdater(timer, data.connection.state, false).invoke();
            controller.onRefresh();
        }
    }
}

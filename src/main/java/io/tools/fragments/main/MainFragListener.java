/*
 * Forwards control panel events to the fragment's MainController, reading fragment.controller at
 * each call, so events arriving while it is null are dropped.
 */
package io.tools.fragments.main;

public final class MainFragListener implements ControlPanel.Listener {

    public final MainFrag fragment;

    public MainFragListener(MainFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDisconnectRequested() {
        MainController controller = fragment.controller;
        if (controller != null) controller.onDisconnectRequested();
    }

    @Override
    public final void onRefresh() {
        MainController controller = fragment.controller;
        if (controller != null) controller.onRefresh();
    }

    @Override
    public final void onClosed() {
        MainController controller = fragment.controller;
    }
}

package servers;

import io.tools.fragments.main.MainFrag;

import navigation.FragmentHost;

import ui.AppCompatActivityRef;

/** The connect screen as the host of the server choice. */
public final class ServerList implements FragmentHost {
    /**
     * The class only holds these two references.
     */
    public final AppCompatActivityRef activity;
    public final MainFrag fragment;

    public ServerList(AppCompatActivityRef activity, MainFrag fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}

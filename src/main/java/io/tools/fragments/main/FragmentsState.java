package io.tools.fragments.main;

/** The connect screen while it is shown, for the activity's intents, results and resumes. */
public final class FragmentsState {
    /**
     * Null while no connect screen has a view: MainFrag sets it in onViewCreated and clears it in
     * onDestroyView, so callers must check it first.
     */
    public static Controller controller;

    public interface Controller {
        // Hides the server sheet.
        void hide();

        // The VPN permission was granted: the waiting connect goes on.
        void onPermissionGranted();

        // Shows the connection's current state again.
        void refresh();
    }
}

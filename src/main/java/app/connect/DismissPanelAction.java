/*
 * Click handler that toggles the connection through the fragment's controller, ignoring the
 * clicked view.
 */
package app.connect;

import io.tools.fragments.main.MainController;
import io.tools.fragments.main.MainFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissPanelAction extends Lambda implements Function1 {
    public final MainFrag fragment;

    public DismissPanelAction(MainFrag mainFrag) {
        super(1);
        this.fragment = mainFrag;
    }

    @Override
    public final Object invoke(Object view) {
        MainController controller = this.fragment.controller;
        // When the fragment has no controller, the click does nothing.
        if (controller != null) {
            controller.toggleConnection();
        }
        return Unit.INSTANCE;
    }
}

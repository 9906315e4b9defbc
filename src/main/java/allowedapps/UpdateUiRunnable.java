/*
 * Refreshes the fragment after a save: sets the check-all switch to whether every item is checked
 * and shows how many are checked. Example: 3 of 10 checked turns the switch off and shows 3.
 */
package allowedapps;

import java.util.ArrayList;

import databinding.FragmentAllowedAppsBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

import za.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UpdateUiRunnable extends Lambda implements Function0 {

    public final AllowedAppsFrag this$0;
    public final boolean $allCheck;
    public final ArrayList<AppsListItem> $list;

    public UpdateUiRunnable(AllowedAppsFrag allowedAppsFragment, boolean z, ArrayList<AppsListItem> arrayList) {
        super(0);
        this.this$0 = allowedAppsFragment;
        this.$allCheck = z;
        this.$list = arrayList;
    }

    @Override
    public final Object invoke() {
        // Needs the binding to exist when this runs on the UI thread.
        ViewBinding viewBinding = this.this$0.binding;
        Intrinsics.c(viewBinding);
        ((FragmentAllowedAppsBinding) viewBinding).allCheckSwitch.setChecked(this.$allCheck);
        this.this$0.showAppCount(this.$list.size());
        return Unit.INSTANCE;
    }
}

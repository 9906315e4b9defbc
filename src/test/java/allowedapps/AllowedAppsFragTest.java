/*
 * Tests the allowed-apps screen under Robolectric: three packages are installed in the shadow
 * package manager, the fragment is added, and the test waits until its list is loaded before
 * checking the order, the checked rows, the counter text and the allowed_apps preferences. One
 * test starts from a saved selection of one app and presses a row switch; the other starts with
 * nothing saved and presses the all switch.
 */
package allowedapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import io.tools.next.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ui.AppCompatActivityRef;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AllowedAppsFragTest {
    private ActivityController<AppCompatActivityRef> controller;
    private AppCompatActivityRef activity;
    private AllowedAppsFrag frag;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AppCompatActivityRef.class).setup();
        activity = controller.get();
        // Installed before the fragment opens so they appear in its list; the labels are added out
        // of order so the sort is tested.
        install("com.example.zeta", "Zeta");
        install("com.example.alpha", "Alpha");
        install("com.example.mid", "Mid");
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private SharedPreferences prefs() {
        return AppUtils.getPreferences(activity, "allowed_apps");
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 seconds), running main-looper tasks each round
     * so work posted there can finish; the last assert fails if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Adds the fragment synchronously, then waits for the progress bar to be GONE, which marks the
     * list as loaded.
     */
    private void open() throws InterruptedException {
        frag = new AllowedAppsFrag();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        waitFor(() -> frag.binding.progressBar.getVisibility() == View.GONE);
    }

    private String counter() {
        return frag.binding.appsCounter.getText().toString();
    }

    // A user press on a switch (the listeners ignore changes that are not presses).
    private static void press(CompoundButton button) {
        // setPressed makes the click count as a user press; performClick then toggles the switch.
        button.setPressed(true);
        button.performClick();
    }

    /**
     * Looks up the package's index in the fragment's own list instead of assuming a position; an
     * unknown package fails the test.
     */
    private int row(String packageName) {
        for (int i = 0; i < frag.apps.size(); i++) {
            if (frag.apps.get(i).packageName.equals(packageName)) return i;
        }
        throw new AssertionError(packageName);
    }

    @Test
    public void listsInstalledAppsByNameWithTheSavedSelectionAndSavesAChange() throws InterruptedException {
        // Saved state: only zeta selected, with isAllowed true.
        prefs().edit().putStringSet("apps", new HashSet<>(Collections.singletonList("com.example.zeta"))).putBoolean("isAllowed", true).apply();
        open();
        List<String> names = new ArrayList<>();
        for (AppsListItem item : frag.apps) names.add(item.app_name);
        // The device may list other packages, so only the three test labels are kept before
        // checking their alphabetical order.
        names.retainAll(Arrays.asList("Alpha", "Mid", "Zeta"));
        assertEquals(Arrays.asList("Alpha", "Mid", "Zeta"), names);
        assertTrue(frag.apps.get(row("com.example.zeta")).checked);
        assertFalse(frag.apps.get(row("com.example.alpha")).checked);
        // Only one app is checked, so the all switch must be off.
        assertEquals("1 apps use the VPN", counter());
        assertFalse(frag.binding.allCheckSwitch.isChecked());

        // Pressing alpha's row switch must raise the counter to 2 and save both packages with
        // isAllowed still true.
        View rowView = frag.binding.recycler.findViewHolderForAdapterPosition(row("com.example.alpha")).itemView;
        press((SwitchCompat) rowView.findViewById(R.id.allowed_apps_list_switch));
        waitFor(() -> "2 apps use the VPN".equals(counter()));
        // The save may land after the counter changes, so it is waited for separately.
        waitFor(() -> prefs().getStringSet("apps", Collections.emptySet()).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("com.example.zeta", "com.example.alpha")), prefs().getStringSet("apps", null));
        assertTrue(prefs().getBoolean("isAllowed", false));
    }

    @Test
    public void withNoSavedSelectionAllAreCheckedAndUncheckingAllWarns() throws InterruptedException {
        // With nothing saved every app counts as checked and the all switch starts on.
        open();
        assertTrue(frag.binding.allCheckSwitch.isChecked());
        assertEquals(frag.apps.size() + " apps use the VPN", counter());

        // Turning the all switch off must show the all_apps_will_use_vpn toast, drop the counter
        // to zero and save an empty set with isAllowed true.
        press(frag.binding.allCheckSwitch);
        assertEquals(activity.getString(R.string.all_apps_will_use_vpn), ShadowToast.getTextOfLatestToast());
        waitFor(() -> "0 apps use the VPN".equals(counter()));
        waitFor(() -> prefs().getBoolean("isAllowed", false));
        assertEquals(Collections.emptySet(), prefs().getStringSet("apps", null));
    }
}

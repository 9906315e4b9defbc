/*
 * Drives the battery-optimization prompt in a Robolectric activity. For each button it checks what
 * is stored under "battery_restriction_state", which settings intent starts, and whether the
 * prompt shows again. The helpers build the prompt, drain the main looper so the posted dialog
 * appears, and read ShadowAlertDialog's latest dialog. Clicks also drain the looper, so posted
 * click handlers finish before any assertion runs.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.DialogFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class BatteryPromptTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * An empty string means no choice has been stored.
     */
    private String state() {
        return AppUtils.getPreferences(activity).getString("battery_restriction_state", "");
    }

    /**
     * Building the prompt is enough to show it. If no new dialog appears, the latest dialog is
     * whichever was shown before, or null if none was.
     */
    private AlertDialog prompt() {
        new BatteryPrompt(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void disableStoresExcludedAndAsksForThisPackage() {
        AlertDialog dialog = prompt();
        assertTrue(dialog.isShowing());
        assertEquals("Disable", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("excluded", state());
        // The first intent asks about this package only, by way of a package: URI.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void disableFallsBackToGeneralSettingsThenToToast() {
        // With activity checking on, startActivity throws for intents that no activity resolves,
        // so the per-package request fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent general = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Settings";
        // Only the general settings screen resolves, so the click falls back to it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(general, info);
        click(prompt(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        // The fallback started, so no failure toast was needed.
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(general, "com.android.settings");
        // Clears the state written by the first click, so that the prompt shows again for the
        // second attempt.
        AppUtils.getPreferences(activity).edit().clear().commit();
        click(prompt(), AlertDialog.BUTTON_POSITIVE);
        // Neither intent resolves now, so both starts fail and the toast reports the failure.
        assertEquals("Failed, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doNotAskAgainStoresNeverAskAndNoDialogFollows() {
        AlertDialog dialog = prompt();
        click(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("never_ask", state());
        assertFalse(dialog.isShowing());
        // No new dialog was shown, so the latest dialog is still the old one.
        assertSame(dialog, prompt());
    }

    @Test
    public void dismissStoresNothingAndTheDialogComesAgain() {
        AlertDialog dialog = prompt();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        // The negative button leaves the state empty, so nothing suppresses the next prompt.
        assertEquals("", state());
        // A new dialog instance shows that the prompt was built again.
        assertNotSame(dialog, prompt());

        // Built without a negative action, the negative button only closes the dialog.
        AlertDialog plain = DialogFactory.createDialog(activity, "Title", null, "OK", "No", null, null, null, true, false, 0xE4);
        click(plain, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(plain.isShowing());
    }

    @Test
    public void noDialogWhenTheAppIsAlreadyExempt() {
        PowerManager power = activity.getSystemService(PowerManager.class);
        shadowOf(power).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        // Robolectric clears its dialog record between tests, so null here means this prompt
        // showed nothing.
        assertNull(prompt());
    }
}

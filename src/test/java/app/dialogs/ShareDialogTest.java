/*
 * Checks the share dialog's buttons. Copy places the displayed link on the clipboard. A target
 * button starts a chooser around a send intent restricted to that app's package, or shows a toast
 * naming the app when no activity can take it.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ui.AppCompatActivityRef;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private AppCompatActivityRef activity;
    private ShareDialog share;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivityRef.class).setup().get();
        share = new ShareDialog(activity);
        share.show();
    }

    @Test
    public void copyPutsTheLinkOnTheClipboardAndATargetGetsAChooser() {
        share.binding.copyBtn.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the link text the dialog shows.
        assertEquals(share.binding.linkTxt.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        share.binding.shareTelegram.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send intent inside the chooser is limited to the Telegram package.
        assertEquals("org.telegram.messenger", send.getPackage());
    }

    @Test
    public void aTargetThatCannotStartToastsItsName() {
        // With activity checking on, no WhatsApp activity resolves, so the start throws and the
        // toast names the missing app.
        shadowOf(activity.getApplication()).checkActivities(true);
        share.binding.shareWhatsapp.performClick();
        assertEquals("WhatsApp app not found", ShadowToast.getTextOfLatestToast());
    }
}

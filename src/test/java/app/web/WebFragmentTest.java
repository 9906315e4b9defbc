/*
 * Loads a WebFragment from its "title" and "url" arguments. It then checks that back presses go
 * back in the page's history before falling through, and that a page start arriving after the
 * fragment is removed does not throw.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.events.BackPressRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import ui.AppCompatActivityRef;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    @Test
    public void loadsTheUrlOfItsArgumentsAndBackGoesBackInThePageFirst() {
        AppCompatActivityRef activity = Robolectric.buildActivity(AppCompatActivityRef.class).setup().get();
        WebFragment frag = new WebFragment();
        Bundle args = new Bundle();
        args.putString("title", "FAQ");
        args.putString("url", "https://site.example/faqs");
        frag.setArguments(args);
        // commitNow creates the views at once, so the binding can be read on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();

        assertEquals("FAQ", frag.binding.title.getText().toString());
        ShadowWebView web = shadowOf(frag.binding.webView);
        assertEquals("https://site.example/faqs", web.getLastLoadedUrl());

        // A link followed inside the page.
        web.pushEntryToHistory("https://site.example/faqs");
        web.pushEntryToHistory("https://site.example/faqs#vpn");
        // With two history entries the page can go back, so the registered handler takes the press
        // and calls goBack once.
        assertTrue(BackPressRegistry.backPressHandler.onBackPressed());
        assertEquals(1, web.getGoBackInvocations());
        // After one goBack there is no earlier entry, so the handler returns false and lets the
        // press go on.
        assertFalse(BackPressRegistry.backPressHandler.onBackPressed());

        // A page start that comes after the screen is gone.
        WebViewClient client = web.getWebViewClient();
        WebView view = frag.binding.webView;
        activity.getSupportFragmentManager().beginTransaction().remove(frag).commitNow();
        // The test passes if this call, made on a removed fragment, does not throw.
        client.onPageStarted(view, "https://site.example/faqs#vpn", null);
    }
}

/*
 * Starts the app in Robolectric against a local backend, prints what the main screen shows and
 * renders it to a PNG. The backend listens on the port from the backend.port system property, or
 * 8080 if it is not set. MainActivity is launched through the package's launcher intent, and the
 * main looper is idled until the backend's categories arrive or about five seconds pass. The
 * visible texts, drawer titles and category count are then printed, and the decor view is drawn
 * into a bitmap. The backend is stopped in a finally block, so it is released even when a step
 * throws.
 */
package io.tools.next;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.core.AppState;

import backend.BackendServer;

import io.tools.activities.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import navdrawer.NavItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app here (`mvn -B test -Dtest=AppStart`): the backend replacement at the port of the
 * api_base_url setting, then MainActivity through the launcher intent. Prints the main screen's
 * visible texts and the drawer's items, and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Integer.getInteger reads the system property and falls back to 8080 if it is unset or
        // not a number.
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 8080));
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher intent gives the activity the same intent that a home-screen launch
            // would carry.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).create().start().resume().visible().get();
            // Waits at most 200 rounds of 25 ms for the categories. If they never arrive, the run
            // continues without failing and reports 0 categories.
            for (int i = 0; i < 200 && AppState.targets.isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One more idle runs any UI updates that were posted by the last load before the views
            // are read.
            shadowOf(Looper.getMainLooper()).idle();

            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("Main screen: " + String.join(" | ", texts));
            ListView drawer = activity.findViewById(R.id.navListView);
            List<String> items = new ArrayList<>();
            // Titles are read in adapter order, so the printed list matches the drawer's order
            // from top to bottom.
            for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
                items.add(((NavItem) drawer.getAdapter().getItem(i)).getTitle());
            }
            System.out.println("Drawer: " + String.join(" | ", items));
            System.out.println("Categories from the backend: " + AppState.targets.size());

            // If layout has not sized the root, the bitmap falls back to 480 by 800, because
            // createBitmap rejects zero dimensions.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth() > 0 ? root.getWidth() : 480, root.getHeight() > 0 ? root.getHeight() : 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target directory must already
            // exist or the stream constructor throws.
            File png = new File("target", "app-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /**
     * Walks the view tree depth-first in child order. isShown also checks ancestors, so a hidden
     * group prunes its whole subtree, and TextViews with empty text are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

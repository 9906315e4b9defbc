package ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

/** The app's activity base; {@code x} is its lifecycle, which bounds the event subscriptions. */
public class AppCompatActivityRef extends AppCompatActivity {
    public final Lifecycle x = getLifecycle();
}

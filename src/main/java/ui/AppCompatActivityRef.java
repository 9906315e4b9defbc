package ui;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activity base; its lifecycle bounds the event subscriptions. */
public class AppCompatActivityRef extends AppCompatActivity {
}

/*
 * Minimal activity that only sets the activity_test layout when created and has no other behavior.
 */
package io.tools.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.tools.next.R;

public final class TestActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_test);
    }
}

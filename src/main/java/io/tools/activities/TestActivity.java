package io.tools.activities;

import android.os.Bundle;

import f.g_2;

import io.tools.next.R;

/**
 * Activity that only shows the test layout.
 */
public final class TestActivity extends g_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_test);
    }
}

/*
 * An activity that schedules a callback after reading two boolean extras. While adReady is false,
 * the back button shows a "please wait" toast instead of closing the activity.
 */
package io.tools;

import android.os.Bundle;

import androidx.appcompat.widget.o_2;

import androidx.appcompat.app.AppCompatActivity;

import io.tools.next.R;

import oa.h_2;

import utils.AppUtils;

import ya.a_2;

import za.i_2;
import za.j_2;

public final class AdsActivity extends AppCompatActivity {
    public static final int placeholder = 0;
    public boolean adReady;

    @Override
    public final void onBackPressed() {
        // Back is swallowed only while adReady is false; afterwards normal back handling finishes
        // the activity.
        if (!this.adReady) {
            String string = getString(R.string.please_wait);
            i_2.e("getString(R.string.please_wait)", string);
            AppUtils.showToast(this, string, false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean mainVisible;
        boolean rewarded;
        super.onCreate(bundle);
        setContentView(R.layout.activity_ads);
        // Reset at every creation, so a recreated activity starts out blocking back presses again.
        this.adReady = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extras bundle or key defaults to false, so an intent with no extras uses
            // the 1500 delay.
            mainVisible = extras.getBoolean("isMainActivityVisible", false);
        } else {
            mainVisible = false;
        }
        Bundle rewardExtras = getIntent().getExtras();
        if (rewardExtras != null) {
            rewarded = rewardExtras.getBoolean("isRewarded", false);
        } else {
            rewarded = false;
        }
        // A callback with no arguments that runs its body inside a try block, records any
        // Throwable through o_2.b, and returns h_2.a.
        class DelayedAdCallback extends j_2 implements a_2 {
            public DelayedAdCallback(AdsActivity adsActivity, boolean rewarded) {
                super(0);
            }

            @Override
            public final Object a() {
                try {
                    int i = AdsActivity.placeholder;
                } catch (Throwable e) {
                    o_2.b(e);
                }
                return h_2.a;
            }
        }
        // Run right away when the main activity is visible, otherwise after a short delay.
        AppUtils.runDelayed(mainVisible ? 0L : 1500L, new DelayedAdCallback(this, rewarded));
        // The flag is set as soon as the callback is scheduled, not when it runs.
        this.adReady = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}

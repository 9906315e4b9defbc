package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads' RewardedAd: load answers on the main looper (see MobileAds);
 * show plays shown, impression, a reward of 1 "coins", dismissed.
 */
public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
        MobileAds.answerLoad(new RewardedAd(), callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Fixed reward here; the SDK takes the ad unit's setting.
        RewardItem item = new RewardItem() {
            public int getAmount() { return 1; }
            public String getType() { return "coins"; }
        };
        MobileAds.post(() -> MobileAds.playShow(callback, () -> listener.onUserEarnedReward(item)));
    }
}

/*
 * Manages two interstitial ad slots for one Activity. startLoading resets both slots, loads the
 * first and starts a countdown timer. Slot 0's success callback then loads slot 1, so the ads are
 * fetched in sequence. A loaded ad is shown automatically, or later through showAvailableAd, which
 * refuses when the second-to-last recorded show was under ten seconds ago. Each show appends to
 * AdManager's global history and sets the shared AdShowState flag, and the shown slot is emptied
 * for reloading.
 */
package ads;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.appcompat.widget.o_2;

import adstate.AdShowState;

import app.connect.DisconnectAdDismissed;
import app.connect.DisconnectAdResult;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.tools.activities.main.MainActivityState;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import oa.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import za.Intrinsics;

public final class InterstitialController {
    public final Activity activity;
    public final List<AdSlot<InterstitialAd>> slots;
    /**
     * When true, a failed load is not retried even if fewer than 15 retries have been made.
     */
    public boolean retryDisabled;
    /**
     * Set by startLoading. It is cleared by resetSlots, by the timer finishing, or by a tick that
     * finds an ad.
     */
    public boolean isLoading;
    /**
     * Read by the load callback: when true, a freshly loaded ad is shown at once unless another ad
     * is already showing.
     */
    public boolean autoShowEnabled;
    public String tag;
    public CountDownTimer timer;

    public InterstitialController(Activity activity) {
        this.activity = activity;
        this.slots = CollectionsKt.listOf(new AdSlot[]{new AdSlot(), new AdSlot()});
        this.autoShowEnabled = true;
        this.tag = "default";
    }

    public final boolean hasAnyAd() {
        return slots.get(0).ad != null || slots.get(1).ad != null;
    }

    public final void loadAd(AdSlot<InterstitialAd> adSlot) {
        Intrinsics.f("curAd", adSlot);
        // The slot's position goes to the callback, which uses it to decide whether to chain a
        // load of the second slot.
        int indexOf = slots.indexOf(adSlot);
        // State 2 marks a load in progress; the callback later sets 3 on success, or 4 once
        // retries end.
        adSlot.state = 2;
        adSlot.loadStartedAt = System.currentTimeMillis();
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", request, new InterstitialLoadCallback(indexOf, adSlot, this));
    }

    public final void log(String msg) {
        Intrinsics.f("msg", msg);
        AdManager.AdManagerHelper helper = AdManager.helper;
        String message = "MainAd: (" + this.tag + ") => " + msg;
        helper.getClass();
        AdManager.AdManagerHelper.log(message);
    }

    public final void resetSlots() {
        Iterable iterable = this.slots;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AdSlot slot : (Iterable<AdSlot>) iterable) {
            slot.getClass();
            slot.state = 1;
            slot.loadStartedAt = 0L;
            slot.ad = null;
            slot.retryCount = 0;
            arrayList.add(Unit.INSTANCE);
        }
        this.isLoading = false;
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void showAd(AdSlot<InterstitialAd> curAd) {
        MainActivityState.cleaner.getClass();
        // Shows are skipped while the main activity is not resumed; the slot keeps its ad for a
        // later attempt.
        if (!MainActivityState.resumed) {
            AdManager.helper.getClass();
            AdManager.AdManagerHelper.log("%% return ad show because of app is running in the background.");
            return;
        }
        int indexOf = this.slots.indexOf(curAd);
        Object obj;
        try {
            AdManager.helper.getClass();
            // The record is added before the show is attempted, so it counts toward the ten-second
            // check even if the show then fails.
            AdManager.showHistory.add(new AdShowRecord(System.currentTimeMillis()));
            AdShowState.isShowingAd = true;

            InterstitialAd ad = curAd.ad;
            if (ad != null) {
                ad.show(this.activity);
            }

            AdManager.AdManagerHelper.log("~~ Show (" + this.tag + ") inters i(" + indexOf + ") now. ~~ ");
            // The slot is emptied right after show is called, so hasAnyAd stops counting this ad
            // and the slot can be loaded again.
            curAd.state = 1;
            curAd.loadStartedAt = 0L;
            curAd.ad = null;
            curAd.retryCount = 0;
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = o_2.b(th);
        }
        Throwable errorThrowable = Result.a(obj);
        if (errorThrowable != null) {
            log("Couldn't show (" + this.tag + ") ad i(" + indexOf + ") | err " + errorThrowable.getMessage());
        }
    }

    public final void showAvailableAd() {
        boolean spam;
        AdManager.helper.getClass();
        ArrayList arrayList = AdManager.showHistory;
        int size = arrayList.size();
        // Example: if the second-to-last show was at 95 s and now is 100 s, the threshold is 90 s.
        // Since 95 > 90, the show is cancelled.
        if (2 <= size) {
            AdShowRecord regRec = (AdShowRecord) arrayList.get(arrayList.size() - 2);
            long currentTimeMillis = System.currentTimeMillis() - 10000;
            // The second to last ad was shown less than ten seconds ago
            if (regRec.shownAt > currentTimeMillis) {
                StringBuilder sb = new StringBuilder("Cancel Show Available Ad => It's a Spam Ad: ");
                sb.append("okTime: ");
                sb.append(currentTimeMillis / 1000);
                sb.append(" | ");
                sb.append("showedAt");
                sb.append(regRec.shownAt / 1000);
                sb.append(" | ");
                sb.append("delta: ");
                sb.append((regRec.shownAt - currentTimeMillis) / 1000);
                String sb2 = sb.toString();
                AdManager.AdManagerHelper.log(sb2);
                spam = true;
            } else {
                spam = false;
            }
        } else {
            spam = false;
        }
        if (spam) {
            return;
        }
        // Only the first slot holding an ad is considered; if it is not in state 3, the method
        // returns without trying the other slot.
        for (AdSlot<InterstitialAd> curAd : this.slots) {
            if (curAd.ad != null) {
                if (curAd.state != 3) {
                    return;
                }
                showAd(curAd);
                return;
            }
        }
        // Reached when neither slot holds an ad. ShowAvailableAdAction and showPreviousAds check
        // for an ad before calling this method.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final CountDownTimer startLoading(String tag, boolean autoShow, long totalTime, Function2<? super Long, ? super Boolean, Unit> onTickListener, Function1<? super Boolean, Unit> onFinish) {
        Intrinsics.f("onTickListener", onTickListener);
        Intrinsics.f("onFinish", onFinish);

        resetSlots();
        this.tag = tag;
        this.isLoading = true;
        this.autoShowEnabled = autoShow;
        log("Start loading ads (cold load)| total_time (" + totalTime + ")");
        // Only slot 0 is requested here; slot 1 is loaded from slot 0's success callback.
        loadAd(this.slots.get(0));
        kotlin.jvm.internal.Ref.LongRef elapsed = new kotlin.jvm.internal.Ref.LongRef();

        InterstitialController timerCtr = this;
        // The timer gets this controller, so a tick can cancel it as soon as either slot has an
        // ad.
        this.timer = new AdCountdownTimer(totalTime, elapsed, timerCtr, onTickListener, onFinish).start();

        return this.timer;
    }

    public static CountDownTimer startLoadingDefault(InterstitialController controller, String tag, long totalTime, DisconnectAdResult onTick, DisconnectAdDismissed onFinish, int defaults) {
        // Bit flags choose the arguments. Bit 2 turns auto-show on, bit 4 replaces totalTime with
        // 10000 ms, and bits 8 and 16 swap in the default listeners. For example, defaults 6
        // auto-shows with a 10 s limit and the given listeners.
        return controller.startLoading(tag, (defaults & 2) != 0, (defaults & 4) != 0 ? 10000L : totalTime,
                (defaults & 8) != 0 ? DefaultTickListener.INSTANCE : onTick,
                (defaults & 16) != 0 ? DefaultFinishListener.INSTANCE : onFinish);
    }

}

/*
 * Builds and shows, from its constructor, the dialog that offers a rewarded ad for a server, plus
 * a loading dialog used while the ad loads. Watch resets the shared ServerPanelHelper's flags,
 * starts a load with an AdLoadCallback, swaps the offer dialog for the loading dialog and
 * subscribes a RewardResultListener tied to this instance. Cancel on the loading dialog marks the
 * helper dismissed and unsubscribes that listener, so a late ad is not shown. If the layout lacks
 * any of its three views, the constructor throws before showing anything.
 */
package app.rewardedads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.button.MaterialButton;

import utils.AppUtils;
import server.ServerData;
import app.databinding.ServerItemBinding;
import app.dialogs.LoadingDialog;
import events.AdController;
import app.events.BackPressRegistry;

import io.tools.models.api.Server;
import io.tools.next.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ping.TargetsFragment;

@SuppressLint({"InflateParams"})
public final class RewardedAdDialog {
    public final AlertDialog dialog;
    public final LoadingDialog loadingDialog;

    public RewardedAdDialog(Context ctx, final ServerItemBinding binding, final Server cur, final int serverId, final int catId) {
        this.loadingDialog = new LoadingDialog((Activity) ctx, "Loading Rewarded Ad \n Please wait ...", "Cancel", new Function0() {
            @Override
            public final Object invoke() {
                // The anonymous class reads the dialog field only when Cancel is pressed, by which
                // time the constructor has assigned it.
                ServerPanelHelper oldFragment = TargetsFragment.sharedPanelHelper;
                if (oldFragment != null)
                    oldFragment.dismissed = true;
                // The cancelled attempt's ad is never shown, so its listener leaves the bus now.
                BackPressRegistry.eventBus.listeners.removeIf(l -> l instanceof RewardResultListener && ((RewardResultListener) l).dialog == RewardedAdDialog.this);
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        this.dialog = new AlertDialog.Builder(ctx).create();
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_see_ads, null, false);
        // missingId always holds the id about to be looked up, so a null lookup makes the
        // exception below name that view; a layout without watchBtn, for example, reports
        // watchBtn.
        int missingId = R.id.back;
        TextView back = (TextView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            missingId = io.ovpn.R.id.message;
            if ((TextView) ViewBindings.findChildViewById(view, io.ovpn.R.id.message) != null) {
                missingId = R.id.watchBtn;
                MaterialButton watchBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.watchBtn);
                if (watchBtn != null) {
                    final FrameLayout root = (FrameLayout) view;
                    AppUtils.onClick(back, new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        }
                    });
                    AppUtils.onClick(watchBtn, new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            try {
                                ServerData sData = ServerData.instance;
                                if (sData != null) {
                                    // Any throwable from setEnabled is caught, so the ad load
                                    // below still starts.
                                    sData.setEnabled(false);
                                    Unit unit = Unit.INSTANCE;
                                }
                            } catch (Throwable th) {
                                ResultKt.createFailure(th);
                            }
                            ServerPanelHelper oldFragment = TargetsFragment.sharedPanelHelper;
                            if (oldFragment != null) {
                                // Both flags are cleared for the new attempt: rewardEarned so
                                // results carry false until a reward comes, and dismissed so
                                // onAdLoaded shows the ad again after an earlier cancel.
                                oldFragment.rewardEarned = false;
                                oldFragment.dismissed = false;
                                Activity activity = oldFragment.activity;
                                AdRequest.Builder builder = new AdRequest.Builder();
                                // With no shared helper no load starts, yet the loading dialog is
                                // still shown and the listener registered below.
                                RewardedAd.load(activity, "ca-app-pub-0000000000000000/0000000000", builder.build(),
                                        new AdLoadCallback(oldFragment, serverId, catId));
                            }
                            dialog.dismiss();
                            LoadingDialog loading = loadingDialog;
                            try {
                                Dialog shown = loading.dialog;
                                shown.show();
                                Unit unit = Unit.INSTANCE;
                            } catch (Throwable th) {
                                ResultKt.createFailure(th);
                            }
                            // The listener holds this instance, which is how Cancel finds and
                            // removes it.
                            AdController.register(BackPressRegistry.eventBus, null, new RewardResultListener(cur, binding, serverId, RewardedAdDialog.this), 3);
                            return Unit.INSTANCE;
                        }
                    });
                    this.dialog.setView(root);
                    Window win = this.dialog.getWindow();
                    if (win != null) {
                        win.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    this.dialog.setCancelable(true);
                    this.dialog.show();
                    return;
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * A coroutine body run at start-up. It fetches the init config and the server categories from the
 * backend and writes the config into two preference stores. It then flattens every category's
 * servers into one list, kept in AppState beside the categories. Both requests use execute, so
 * they block the coroutine's thread and must not run on the main thread. create builds a fresh
 * copy for each launch, and invoke runs it at once.
 */
package init;

import android.content.Context;

import ads.AdsSettings;

import api.ApiService;
import api.ApiConfig;

import app.core.AppState;

import io.tools.activities.main.MainActivityPresenter;
import io.tools.models.api.InitAppBody;
import io.tools.models.api.TargetModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import utils.AppUtils;

/**
 * The start-up job: fetches the app config and the categories of servers, and stores each value
 * where the app reads it.
 */
public final class InitTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivityPresenter presenter;

    public InitTask(MainActivityPresenter presenter, Continuation<? super InitTask> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitTask(presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((InitTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in on resumption is thrown before any work starts.
        ResultKt.throwOnFailure(obj);
        try {
            ApiService service = ApiConfig.getService();
            // The config request completes before the categories request starts, since both calls
            // are synchronous.
            InitAppBody body = service.init().execute().body();
            List<TargetModel> categories = service.categories().execute().body();
            Context ctx = presenter.activity.getApplicationContext();
            InitAppBody.Configs configs = body.getConfigs();
            InitAppBody.Configs.AdsConfig ads = configs.getAds();
            // show_ads goes to the ad settings' own preferences, not the default ones. A missing
            // ads block and a null flag both store false.
            new AdsSettings(ctx).prefs.edit()
                    .putBoolean("show_ads", ads != null && Boolean.TRUE.equals(ads.getShow_ads()))
                    .apply();
            // A missing disconnect wait time falls back to 5000 ms.
            AppUtils.getPreferences(ctx).edit()
                    .putString("token", body.getToken())
                    .putBoolean("show_battery_alert", configs.getShow_battery_alert())
                    .putLong("main_ad_wait_time", configs.getMain_ad_wait_time())
                    .putLong("disconnect_ad_wait_time", configs.getDisconnect_ad_wait_time() != null ? configs.getDisconnect_ad_wait_time() : 5000L)
                    .putString("telegram_channel", configs.getTelegram_channel())
                    .putString("main_rewarded_ad_type", configs.getMain_rewarded_ad_type())
                    .putString("main_banner_type", configs.getMain_banner_type())
                    .putBoolean("tunnel_self", configs.getTunnel_self())
                    .putLong("suppress_after", configs.getSuppress_after())
                    .putInt("share_after", configs.getShare_after())
                    .putBoolean("show_open_ad", ads != null && Boolean.TRUE.equals(ads.getShow_open_ad()))
                    .apply();
            // For example, categories holding 3 and 2 servers give a list of 5, in category order.
            List servers = new ArrayList<>();
            for (TargetModel category : categories) {
                servers.addAll(category.getServers());
            }
            // Both are set only after the preferences were written, and only when no earlier step
            // threw.
            AppState.servers = servers;
            AppState.targets = categories;
        } catch (IOException e) {
            // Rethrown unchanged, so it reaches the job's error handler.
            ResultKt.throwOnFailure(ResultKt.createFailure(e));
        }
        return Unit.INSTANCE;
    }
}

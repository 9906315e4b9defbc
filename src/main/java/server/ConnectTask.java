package server;

import android.net.VpnService;

import app.core.AppState;
import app.events.BackPressRegistry;

import events.ConnectMode;
import events.VpnPermissionCallback;

import io.tools.models.api.Server;
import io.tools.models.api.ServerCostTypes;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import state.ConnectRequest;

import utils.AppUtils;

/**
 * The connect job: picks the server (the asked one, or in automatic mode the least used free one
 * that is enabled and not full), asks for the VPN permission when it is missing, then starts the
 * tunnel. A failure is thrown with a JSON message whose "action" the error handler shows.
 */
public final class ConnectTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ServerData controller;
    public final ConnectRequest request;

    public ConnectTask(ServerData controller, ConnectRequest request, Continuation<? super ConnectTask> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same controller and request.
        return (Continuation<Unit>) (Continuation) new ConnectTask(controller, request, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The body never suspends, so its return value is the job's result.
        return ((ConnectTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed in on resume before any work starts.
        ResultKt.throwOnFailure(obj);
        Server chosen = null;
        // In automatic mode a later server replaces the choice only with strictly lower usage, so
        // ties keep the earliest. Usages 5, 3, 3 pick the first 3.
        for (Server server : AppState.servers) {
            if (request.mode == ConnectMode.auto) {
                if ("enabled".equals(server.getState()) && !server.is_full() && server.getCostType() == ServerCostTypes.free
                        && (chosen == null || server.getUsage() < chosen.getUsage())) {
                    chosen = server;
                }
            } else if (server.getSid() == request.sid) {
                chosen = server;
            }
        }
        if (chosen == null) {
            // Reached by an unknown id, or in automatic mode when no free, enabled, not-full
            // server exists.
            throw new IllegalStateException("{\"action\":\"No server available\"}");
        }
        // prepare returns an intent while the permission is missing, and null once it is granted.
        if (VpnService.prepare(controller.context) != null) {
            // The connect goes on once the permission is granted.
            controller.pendingRequest = request;
            // The permission callbacks are always called on the main thread.
            AppUtils.runOnUiThread(() -> {
                for (VpnPermissionCallback callback : BackPressRegistry.permissionRequests.active()) {
                    callback.prepareVPNService();
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }
        // Cleared because this request is now being served.
        controller.pendingRequest = null;
        controller.connect(chosen);
        return Unit.INSTANCE;
    }
}

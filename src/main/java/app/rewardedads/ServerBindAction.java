/*
 * Wraps one ServerBinder.bind call for a server and its row binding as a no-argument Kotlin
 * function, so a timer task can hand the rebind to the UI thread.
 */
package app.rewardedads;

import app.databinding.ServerItemBinding;
import app.render.ServerBinder;

import io.tools.models.api.Server;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServerBindAction extends Lambda implements Function0 {
    public final Server server;
    public final ServerItemBinding binding;

    public ServerBindAction(Server server, ServerItemBinding binding) {
        super(0);
        this.server = server;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        ServerBinder.bind(server, binding);
        return Unit.INSTANCE;
    }
}

package server;

import app.connect.DisconnectFailureHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A failed connect job: the attempt is no longer under way, and the error goes to the handler. */
public final class ConnectFailureCallback extends Lambda implements Function1 {
    public final ServerData controller;
    public final DisconnectFailureHandler handler;

    public ConnectFailureCallback(ServerData controller, DisconnectFailureHandler handler) {
        // Arity 1: the one argument is the error.
        super(1);
        this.controller = controller;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object error) {
        // Cleared before the handler runs, so the handler already sees no connect under way.
        controller.state.active = false;
        handler.invoke(error);
        return Unit.INSTANCE;
    }
}

package androidx.appcompat.widget;

import io.tools.models.api.Server;

import kotlin.ResultKt;

/**
 * Statics that R8 merged under this name: {@code b} and {@code h} are kotlin.ResultKt's
 * createFailure and throwOnFailure; {@code c} is the app's server title on the connect screen.
 */
public final class o_2 {
    public static Object b(Throwable exception) { return ResultKt.createFailure(exception); }
    public static void h(Object result) { ResultKt.throwOnFailure(result); }

    // The server's name, or what stands for it before a session has one.
    public static String c(Server server) {
        return server != null ? server.getName() : "Best server";
    }

    // The category kind (not a country) does not change the text.
    public static String c(Server server, boolean notCountry) {
        return c(server);
    }
}

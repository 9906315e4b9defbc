package androidx.appcompat.widget;

import kotlin.ResultKt;

/** Made-up name of kotlin.ResultKt: {@code failure} is createFailure. */
public final class ErrorLogger {
    public static Object failure(Throwable exception) { return ResultKt.createFailure(exception); }
}

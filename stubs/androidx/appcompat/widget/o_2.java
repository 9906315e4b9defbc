package androidx.appcompat.widget;

import kotlin.ResultKt;

/** Short name for kotlin.ResultKt: {@code b} is createFailure and {@code h} throwOnFailure. */
public final class o_2 {
    public static Object b(Throwable exception) { return ResultKt.createFailure(exception); }
    public static void h(Object result) { ResultKt.throwOnFailure(result); }
}

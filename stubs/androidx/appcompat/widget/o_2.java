package androidx.appcompat.widget;

import kotlin.ResultKt;

/** R8 name of kotlin.ResultKt: {@code b} is createFailure, {@code h} is throwOnFailure. */
public final class o_2 {
    public static Object b(Throwable exception) { return ResultKt.createFailure(exception); }
    public static void h(Object result) { ResultKt.throwOnFailure(result); }
}

package za;

import kotlin.jvm.internal.Intrinsics;

/** Short name for kotlin.jvm.internal.Intrinsics; the String argument comes first. */
public final class i_2 {
    public static void f(String name, Object value) { Intrinsics.checkNotNullParameter(value, name); }
    public static void e(String expression, Object value) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void c(Object value) { Intrinsics.checkNotNull(value); }
    public static void k(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}

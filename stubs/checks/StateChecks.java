package checks;

/**
 * R8 name of the enum-unboxing null check (kotlin.jvm.internal.Intrinsics.checkNotNullParameter on
 * an enum that R8 unboxed to an int): an int is never null, so the check does nothing.
 */
public final class StateChecks {
    public static void checkState(String name, int value) { }
}

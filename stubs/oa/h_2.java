package oa;

/** Short name for kotlin.Unit: {@code a} is kotlin.Unit.INSTANCE. */
public final class h_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}

package oa;

/** R8 name of kotlin.Unit: {@code a} is kotlin.Unit.INSTANCE. */
public final class h_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}

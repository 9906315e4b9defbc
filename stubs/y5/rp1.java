package y5;

/** Stand-in for Google Mobile Ads internals: whether launchers may be gated by flags at all (yes here). */
public final class rp1 {
    public static boolean a() { return true; }
}

package e6;

/**
 * Stand-in for Google Mobile Ads / measurement internals: a numeric flag, reached through its
 * static instance {@code s}; {@code zza_4()} gives the flag and {@code a()} its value (no value is
 * configured here, so 0).
 */
public final class ka_2 {
    public static final ka_2 s = new ka_2();

    public ka_2 zza_4() { return this; }

    public long a() { return 0L; }
}

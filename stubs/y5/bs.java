package y5;

/** Stand-in for Google Mobile Ads internals: the flags that gate each launcher type (all on here). */
public final class bs {
    public static final ur b = new ur(Boolean.TRUE);
    public static final ur c = new ur(Boolean.TRUE);
    public static final ur d = new ur(Boolean.TRUE);
    public static final ur e = new ur(Boolean.TRUE);
}

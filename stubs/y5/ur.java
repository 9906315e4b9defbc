package y5;

/** Stand-in for Google Mobile Ads internals: an on/off flag; {@code d()} gives its value. */
public final class ur {
    private final Object value;

    public ur(Object value) { this.value = value; }

    public Object d() { return value; }
}

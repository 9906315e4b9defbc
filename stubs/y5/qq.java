package y5;

/** Stand-in for Google Mobile Ads internals: a flag read through v4.p, with its default value. */
public final class qq {
    public final Object defaultValue;

    public qq(Object defaultValue) { this.defaultValue = defaultValue; }
}

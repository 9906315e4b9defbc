package y5;

/** Stand-in for Google Mobile Ads internals: a work queue object, told its kind at construction. */
public final class ql0 {
    public final int kind;

    public ql0(int kind) { this.kind = kind; }
}

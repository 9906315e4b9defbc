package y5;

/** Stand-in for Google Mobile Ads internals: a consumer of one item. */
public interface ir0 {
    void f(Object item);
}

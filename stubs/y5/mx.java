package y5;

/** Stand-in for Google Mobile Ads internals: an item that Helpers.f runs through {@code c()}. */
public interface mx {
    void c();
}

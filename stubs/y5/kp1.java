package y5;

/**
 * Stand-in for Google Mobile Ads internals: a launcher; {@code h} prepares it, {@code k} sets its
 * flags and {@code N} the URL it opens.
 */
public interface kp1 {
    void h();

    void k(int flags);

    void N(String url);
}

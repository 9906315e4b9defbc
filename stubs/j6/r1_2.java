package j6;

/** Stand-in for Google Mobile Ads / measurement internals: a lookup of a string by key, with a value. */
public interface r1_2 {
    String a(String key, String value);
}

package x2;

/** Stand-in for Glide's load Options (Glide is not on the classpath here); no member is called. */
public final class h_2 {
}

package z2;

/** Stand-in for Glide's engine Resource (Glide is not on the classpath here); no member is called. */
public interface w_2 {
}

package l3;

import x2.h_2;
import z2.w_2;

/**
 * Stand-in for Glide's ResourceTranscoder (Glide is not on the classpath here; {@code d} is
 * transcode): turns one resource into another under the given options.
 */
public interface c_2 {
    w_2 d(w_2 resource, h_2 options);
}

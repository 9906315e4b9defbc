package j6;

import java.util.Collections;
import java.util.List;

/** Stand-in for Google Mobile Ads / measurement internals: a holder of a list of defaults (none here). */
public final class t1_2 {
    public static final List a = Collections.emptyList();
}

package y5;

/**
 * Stand-in for Google Mobile Ads internals: flag definitions; {@code P6} is the pattern a custom-tab
 * URL must match whole (here: any http or https URL).
 */
public final class xq {
    public static final qq P6 = new qq("https?://.*");
}

package v4;

/** Stand-in for Google Mobile Ads internals: an ad request whose {@code J} is the URL to open. */
public class s3_2 {
    public String J;
}

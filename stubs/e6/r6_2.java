package e6;

/** Stand-in for Google Mobile Ads / measurement internals: an immutable byte string. */
public final class r6_2 {
    private final byte[] bytes;

    public r6_2(byte[] bytes) { this.bytes = bytes.clone(); }

    /** The number of bytes. */
    public int g() { return bytes.length; }

    /** The byte at {@code index}. */
    public byte e(int index) { return bytes[index]; }
}

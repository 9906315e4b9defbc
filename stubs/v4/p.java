package v4;

import y5.qq;

/**
 * Stand-in for Google Mobile Ads internals: the global holder {@code d}, whose flag reader
 * {@code c} answers each flag ({@code a}) with the flag's default, as nothing configures it here.
 */
public final class p {
    public static final p d = new p();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(qq flag) { return flag.defaultValue; }
    }
}

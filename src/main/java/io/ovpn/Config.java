/*
 * Singleton holding one constant flag, openvpn3, fixed at false.
 */
package io.ovpn;

public final class Config {
    public static final boolean openvpn3 = false;
    public static final Config INSTANCE = new Config();

    private Config() {
    }
}

/*
 * Connection lifecycle states passed through the VPN status and state callbacks;
 * ConnectStatusAction acts only on Connected.
 */
package app.connect;

public enum ConnectionState {
    Ready,
    Connecting,
    Connected,
    Failed,
    Disconnected,
    None,
    Disconnecting,
    Waiting
}

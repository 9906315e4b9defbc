/*
 * Callbacks for preparing the VPN service and for a granted permission; MainFrag forwards each
 * grant to them.
 */
package events;

public interface VpnPermissionCallback {
    void prepareVPNService();

    void onPermissionGranted();
}

package de.blinkt.openvpn.core;

/**
 * Stand-in for the OpenVPN module's service (the module is not served here, and a tunnel is a
 * device): the notification's title and small icon that the app sets.
 */
public class OpenVPNService {
    public static String notification_title;
    public static int notif_small_icon;
}

package de.blinkt.openvpn.core;

import android.app.Application;

/** Stand-in for the OpenVPN module's application base class (the module is not served here). */
public class ICSOpenVPNApplication extends Application {
}

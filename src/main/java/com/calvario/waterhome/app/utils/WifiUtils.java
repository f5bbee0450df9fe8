/*
 * Reads the name of the Wi-Fi network the device is connected to, in a form ready to show.
 */
package com.calvario.waterhome.app.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi helpers.
 */
public class WifiUtils {

    /**
     * The value getSSID returns when no network name is available.
     */
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private WifiUtils() {
    }

    /**
     * The connected Wi-Fi's name without the quotes the system puts around it, or "" when not
     * connected.
     */
    public static String getWifiName(Context context) {
        // The application context is used for the system service, so no Activity is held.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // Every case without a usable name becomes "", so callers need only one check.
        if (info == null || info.getSSID() == null || UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        // For example, a reported "MyNet" with its quotes becomes MyNet. Quotes inside a name are
        // removed too.
        return info.getSSID().replace("\"", "");
    }
}

package com.hiflying.smartlink;

import android.content.Context;

/**
 * Stand-in for the SmartLink library's linker interface (a plain stand-in, not a rebuild of the
 * library): hands a Wi-Fi name and password to a module that is not on the network yet.
 */
public interface ISmartLinker {

    /**
     * Milliseconds to wait for a module before onTimeOut.
     */
    void setTimeoutPeriod(int timeoutPeriod);

    void setOnSmartLinkListener(OnSmartLinkListener listener);

    void start(Context context, String password, String ssid);

    void stop();

}

package com.hiflying.smartlink;

/**
 * Stand-in for the SmartLink library's linked-module record (a plain stand-in, not a rebuild of
 * the library): the MAC and IP address the module reported.
 */
public class SmartLinkedModule {

    private final String mac;
    private final String ip;

    public SmartLinkedModule(String mac, String ip) {
        this.mac = mac;
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

}

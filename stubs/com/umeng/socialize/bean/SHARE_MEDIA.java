package com.umeng.socialize.bean;

/**
 * Stand-in for the share service's platform list (a plain stand-in, not a rebuild of the
 * service): only the platforms the app offers.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}

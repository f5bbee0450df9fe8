package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the share service's central object (a plain stand-in, not a rebuild of the
 * service): keeps the last shared content and platform, and the intent the WeChat callback came
 * back with, so tests can see them.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMImage lastImage;
    private SHARE_MEDIA lastPlatform;
    private Intent lastWXCallback;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Shares here finish without leaving the app, so no activity result is awaited.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    void onShared(UMImage image, SHARE_MEDIA platform) {
        lastImage = image;
        lastPlatform = platform;
    }

    /**
     * Called by the WeChat callback activity with the intent it was started with.
     */
    public void onWXCallback(Intent intent) {
        lastWXCallback = intent;
    }

    public UMImage getLastImage() {
        return lastImage;
    }

    public SHARE_MEDIA getLastPlatform() {
        return lastPlatform;
    }

    public Intent getLastWXCallback() {
        return lastWXCallback;
    }

}

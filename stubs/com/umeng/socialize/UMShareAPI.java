package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the share service's central object (a plain stand-in, not a rebuild of the
 * service): keeps the last shared content and the intent the WeChat callback came
 * back with, so tests can see them.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMImage lastImage;
    private Intent lastWXCallback;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Shares here finish without leaving the app, so no activity result is awaited.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    void onShared(UMImage image) {
        lastImage = image;
    }

    /**
     * Called by the WeChat callback activity with the intent it was started with.
     */
    public void onWXCallback(Intent intent) {
        lastWXCallback = intent;
    }

    /**
     * This getter and getLastWXCallback exist only in this stub; the service offers no way to read
     * back shared content.
     */
    public UMImage getLastImage() {
        return lastImage;
    }

    public Intent getLastWXCallback() {
        return lastWXCallback;
    }

}

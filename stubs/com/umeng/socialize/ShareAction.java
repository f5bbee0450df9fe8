package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the share service's share builder (a plain stand-in, not a rebuild of the
 * service). open() shares to the first platform of the display list as if the user picked it:
 * UMShareAPI keeps the content, and the listener gets onStart, then onResult, on the
 * main thread.
 */
public class ShareAction {

    private final Activity activity;
    private UMImage image;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This stub never calls onError or onCancel, whereas the service reports failed and cancelled
     * shares through them.
     */
    public void open() {
        if (displayList.length == 0) {
            return;
        }
        final SHARE_MEDIA platform = displayList[0];
        UMShareAPI.get(activity).onShared(image);
        if (listener == null) {
            return;
        }
        final UMShareListener callback = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                callback.onResult(platform);
            }
        });
    }

}

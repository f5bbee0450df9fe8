package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the share service's image content (a plain stand-in, not a rebuild of the
 * service): holds the bitmap; a thumbnail is taken and not kept.
 */
public class UMImage {

    private final Bitmap bitmap;

    /**
     * Only the bitmap form exists here; the service's UMImage also takes a URL, a file, a resource
     * or bytes.
     */
    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

}

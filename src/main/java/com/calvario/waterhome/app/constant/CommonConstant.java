/*
 * Holds values the whole app reads. The download path is computed from the app's context when the
 * class is first loaded, so its first use is tied to the application's startup.
 */
package com.calvario.waterhome.app.constant;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

/**
 * Constants shared across the app.
 */
public class CommonConstant {

    /**
     * Folder the app update is downloaded to: the app's own external files folder "Download"
     * (no storage permission needed; the install provider's paths file shares it as
     * external-files-path "Download/"). Read once the application has initialised Utils.
     */
    public static final String PATH_SAVE = Utils.getApp()
            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    /**
     * Private, so this holder of constants is never instantiated.
     */
    private CommonConstant() {
    }
}

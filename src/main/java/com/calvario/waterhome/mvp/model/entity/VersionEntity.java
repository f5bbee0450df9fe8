/*
 * Holds the server's latest-version details for the settings screen's update check. Gson fills the
 * fields; there are no setters.
 */
package com.calvario.waterhome.mvp.model.entity;

/**
 * The newest app version the server offers: versionCode is compared with the installed app's,
 * versionName and versionMsg are shown in the update dialog, downloadUrl is the full address of
 * the package file.
 */
public class VersionEntity {

    /**
     * 0 when missing, so it never beats an installed versionCode of 1 or more.
     */
    private int versionCode;
    private String versionName;
    private String versionMsg;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionMsg() {
        return versionMsg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}

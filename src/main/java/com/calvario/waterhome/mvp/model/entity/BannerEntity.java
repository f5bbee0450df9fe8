package com.calvario.waterhome.mvp.model.entity;

/**
 * One banner picture of a banner type (the ad screen, the device list...): the picture's address
 * in image, a title, and the web address in url that the banner links to.
 */
public class BannerEntity {

    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}

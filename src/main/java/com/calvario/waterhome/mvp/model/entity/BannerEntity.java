/*
 * Holds one banner's picture address, filled by Gson; without a setter the app only reads it.
 */
package com.calvario.waterhome.mvp.model.entity;

/**
 * One banner picture of a banner type (the ad screen, the device list...): the picture's address
 * in image.
 */
public class BannerEntity {

    private String image;

    public String getImage() {
        return image;
    }
}

/*
 * Holds one side-menu item parsed by Gson; the fields are read-only, and menuType decides how url
 * is used.
 */
package com.calvario.waterhome.mvp.model.entity;

/**
 * One item of the side menu. Type 1 opens a screen of the app named by url (a key such as
 * "device_manage", "setting" or "feedback"); type 2 opens url, a web address, with menuTitle as
 * the page title.
 */
public class MenuEntity {

    /**
     * 0 when the key is missing, which matches neither 1 nor 2.
     */
    private int menuType;
    private String menuTitle;
    private String url;

    public int getMenuType() {
        return menuType;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getUrl() {
        return url;
    }
}

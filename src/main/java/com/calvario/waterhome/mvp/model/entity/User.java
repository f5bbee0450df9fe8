/*
 * Holds one entry of the paged users list. Gson maps the JSON keys to the fields, renaming only
 * "avatar_url"; nothing here can be changed after parsing.
 */
package com.calvario.waterhome.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the /users list: id (the list is paged by the last id seen), login name and the
 * address of the avatar picture (JSON key "avatar_url").
 */
public class User {

    private int id;
    private String login;
    @SerializedName("avatar_url")
    private String avatarUrl;

    /**
     * UserPresenter sends the last entry's id as the start of the next page.
     */
    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}

/*
 * Holds the profile values the personal info screen shows, read-only after Gson fills them.
 * Missing keys leave 0 or null, which for gender matches "not set".
 */
package com.calvario.waterhome.mvp.model.entity;

/**
 * The user's profile as the personal info screen edits it. gender: 1 male, 2 female (0 not set);
 * birthday "year-month-day", e.g. "1990-5-7"; height in cm and weight in kg; sportType, bodyType
 * and dietType: 1 more, 2 general, 3 less.
 */
public class UserEntity {

    private int gender;
    private String birthday;
    /**
     * Whole units only, e.g. 175 cm; 0 when not given.
     */
    private int height;
    private int weight;
    private int sportType;
    private int bodyType;
    /**
     * Same 1 to 3 scale as sportType and bodyType; 0 when absent.
     */
    private int dietType;

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getSportType() {
        return sportType;
    }

    public int getBodyType() {
        return bodyType;
    }

    public int getDietType() {
        return dietType;
    }
}

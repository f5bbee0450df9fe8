/*
 * Carries one device model between screens. Gson fills it from the server, and Parcelable lets it
 * travel in an intent. writeToParcel and the Parcel constructor must use the same field order;
 * CREATOR rebuilds instances on the receiving side.
 */
package com.calvario.waterhome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device model of a series. The model picker hands it back to the bind screen in an intent,
 * hence Parcelable; modelNo becomes the device number the binding sends.
 */
public class ModelEntity implements Parcelable {

    private String modelName;
    private String modelNo;

    public String getModelName() {
        return modelName;
    }

    public String getModelNo() {
        return modelNo;
    }

    /**
     * Needed alongside the Parcel constructor so Gson and plain callers can still create an empty
     * instance.
     */
    public ModelEntity() {
    }

    /**
     * Reads in writeToParcel's order, modelName then modelNo; swapping either side would swap the
     * two strings.
     */
    protected ModelEntity(Parcel in) {
        this.modelName = in.readString();
        this.modelNo = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.modelName);
        dest.writeString(this.modelNo);
    }

    /**
     * Android finds this static field by name when unparcelling; it must stay public static and be
     * called CREATOR.
     */
    public static final Creator<ModelEntity> CREATOR = new Creator<ModelEntity>() {
        @Override
        public ModelEntity createFromParcel(Parcel source) {
            return new ModelEntity(source);
        }

        @Override
        public ModelEntity[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new ModelEntity[size];
        }
    };
}

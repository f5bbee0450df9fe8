/*
 * Carries one device series between screens. Gson fills it from the server, and Parcelable lets it
 * ride in an intent. The int id is written before the name and must be read back in the same
 * order; CREATOR rebuilds the object on the receiving side.
 */
package com.calvario.waterhome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device series of a brand. The series picker hands it back to the bind screen in an intent,
 * hence Parcelable; seriesId then selects the series' models.
 */
public class SeriesEntity implements Parcelable {

    private int seriesId;
    private String seriesName;

    public int getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    /**
     * Kept next to the Parcel constructor so an empty instance can still be created, e.g. by Gson.
     */
    public SeriesEntity() {
    }

    /**
     * readInt must come before readString, as writeToParcel writes them; reading the name first
     * would misread the parcel.
     */
    protected SeriesEntity(Parcel in) {
        this.seriesId = in.readInt();
        this.seriesName = in.readString();
    }

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.seriesId);
        dest.writeString(this.seriesName);
    }

    /**
     * Android looks this field up by name to rebuild instances; it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<SeriesEntity> CREATOR = new Creator<SeriesEntity>() {
        @Override
        public SeriesEntity createFromParcel(Parcel source) {
            return new SeriesEntity(source);
        }

        @Override
        public SeriesEntity[] newArray(int size) {
            // Empty slots of the requested size, filled by the framework.
            return new SeriesEntity[size];
        }
    };
}

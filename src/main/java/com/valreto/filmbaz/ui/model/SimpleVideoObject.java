/*
 * Parcelable pair of a name and a video string; equality and the hash depend on both.
 * writeToParcel writes name and then video, and the Parcel constructor reads them back in that
 * same order, so the two methods must stay in step.
 */
package com.valreto.filmbaz.ui.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class SimpleVideoObject implements Parcelable {

    /**
     * Objects made with the public constructor keep this fixed default name.
     */
    public String name = "GitHub Wikis is a simple way to let others contribute content. Any GitHub user can create and edit pages to use for documentation, examples, support, or anything you wish.";
    public final String video;

    protected SimpleVideoObject(Parcel in) {
        name = in.readString();
        video = in.readString();
    }

    public SimpleVideoObject(@NonNull String video) {
        this.video = video;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleVideoObject simpleVideoObject = (SimpleVideoObject) o;

        // A null name or video, which readString can return, makes this line throw
        // NullPointerException.
        return name.equals(simpleVideoObject.name) && video.equals(simpleVideoObject.video);

    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + video.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only video is printed; name is left out.
        return "VID{" +
                ", video='" + video + '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(video);
    }

    public static final Creator<SimpleVideoObject> CREATOR = new Creator<SimpleVideoObject>() {
        @Override
        public SimpleVideoObject createFromParcel(Parcel in) {
            return new SimpleVideoObject(in);
        }

        @Override
        public SimpleVideoObject[] newArray(int size) {
            return new SimpleVideoObject[size];
        }
    };
}

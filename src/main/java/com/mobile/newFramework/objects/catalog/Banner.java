/*
 * Holds one banner's phone image, tablet image, target and title, either filled from a JSON object
 * or rebuilt from an Android Parcel; CatalogPage stores at most one of these.
 */
package com.mobile.newFramework.objects.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonInitializable;

/**
 * Class used to wrap Banner information
 *
 */
public class Banner implements Parcelable, JsonInitializable {

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    public String phoneImage;

    public String tabletImage;
    public String target;

    public String title;

    public Banner() {
    }

    @Override
    public final boolean initialize(JSONObject jsonObject) {
        try {
            // Each key is read with getString, which throws when the key is missing, so one absent
            // key makes the method return false; fields assigned before that key keep their new
            // values.
            phoneImage = jsonObject.getString("phone_image");
            tabletImage = jsonObject.getString("tablet_image");
            target = jsonObject.getString("target");
            title = jsonObject.getString("title");
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final int getCacheType() {
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written in the same order the Parcel constructor reads them;
        // changing one order without the other shifts every field.
        dest.writeString(this.phoneImage);
        dest.writeString(this.tabletImage);
        dest.writeString(this.target);
        dest.writeString(this.title);
    }

    private Banner(Parcel in) {
        this.phoneImage = in.readString();
        this.tabletImage = in.readString();
        this.target = in.readString();
        this.title = in.readString();
    }
}

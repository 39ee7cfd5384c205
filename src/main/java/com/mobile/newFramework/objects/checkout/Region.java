/*
 * Pairs a region code with its display name and carries both through a Parcel, code first and then
 * name.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

public class Region implements Parcelable {
    public String code;
    public String name;

    public Region() {
    }

    public Region(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads code and then name, so these two writes must keep this
        // order.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    private Region(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}

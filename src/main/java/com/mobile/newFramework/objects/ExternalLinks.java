/*
 * Holds one external link's label, Android link and image. It is filled either from a JSON object
 * through parseJson or from a Parcel through CREATOR, and both paths, like writeToParcel, handle
 * the three strings in the same order.
 */
package com.mobile.newFramework.objects;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * Class that represents the External Link item
 */
public class ExternalLinks implements Parcelable, JsonParsable{

	public String label;
	public String externalLinkAndroid;
	public String image;

    @Override
    public final boolean parseJson(JSONObject jsonObject) throws JSONException {
        label = jsonObject.getString("label");
        externalLinkAndroid = jsonObject.getString("external_link_android");
        image = jsonObject.getString("image");

        return true;
    }

    @Override
    public final int getJsonType() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExternalLinks> CREATOR = new Creator<ExternalLinks>() {
        public ExternalLinks createFromParcel(Parcel source) {
            return new ExternalLinks(source);
        }

        public ExternalLinks[] newArray(int size) {
            return new ExternalLinks[size];
        }
    };

    public ExternalLinks() {}

    protected ExternalLinks(Parcel in) {
        this.label = in.readString();
        this.externalLinkAndroid = in.readString();
        this.image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.externalLinkAndroid);
        dest.writeString(this.image);
    }
}

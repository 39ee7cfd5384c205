/*
 * Holds a brand's name, id, target, image and URL key, built from JSON, from a three-value
 * constructor, or from a Parcel.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class Brand implements Parcelable, JsonParsable {

    public String name;
    public int id;
    public String target;
    public String image;
    public String urlKey;

    public Brand() {
    }

    /**
     * Leaves target and image null, whereas parseJson sets missing strings to an empty string.
     */
    public Brand(final String name, final int id, final String urlKey) {
        this.name = name;
        this.id = id;
        this.urlKey = urlKey;
    }

    @Override
    public final boolean parseJson(final JSONObject json) throws JSONException {
        // Only "name" is required; a missing id becomes 0, and missing target, url_key or image
        // become empty strings.
        name = json.getString("name");
        id = json.optInt("id");
        target = json.optString("target");
        urlKey = json.optString("url_key");
        image = json.optString("image");
        return true;
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public final Brand createFromParcel(final Parcel source) {
            return new Brand(source);
        }

        @Override
        public final Brand[] newArray(final int size) {
            return new Brand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The parcel layout is name, id, target, image, urlKey, and the Parcel constructor reads
        // them in this order.
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(target);
        dest.writeString(image);
        dest.writeString(urlKey);
    }

    protected Brand(final Parcel in) {
        name = in.readString();
        id = in.readInt();
        target = in.readString();
        image = in.readString();
        urlKey = in.readString();
    }
}

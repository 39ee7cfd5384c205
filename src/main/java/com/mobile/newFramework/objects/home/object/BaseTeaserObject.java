/*
 * Holds one home teaser's name, images and target type, filled by parseJson and carried through a
 * Parcel together with the type number given at construction. parseJson does not set targetType,
 * so that field keeps whatever a subclass or caller puts there, and writeToParcel writes it along
 * with the rest.
 */
package com.mobile.newFramework.objects.home.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * A home teaser: its name, images and target type, under the number of its type.
 */
public class BaseTeaserObject implements Parcelable, JsonParsable {

    /**
     * This is fixed by the constructors and travels only through the Parcel.
     */
    private int teaserType;
    public String name;
    public String image;
    public String secondaryImage;
    public String targetType;

    /**
     * @param teaserType the number of the teaser's type (a type's ordinal)
     */
    public BaseTeaserObject(int teaserType) {
        this.teaserType = teaserType;
    }

    /**
     * Every key is optional; targetType is left as it is.
     */
    @Override
    public boolean parseJson(JSONObject jsonObject) throws JSONException {
        // optString gives "" for a missing key, so after parseJson these three fields are never
        // null, and the method returns true for any object.
        name = jsonObject.optString("name");
        image = jsonObject.optString("image");
        secondaryImage = jsonObject.optString("secondary_image");
        return true;
    }

    @Override
    public final int getJsonType() {
        // This is a fixed -1, and because the method is final every subclass reports the same
        // value.
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is type, name, image, secondary image, target type, and the Parcel
        // constructor below must read them in exactly this order.
        dest.writeInt(this.teaserType);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.secondaryImage);
        dest.writeString(this.targetType);
    }

    protected BaseTeaserObject(Parcel in) {
        this.teaserType = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.secondaryImage = in.readString();
        this.targetType = in.readString();
    }

    public static final Parcelable.Creator<BaseTeaserObject> CREATOR = new Parcelable.Creator<BaseTeaserObject>() {
        @Override
        public BaseTeaserObject createFromParcel(Parcel source) {
            return new BaseTeaserObject(source);
        }

        @Override
        public BaseTeaserObject[] newArray(int size) {
            return new BaseTeaserObject[size];
        }
    };
}

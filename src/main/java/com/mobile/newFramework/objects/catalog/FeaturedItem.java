package com.mobile.newFramework.objects.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import unnamed.JsonInitializable;

/**
 * Class that wraps the information of a Featured product. This is also used to wrap
 * the featured brands as they share the same information.
 * @see com.mobile.newFramework.objects.catalog.FeaturedItemProduct
 * @see com.mobile.newFramework.objects.catalog.FeaturedItemBrand
 *
 */
public class FeaturedItem implements Parcelable, JsonInitializable {
    public static final Creator<FeaturedItem> CREATOR = new Creator<FeaturedItem>() {
        @Override
        public FeaturedItem createFromParcel(Parcel source) {
            return new FeaturedItem(source);
        }

        @Override
        public FeaturedItem[] newArray(int size) {
            return new FeaturedItem[size];
        }
    };

    public String target;
    public String name;
    protected String image;

    public FeaturedItem() {
        target = "";
        name = "";
        image = "";
    }

    public final String getImage() {
        return image;
    }

    @Override
    public boolean initialize(JSONObject jsonObject) {
        target = jsonObject.optString("target");
        name = jsonObject.optString("name");
        image = jsonObject.optString("image");
        // When a brand is given along with the name, prefix the name with it.
        String brand = jsonObject.optString("brand");
        if(!StringUtils.isEmpty(name) && !StringUtils.isEmpty(brand)) {
            name = brand + " " + name;
        }

        return true;
    }

    @Override
    public final int getCacheType() {
        return -1;
    }

    protected FeaturedItem(Parcel in) {
        this.target = in.readString();
        this.name = in.readString();
        this.image = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.target);
        dest.writeString(this.name);
        dest.writeString(this.image);
    }
}

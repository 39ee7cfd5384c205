/*
 * Collects the data for the featured section: a titled list of featured products, a titled list of
 * featured brands, a search tip, and error and notice messages, parsed from JSON or restored from
 * a Parcel. Product entries are built as FeaturedItemProduct and brand entries as
 * FeaturedItemBrand, and both are held as FeaturedItem. Entries whose initialize returns false are
 * left out. The Parcel constructor reads fields in the exact order writeToParcel writes them.
 */
package com.mobile.newFramework.objects.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ListUtils;
import unnamed.JsonInitializable;

/**
 * Class that represents the featured box
 *
 */
public class FeaturedBox implements Parcelable, JsonInitializable {
    public static final Creator<FeaturedBox> CREATOR = new Creator<FeaturedBox>() {
        @Override
        public FeaturedBox createFromParcel(Parcel source) {
            return new FeaturedBox(source);
        }

        @Override
        public FeaturedBox[] newArray(int size) {
            return new FeaturedBox[size];
        }
    };

    // Featured products data
    public String              featuredTitle;
    public ArrayList<FeaturedItem> featuredProducts;

    // Featured brands data
    public String              brandBoxTitle;
    public ArrayList<FeaturedItem> featuredBrands;

    public String searchTip;
    public String errorMessage;
    public String noticeMessage;

    public FeaturedBox() {
    }

    public FeaturedBox(JSONObject jsonObject) throws JSONException {
        super();
        initialize(jsonObject);
    }


    @Override
    public final boolean initialize(JSONObject jsonObject) throws JSONException {
        JSONArray array;

        // Get the featured_box; only its first element is used.
        array = jsonObject.optJSONArray("featured_box");
        // When this check fails, featuredTitle and featuredProducts stay null.
        if (ListUtils.hasItems(array)) {
            JSONObject box = array.getJSONObject(0);

            featuredTitle = box.optString("title");
            // Featured products

            array = box.getJSONArray("products");
            if (ListUtils.hasItems(array)) {
                // The list is only created when there are products, so an empty products array
                // leaves it null rather than empty.
                featuredProducts = new ArrayList<FeaturedItem>();
                for (int i = 0; i < array.length(); i++) {
                    FeaturedItem item = new FeaturedItemProduct();
                    // FeaturedItemProduct.initialize returns false when sku or price is missing,
                    // so such entries are skipped instead of failing the whole box.
                    if (item.initialize(array.getJSONObject(i))) {
                        featuredProducts.add(item);
                    }
                }
            }

        }

        // Featured Brands
        array = jsonObject.optJSONArray("featured_brandbox");
        if (ListUtils.hasItems(array)) {
            JSONObject box = array.getJSONObject(0);
            brandBoxTitle = box.optString("title");
            // Same rule as for products: a brand box without a brands array throws.
            array = box.getJSONArray("brands");
            if (ListUtils.hasItems(array)) {
                featuredBrands = new ArrayList<FeaturedItem>();
                for (int i = 0; i < array.length(); i++) {
                    FeaturedItem item = new FeaturedItemBrand();
                    if (item.initialize(array.getJSONObject(i))) {
                        featuredBrands.add(item);
                    }
                }
            }
        }

        // Get the search tips
        JSONObject tipsObject = jsonObject.optJSONObject("search_tips");
        // search_tips is optional; without it searchTip stays null.
        if (tipsObject != null) {
            searchTip = tipsObject.optString("text");
        }
        // Both messages are required; a missing key throws JSONException after the featured lists
        // are already filled.
        errorMessage = jsonObject.getString("error_message");
        noticeMessage = jsonObject.getString("notice_message");
        return true;
    }

    @Override
    public final int getCacheType() {
        return 3;
    }

    protected FeaturedBox(Parcel in) {
        this.featuredTitle = in.readString();
        // Each list is preceded by a presence byte, 0x01 or 0x00, matching writeToParcel, so a
        // null list comes back null.
        if (in.readByte() == 0x01) {
            featuredProducts = new ArrayList<FeaturedItem>();
            in.readList(featuredProducts, FeaturedItem.class.getClassLoader());
        } else {
            featuredProducts = null;
        }
        this.brandBoxTitle = in.readString();
        if (in.readByte() == 0x01) {
            featuredBrands = new ArrayList<FeaturedItem>();
            in.readList(featuredBrands, FeaturedItem.class.getClassLoader());
        } else {
            featuredBrands = null;
        }
        this.searchTip = in.readString();
        this.errorMessage = in.readString();
        this.noticeMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.featuredTitle);
        if (featuredProducts == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(featuredProducts);
        }
        dest.writeString(this.brandBoxTitle);
        if (featuredBrands == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(featuredBrands);
        }
        dest.writeString(this.searchTip);
        dest.writeString(this.errorMessage);
        dest.writeString(this.noticeMessage);
    }
}

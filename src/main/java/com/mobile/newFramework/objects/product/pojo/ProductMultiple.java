/*
 * Product with selectable variations. parseJson adds the size guide and variation labels to the
 * regular product fields and turns each entry of the required simples array into a ProductSimple.
 * defaultVariationPosition is -1 when unknown and is forced to 0 when there is exactly one simple.
 * getDefaultSimple uses that position to choose the simple to preselect.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ListUtils;

public class ProductMultiple extends ProductRegular {


    public String sizeGuide; //size_guide


    public String variationName;//variation_name

    public String variationsAvailableList;

    public ArrayList<ProductSimple> simples;

    /**
     * Index into simples, or -1 when there is no default; a missing variation_default_position
     * parses to -1.
     */
    public int defaultVariationPosition;

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        sizeGuide = json.optString("size_guide");
        variationName = json.optString("variation_name");
        variationsAvailableList = json.optString("variations_available_list");
        defaultVariationPosition = json.optInt("variation_default_position", -1);

        // getJSONArray throws when simples is missing, so every subclass parse needs that key.
        // simples stays null when the array holds no entries.
        JSONArray jsonSimples = json.getJSONArray("simples");
        if (ListUtils.isNotEmpty(jsonSimples)) {
            simples = new ArrayList<>();
            for (int i = 0; i < jsonSimples.length(); i++) {
                ProductSimple simple = new ProductSimple();
                simple.parseJson(jsonSimples.getJSONObject(i));
                simples.add(simple);
            }
        }

        // A single simple is always the default and overrides any position given in the JSON.
        if (hasSingleSimple()) {
            defaultVariationPosition = 0;
        }

        return true;
    }

    private boolean hasSingleSimple() {
        return ListUtils.isNotEmpty(simples) && simples.size() == 1;
    }

    public final boolean hasMultipleSimples() {
        // True whenever there is not exactly one simple, including when there are none.
        return !hasSingleSimple();
    }

    public final boolean hasDefaultVariation() {
        return defaultVariationPosition != -1;
    }

    /**
     * For example, one simple returns that simple, and three simples with default position 2
     * return the third. Three simples with position -1, or no simples at all, return null.
     */
    public final ProductSimple getDefaultSimple() {
        if (hasSingleSimple()) {
            return simples.get(0);
        } else if (ListUtils.isNotEmpty(simples) && hasMultipleSimples() && hasDefaultVariation()) {
            return simples.get(defaultVariationPosition);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sizeGuide);
        dest.writeString(this.variationName);
        dest.writeString(this.variationsAvailableList);
        // A presence byte comes before the list, so a null simples field comes back null rather
        // than as an empty list.
        if (this.simples == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.simples);
        }
        dest.writeInt(this.defaultVariationPosition);
    }

    public ProductMultiple(Parcel in) {
        super(in);
        this.sizeGuide = in.readString();
        this.variationName = in.readString();
        this.variationsAvailableList = in.readString();
        // Must read the presence byte written by writeToParcel before the list.
        if (in.readByte() == 1) {
            this.simples = new ArrayList<>();
            in.readList(this.simples, ProductSimple.class.getClassLoader());
        } else {
            this.simples = null;
        }
        this.defaultVariationPosition = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProductMultiple() {
        super();
    }

    public static final Creator<ProductMultiple> CREATOR = new Creator<ProductMultiple>() {
        public ProductMultiple createFromParcel(Parcel source) {
            return new ProductMultiple(source);
        }

        public ProductMultiple[] newArray(int size) {
            return new ProductMultiple[size];
        }
    };
}

/*
 * One specification group of a product: a label taken from head_label and the key/value rows of
 * its body array, kept in a HashMap. It is written to and read from a Parcel as the label followed
 * by the map.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * Represents the detailed info of a specific {@link com.mobile.newFramework.objects.product.pojo.ProductComplete}
 * A product can have N product specs
 * Each product spec is composed by a label and an HashMap with the key/value set of the specs
 *
 */
public class ProductSpecification implements Parcelable, JsonParsable {

    public String label;

    /**
     * Key/value pairs of this spec
     */
    public HashMap<String, String> entries;

    public ProductSpecification() {
        // Defaults that keep label and entries non-null even when parsing fails.
        this.label = "";
        this.entries = new HashMap<>();
    }


    @Override
    public final boolean parseJson(JSONObject json) {

        try {
            label = json.optString("head_label", "");
            JSONArray jsonBody = json.optJSONArray("body");

            // A repeated key overwrites the earlier row, and the HashMap does not keep row order.
            if (jsonBody != null && jsonBody.length() > 0) {
                for (int i = 0; i < jsonBody.length(); i++) {
                    json = jsonBody.getJSONObject(i);
                    // A row without key or value throws, and the method returns false but keeps
                    // the rows already added.
                    entries.put(json.getString("key"), json.getString("value"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;

    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        // The constructor reads this map back into a new HashMap, after the label.
        dest.writeMap(this.entries);
    }

    private ProductSpecification(Parcel in) {
        this.label = in.readString();
        this.entries = new HashMap<>();
        in.readMap(this.entries, String.class.getClassLoader());
    }

    public static final Creator<ProductSpecification> CREATOR = new Creator<ProductSpecification>() {
        public ProductSpecification createFromParcel(Parcel source) {
            return new ProductSpecification(source);
        }

        public ProductSpecification[] newArray(int size) {
            return new ProductSpecification[size];
        }
    };
}

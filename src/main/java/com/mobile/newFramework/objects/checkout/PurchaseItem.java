/*
 * Turns a JSON array of order lines into PurchaseItem objects, each holding a sku and a price, and
 * carries each item through a Parcel as a string and then a double.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ordered product of an external order: its sku and price.
 */
public class PurchaseItem implements Parcelable {

    public String sku;
    public double price;

    public PurchaseItem() {
    }

    /**
     * Gives an empty list for a null array; entries that are not objects are skipped.
     */
    public static ArrayList<PurchaseItem> parseItems(JSONArray array) {
        ArrayList<PurchaseItem> items = new ArrayList<>();
        // The null check is part of the loop condition, so a null array skips the loop and an
        // empty list comes back.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                PurchaseItem item = new PurchaseItem();
                // optString gives "" for a missing sku, and optDouble gives NaN for a missing or
                // non-numeric price, so {"sku": "A1"} yields sku "A1" and price NaN.
                item.sku = json.optString("sku");
                item.price = json.optDouble("price");
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order, sku then price, and changing only one
        // side would misread the data.
        dest.writeString(this.sku);
        dest.writeDouble(this.price);
    }

    private PurchaseItem(Parcel in) {
        this.sku = in.readString();
        this.price = in.readDouble();
    }

    public static final Parcelable.Creator<PurchaseItem> CREATOR = new Parcelable.Creator<PurchaseItem>() {
        public PurchaseItem createFromParcel(Parcel source) {
            return new PurchaseItem(source);
        }

        public PurchaseItem[] newArray(int size) {
            return new PurchaseItem[size];
        }
    };
}

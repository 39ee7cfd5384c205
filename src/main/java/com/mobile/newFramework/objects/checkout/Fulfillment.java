/*
 * Groups cart items with the seller that fulfils them. The JSON constructor creates an empty item
 * list and then parses. Parsing appends one PurchaseCartItem per element of products and builds a
 * GlobalSeller from seller_entity. The parcel writer and constructor carry the typed item list and
 * then the seller.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.cart.PurchaseCartItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class Fulfillment implements Parcelable, JsonParsable {

    public List<PurchaseCartItem> items;

    public GlobalSeller seller;

    public Fulfillment() {
        // parseJson appends to this list, so the list must exist before parsing.
        items = new ArrayList<>();
    }

    public Fulfillment(JSONObject json) throws JSONException {
        this();
        parseJson(json);
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {

        // Both products and seller_entity are required: getJSONArray and getJSONObject throw
        // JSONException when either is missing. Calling parseJson twice appends the items again.
        JSONArray itemsJson = json.getJSONArray("products");
        for (int i = 0; i < itemsJson.length(); i++) {
            items.add(new PurchaseCartItem(itemsJson.getJSONObject(i)));
        }

        JSONObject sellerJson = json.getJSONObject("seller_entity");
        seller = new GlobalSeller(sellerJson);

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeParcelable(seller, flags);
    }

    protected Fulfillment(Parcel in) {
        // createTypedArrayList pairs with writeTypedList and needs the PurchaseCartItem creator.
        items = in.createTypedArrayList(PurchaseCartItem.CREATOR);
        seller = in.readParcelable(GlobalSeller.class.getClassLoader());
    }

    public static final Parcelable.Creator<Fulfillment> CREATOR = new Parcelable.Creator<Fulfillment>() {
        @Override
        public Fulfillment createFromParcel(Parcel source) {
            return new Fulfillment(source);
        }

        @Override
        public Fulfillment[] newArray(int size) {
            return new Fulfillment[size];
        }
    };
}

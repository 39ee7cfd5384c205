/*
 * Holds the offers for a product: the offer count, the lowest price and its converted form, and a
 * list of ProductOffer entries. parseJson reads them from a nested "offers" object and returns
 * false instead of throwing when the JSON does not fit. The Parcel form writes the list first and
 * then the three numbers.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.product.pojo.ProductOffer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class OfferList implements Parcelable, JsonParsable {

    protected static final String TAG = OfferList.class.getSimpleName();

    private int total;

    private double minPrice;

    private double minPriceConverted;

    public ArrayList<ProductOffer> offers;

    public OfferList() {
    }

    @Override
    public final boolean parseJson(JSONObject json) {
        // success becomes true only after every step succeeds; any JSONException leaves it false.
        boolean success = false;
        try {
            JSONObject products = json.getJSONObject("offers");
            // Missing "min_price" and "min_price_converted" become NaN, and a missing "total"
            // becomes 0.
            minPrice = products.optDouble("min_price");
            minPriceConverted = products.optDouble("min_price_converted");
            total = products.optInt("total");

            JSONArray productsArray = products.optJSONArray("data");
            int count = productsArray != null ? productsArray.length() : 0;
            // A missing or empty "data" array leaves offers null.
            if (count > 0) {
                offers = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    // A non-object entry throws here and parseJson returns false; the fields
                    // already set and the offers already added remain.
                    JSONObject obj = productsArray.getJSONObject(i);
                    ProductOffer item = new ProductOffer(obj);
                    offers.add(item);
                }
            }

            success = true;

        } catch (JSONException e) {
            // parsing failed, success stays false
        }

        return success;
    }

    @Override
    public final int getJsonType() {
        return 3;
    }

    public static final Parcelable.Creator<OfferList> CREATOR =
            new Parcelable.Creator<OfferList>() {
                @Override
                public final OfferList createFromParcel(final Parcel source) {
                    return new OfferList(source);
                }

                @Override
                public final OfferList[] newArray(final int size) {
                    return new OfferList[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The list goes first, before the prices and total; the private constructor reads in the
        // same order.
        dest.writeList(offers);
        dest.writeDouble(minPrice);
        dest.writeDouble(minPriceConverted);
        dest.writeInt(total);
    }

    private OfferList(final Parcel in) {
        // The constructor always allocates offers, so code that checks offers for null sees a list
        // here even where parseJson left it null.
        offers = new ArrayList<>();
        in.readList(offers, ProductOffer.class.getClassLoader());
        minPrice = in.readDouble();
        minPriceConverted = in.readDouble();
        total = in.readInt();
    }
}

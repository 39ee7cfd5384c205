/*
 * Holds the price fields every product type shares and fills them either from a JSON object or
 * from a Parcel. Subclasses call parseJson and the Parcel constructor through super first, then
 * add their own fields. The order that writeToParcel uses here is therefore the start of every
 * subclass parcel.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * Base product object.
 *
 */
public class ProductBase implements Parcelable, JsonParsable {

    protected static final String TAG = ProductBase.class.getSimpleName();

    public String sku;

    protected double price;

    protected double priceConverted;//price_converted

    public String priceRange;

    protected double specialPrice;

    protected double specialPriceConverted;

    protected int maxSavingPercentage;

    public boolean shopFirst;

    public String shopFirstOverlay;

    public ProductBase() {}

    /**
     * Type of this product item, -1 when it has no specific type.
     */
    @Override
    public int getJsonType() {
        // -1 is the value for a product with no specific type; ProductComplete and ProductOffer
        // return 3 instead.
        return -1;
    }

    /**
     * Only "price" is required: getDouble throws JSONException when it is missing or not numeric.
     * The opt calls fall back to the org.json defaults instead: NaN for optDouble, 0 for optInt,
     * false for optBoolean and an empty string for optString.
     */
    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        sku = json.optString("sku");
        price = json.getDouble("price");
        priceConverted = json.optDouble("price_converted");
        specialPrice = json.optDouble("special_price");
        specialPriceConverted = json.optDouble("special_price_converted");
        maxSavingPercentage = json.optInt("max_saving_percentage");
        priceRange = json.optString("price_range");
        shopFirst = json.optBoolean("shop_first");
        shopFirstOverlay = json.optString("shop_first_overlay");

        // Returns true on every path that does not throw.
        return true;

    }

    public final double getPrice() {
        return price;
    }

    public final double getSpecialPrice() {
        return specialPrice;
    }

    public final int getMaxSavingPercentage() {
        return maxSavingPercentage;
    }

    public final boolean hasSpecialPrice() {
        // True only for a positive special price; both 0 and a missing special_price, which parses
        // to NaN, fail the > 0 test.
        return getSpecialPrice() > 0 && getSpecialPrice() != Double.NaN;
    }

    public final double getEffectivePrice() {
        // Uses the converted special price when it is positive, else the converted regular price.
        // For example, a special price of 0 or NaN with price_converted 49.9 gives 49.9, and a
        // special price of 39.9 gives 39.9.
        return specialPriceConverted > 0 ? specialPriceConverted : priceConverted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel reads are positional, so this write order must match the Parcel constructor
        // exactly.
        dest.writeString(this.sku);
        dest.writeDouble(this.price);
        dest.writeDouble(this.priceConverted);
        dest.writeDouble(this.specialPrice);
        dest.writeDouble(this.specialPriceConverted);
        dest.writeInt(this.maxSavingPercentage);
        dest.writeString(this.priceRange);
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        dest.writeByte(this.shopFirst ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopFirstOverlay);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which subclasses also chain to.
     */
    public static final Creator<ProductBase> CREATOR = new Creator<ProductBase>() {
        public ProductBase createFromParcel(Parcel source) {
            return new ProductBase(source);
        }

        public ProductBase[] newArray(int size) {
            return new ProductBase[size];
        }
    };

    protected ProductBase(Parcel in) {
        this.sku = in.readString();
        this.price = in.readDouble();
        this.priceConverted = in.readDouble();
        this.specialPrice = in.readDouble();
        this.specialPriceConverted = in.readDouble();
        this.maxSavingPercentage = in.readInt();
        this.priceRange = in.readString();
        this.shopFirst = in.readByte() != 0;
        this.shopFirstOverlay = in.readString();
    }
}

/*
 * Extends a featured item with a price, a special price and a SKU. These are parsed after the
 * shared target, name and image fields and are written after them in the Parcel.
 */
package com.mobile.newFramework.objects.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represents the products on the featured section
 *
 */
public class FeaturedItemProduct extends FeaturedItem implements Parcelable {
    /**
     * Declaring a CREATOR here lets Parcel rebuild entries as this class through the private
     * Parcel constructor.
     */
    public static final Creator<FeaturedItemProduct> CREATOR   = new Creator<FeaturedItemProduct>() {
        @Override
        public FeaturedItemProduct createFromParcel(Parcel source) {
            return new FeaturedItemProduct(source);
        }

        @Override
        public FeaturedItemProduct[] newArray(int size) {
            return new FeaturedItemProduct[size];
        }
    };

    // Featured products
    public double              price;
    public double              specialPrice;
    public String              sku;

    public FeaturedItemProduct() {
    }

    @Override
    public final boolean initialize(JSONObject jsonObject) {
        boolean success = false;
        try {
            if (super.initialize(jsonObject)) {
                // sku and price are required and throw JSONException when absent, which is caught
                // so that the method returns false; special_price is optional, and optDouble
                // yields NaN when it is missing.
                sku = jsonObject.getString("sku");
                price = jsonObject.getDouble("price");
                specialPrice = jsonObject.optDouble("special_price");
                success = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, then price, specialPrice and sku, the same order the Parcel
        // constructor reads after super(in).
        super.writeToParcel(dest, flags);

        dest.writeDouble(this.price);
        dest.writeDouble(this.specialPrice);
        dest.writeString(this.sku);
    }

    private FeaturedItemProduct(Parcel in) {
        super(in);

        this.price = in.readDouble();
        this.specialPrice = in.readDouble();
        this.sku = in.readString();
    }


}

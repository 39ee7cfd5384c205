/*
 * One seller's offer for a product. The JSON puts the seller under seller_entity and the product
 * fields, including delivery times, under product. Both keys are required: a missing one makes
 * parseJson return false, and whatever was read before it is kept.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;

import com.mobile.newFramework.objects.product.Seller;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * Multi seller Product
 *
 */
public class ProductOffer extends ProductMultiple implements JsonParsable {

    protected static final String TAG = ProductOffer.class.getSimpleName();

    /**
     * Max delivery time in days
     */
    public int maxDeliveryTime;

    /**
     * Min delivery time in days
     */
    public int minDeliveryTime;

    /**
     * Seller of this offer
     */
    public Seller seller;

    public ProductOffer() {
        super();
        maxDeliveryTime = 0;
        minDeliveryTime = 0;
        // Starts with an empty Seller, so seller is not null before parsing replaces it.
        seller = new Seller();
    }

    @Override
    public final boolean parseJson(JSONObject json) {
        JSONObject jsonSeller;
        JSONObject jsonProduct;
        try {
            // getJSONObject throws rather than returning null. The seller is parsed before the
            // product, so it stays set if the product part fails.
            jsonSeller = json.getJSONObject("seller_entity");
            if (jsonSeller != null) {
                seller = new Seller(jsonSeller);
            }
            jsonProduct = json.getJSONObject("product");
            if (jsonProduct != null) {
                super.parseJson(jsonProduct);
                // Delivery day counts come from the nested product object and default to 0.
                minDeliveryTime = jsonProduct.optInt("min_delivery_time");
                maxDeliveryTime = jsonProduct.optInt("max_delivery_time");
            }
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    public ProductOffer(JSONObject json) {
        super();
        maxDeliveryTime = 0;
        minDeliveryTime = 0;
        seller = new Seller();
        // The parse result is ignored; on failure the instance keeps the defaults set above plus
        // any fields parsed before the error.
        parseJson(json);
    }

    @Override
    public final int getJsonType() {
        return 3;
    }

    /**
     * Special price when set, else the regular price.
     */
    public final double getFinalPrice() {
        // Uses the unconverted prices. For example, price 100 with special price 0 returns 100,
        // and with special price 80 returns 80.
        return specialPrice == 0 ? price : specialPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.maxDeliveryTime);
        dest.writeInt(this.minDeliveryTime);
        // The seller is written with flags 0 instead of the flags passed in.
        dest.writeParcelable(this.seller, 0);
    }

    protected ProductOffer(Parcel in) {
        super(in);
        this.maxDeliveryTime = in.readInt();
        this.minDeliveryTime = in.readInt();
        this.seller = in.readParcelable(Seller.class.getClassLoader());
    }

    public static final Creator<ProductOffer> CREATOR = new Creator<ProductOffer>() {
        public ProductOffer createFromParcel(Parcel source) {
            return new ProductOffer(source);
        }

        public ProductOffer[] newArray(int size) {
            return new ProductOffer[size];
        }
    };
}

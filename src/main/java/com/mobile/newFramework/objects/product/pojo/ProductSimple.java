/*
 * One purchasable variation of a product, such as a size, holding its price fields, a variation
 * label and a stock quantity.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class ProductSimple extends ProductBase {

    /**
     * Variation label of this simple (variation, size or variation_value)
     */
    public String variation;

    private int quantity;

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {
        // When a meta object is present, every field, price included, comes from it, and the
        // top-level values are ignored.
        if(json.optJSONObject("meta") != null){
            json = json.getJSONObject("meta");
        }
        super.parseJson(json);
        // The label falls back from variation to size to variation_value and uses the first
        // non-empty one.
        variation = json.optString("variation");
        if(StringUtils.isEmpty(variation)) {
            variation = json.optString("size");
        }
        if(StringUtils.isEmpty(variation)) {
            variation = json.optString("variation_value");
        }
        // quantity is required; getInt throws when it is missing or not numeric.
        quantity = json.getInt("quantity");

        return true;
    }

    public final boolean isOutOfStock() {
        // A quantity of zero or less counts as out of stock.
        return quantity <= 0;
    }

    @Override
    public String toString() {
        // Returns the variation label, which is empty when none of the three keys had a value.
        return variation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The label and quantity follow the ProductBase fields, in the order the Parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.variation);
        dest.writeInt(this.quantity);
    }

    public ProductSimple() {
        super();
    }

    private ProductSimple(Parcel in) {
        super(in);
        this.variation = in.readString();
        this.quantity = in.readInt();
    }

    public static final Creator<ProductSimple> CREATOR = new Creator<ProductSimple>() {
        public ProductSimple createFromParcel(Parcel source) {
            return new ProductSimple(source);
        }

        public ProductSimple[] newArray(int size) {
            return new ProductSimple[size];
        }
    };
}

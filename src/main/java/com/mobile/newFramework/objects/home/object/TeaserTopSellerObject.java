/*
 * A top-seller teaser that adds brand, prices and a click request to the base teaser, parsed from
 * one data element and carried in a Parcel after the base fields.
 */
package com.mobile.newFramework.objects.home.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class TeaserTopSellerObject extends BaseTeaserObject {

    public String brand;
    public double price;
    private double convertedPrice;
    public double specialPrice;
    private double specialPriceConverted;
    public String clickRequest;

    public TeaserTopSellerObject(int pos) {
        super(pos);
    }

    @Override
    public final boolean parseJson(JSONObject jsonObject) throws JSONException {
        // Base parsing runs first; name and image are then overwritten, and secondaryImage is set
        // to the same image.
        super.parseJson(jsonObject);
        name = jsonObject.optString("name");
        // brand, image, price and price_converted are required and throw JSONException when
        // missing, which makes the group leave this teaser out; the special prices use optDouble
        // and become NaN when absent.
        brand = jsonObject.getString("brand");
        secondaryImage = image = jsonObject.getString("image");
        clickRequest = jsonObject.optString("click_request");
        price = jsonObject.getDouble("price");
        convertedPrice = jsonObject.getDouble("price_converted");
        specialPrice = jsonObject.optDouble("special_price");
        specialPriceConverted = jsonObject.optDouble("special_price_converted");
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the base fields the order is brand, price, convertedPrice, specialPrice,
        // specialPriceConverted, clickRequest, and the Parcel constructor must read them in the
        // same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.brand);
        dest.writeDouble(this.price);
        dest.writeDouble(this.convertedPrice);
        dest.writeDouble(this.specialPrice);
        dest.writeDouble(this.specialPriceConverted);
        dest.writeString(this.clickRequest);
    }

    private TeaserTopSellerObject(Parcel in) {
        super(in);
        this.brand = in.readString();
        this.price = in.readDouble();
        this.convertedPrice = in.readDouble();
        this.specialPrice = in.readDouble();
        this.specialPriceConverted = in.readDouble();
        this.clickRequest = in.readString();
    }

    public static final Parcelable.Creator<TeaserTopSellerObject> CREATOR = new Parcelable.Creator<TeaserTopSellerObject>() {
        @Override
        public TeaserTopSellerObject createFromParcel(Parcel source) {
            return new TeaserTopSellerObject(source);
        }

        @Override
        public TeaserTopSellerObject[] newArray(int size) {
            return new TeaserTopSellerObject[size];
        }
    };
}

/*
 * Extends the regular product with cart data: the chosen simple SKU, quantity, maximum quantity
 * and variation strings. parseJson fills the parent's fields first and then these, and the Parcel
 * pair likewise handles the parent's data before the five extra fields.
 */
package com.mobile.newFramework.objects.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.product.pojo.ProductRegular;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;

/**
 * Purchase Cart Item class which contains a product with its quantity
 */
public class PurchaseCartItem extends ProductRegular {

    public int quantity;

    public int maxQuantity;

    public String simpleSku;

    public String variationName;

    public String variation;

	public PurchaseCartItem() {
		super();
	}

    /**
     * The boolean result of parseJson is discarded, so a failed parse still yields an object
     * holding whatever was set before the failure.
     */
    public PurchaseCartItem(JSONObject jsonObject) {
        parseJson(jsonObject);
    }

    @Override
    public final boolean parseJson(JSONObject jsonObject) {
        Logger.log("ON INITIALIZE");
        // simple_sku, quantity and max_quantity are required: a missing key throws JSONException,
        // which is caught below so the method returns false, leaving earlier assignments in place.
        try {
            // Parse product
            super.parseJson(jsonObject);
            // Parse purchase cart item
            simpleSku = jsonObject.getString("simple_sku");
            quantity = jsonObject.getInt("quantity");
            maxQuantity = jsonObject.getInt("max_quantity");
            // variation_name and variation are optional; optString gives an empty string when a
            // key is absent.
            variationName = jsonObject.optString("variation_name");
            variation = jsonObject.optString("variation");
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
	public final int getJsonType() {
		return 3;
	}

	@Override
	public int describeContents() {
		return 0;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields come first, then these five in exactly the order the Parcel constructor
        // reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(simpleSku);
        dest.writeInt(quantity);
        dest.writeInt(maxQuantity);
        dest.writeString(variation);
        dest.writeString(variationName);
    }

	/**
	 * Private, so Parcel rebuilding goes only through CREATOR; super(in) must consume the parent's
	 * fields before the five reads below.
	 */
	private PurchaseCartItem(Parcel in) {
        super(in);
        simpleSku = in.readString();
        quantity = in.readInt();
        maxQuantity = in.readInt();
        variation = in.readString();
        variationName = in.readString();
    }

	public static final Parcelable.Creator<PurchaseCartItem> CREATOR = new Parcelable.Creator<PurchaseCartItem>() {
		public PurchaseCartItem createFromParcel(Parcel in) {
			return new PurchaseCartItem(in);
		}

		public PurchaseCartItem[] newArray(int size) {
			return new PurchaseCartItem[size];
		}
	};
}

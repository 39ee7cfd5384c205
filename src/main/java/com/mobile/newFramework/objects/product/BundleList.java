/*
 * Holds a product bundle offer: its id, a running price, a converted price and the list of bundled
 * products. parseJson reads everything from a nested "bundle_entity" object and keeps only
 * products whose own parse returns true. toggleBundle switches one product on or off and moves its
 * price into or out of the running total. The Parcel form writes a presence byte before the
 * product list.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.product.pojo.ProductBundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.ListUtils;

public class BundleList implements Parcelable, JsonParsable {

    protected static final String TAG = BundleList.class.getSimpleName();

    public String id;
    public double price;
    public ArrayList<ProductBundle> bundles;
    /**
     * Filled by parseJson and carried through the Parcel, but not changed by toggleBundle.
     */
    private double priceConverted;

    public BundleList() {
    }

    @Override
    public final boolean parseJson(final JSONObject json) throws JSONException {
        // "bundle_entity" and its id, price and price_converted keys are required; a missing one
        // throws JSONException.
        JSONObject bundle_entity = json.getJSONObject("bundle_entity");
        id = bundle_entity.getString("id");
        price = bundle_entity.getDouble("price");
        priceConverted = bundle_entity.getDouble("price_converted");
        JSONArray bundles = bundle_entity.optJSONArray("products");
        if (bundles != null && bundles.length() > 0) {
            this.bundles = new ArrayList<>();
            for (int i = 0, length = bundles.length(); i < length; i++) {
                JSONObject json_aux = bundles.getJSONObject(i);
                ProductBundle product = new ProductBundle();
                // A product whose parseJson returns false is dropped, so list positions follow
                // only the products that parsed.
                if (product.parseJson(json_aux)) {
                    this.bundles.add(product);
                }
            }
        }
        return true;
    }

    @Override
    public final int getJsonType() {
        return 3;
    }

    /**
     * The price moves by the bundle's special price when it has one, otherwise its regular price.
     * For example, a price of 100 and a bundle with special price 15 gives 115 when enabled and
     * back to 100 when disabled.
     */
    public final void toggleBundle(final int position) {
        // Does nothing when bundles is null or empty; otherwise position must be a valid index, or
        // ArrayList.get throws IndexOutOfBoundsException.
        if (ListUtils.isNotEmpty(bundles)) {
            ProductBundle bundle = bundles.get(position);
            bundle.enabled = !bundle.enabled;
            if (bundle.enabled) {
                price += bundle.hasSpecialPrice() ? bundle.getSpecialPrice() : bundle.getPrice();
            } else {
                price -= bundle.hasSpecialPrice() ? bundle.getSpecialPrice() : bundle.getPrice();
            }
            bundles.set(position, bundle);
        }
    }

    public static final Parcelable.Creator<BundleList> CREATOR =
            new Parcelable.Creator<BundleList>() {
                @Override
                public final BundleList createFromParcel(final Parcel source) {
                    return new BundleList(source);
                }

                @Override
                public final BundleList[] newArray(final int size) {
                    return new BundleList[size];
                }
            };

    /**
     * Reads id, price and converted price, then a byte where 1 means a product list follows,
     * mirroring writeToParcel.
     */
    protected BundleList(final Parcel in) {
        id = in.readString();
        price = in.readDouble();
        priceConverted = in.readDouble();
        if (in.readByte() == 1) {
            bundles = new ArrayList<>();
            in.readList(bundles, ProductBundle.class.getClassLoader());
        } else {
            bundles = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeDouble(price);
        dest.writeDouble(priceConverted);
        if (bundles == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(bundles);
        }
    }
}

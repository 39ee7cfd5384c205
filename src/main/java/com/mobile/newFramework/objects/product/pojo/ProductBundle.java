/*
 * Bundle product that adds only an enabled flag to the multi-variation product. JSON parsing is
 * the parent's, unchanged, and the flag travels as one extra byte after the parent's parcel data.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class ProductBundle extends ProductMultiple implements Parcelable, JsonParsable {


    public static final String TAG = ProductBundle.class.getSimpleName();

    public boolean enabled;

    public ProductBundle() {
        super();
        // Enabled is true for new instances, and parseJson never changes it.
        enabled = true;
    }

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {
        // A JSONException from the parent, for example for a missing simples array, reaches the
        // caller.
        return super.parseJson(json);
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after all parent fields, so it must be read last.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    protected ProductBundle(Parcel in) {
        super(in);
        // Any byte other than 1 reads back as false.
        this.enabled = in.readByte() == 1;
    }

    public static final Creator<ProductBundle> CREATOR = new Creator<ProductBundle>() {
        public ProductBundle createFromParcel(Parcel source) {
            return new ProductBundle(source);
        }

        public ProductBundle[] newArray(int size) {
            return new ProductBundle[size];
        }
    };
}

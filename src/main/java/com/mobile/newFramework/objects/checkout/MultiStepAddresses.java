/*
 * Holds the checkout addresses step: the cart purchase state and the saved addresses, each parsed
 * from the same response object. The Parcelable pair writes the addresses first and the purchase
 * entity second, using writeValue and readValue, and the constructor casts each value back to its
 * type.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.addresses.Addresses;
import com.mobile.newFramework.objects.addresses.AddressesEntity;
import com.mobile.newFramework.objects.cart.PurchaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class MultiStepAddresses implements Parcelable, JsonParsable {

    public static final String TAG = MultiStepAddresses.class.getSimpleName();

    public PurchaseEntity purchaseEntity;

    public AddressesEntity addresses;

    @Override
    public final int getJsonType() {
        return 3;
    }

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {
        // Both parsers receive the whole JSON object and each picks out its own keys. A
        // JSONException from the first parser stops parsing before the addresses are built.
        purchaseEntity = new PurchaseEntity();
        purchaseEntity.parseJson(json);

        addresses = new AddressesEntity();
        addresses.parseJson(json);

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here sets the read order in the parcel constructor: addresses first, then
        // purchaseEntity.
        dest.writeValue(this.addresses);
        dest.writeValue(this.purchaseEntity);
    }

    public MultiStepAddresses() {
    }

    private MultiStepAddresses(Parcel in) {
        this.addresses = (AddressesEntity) in.readValue(Addresses.class.getClassLoader());
        this.purchaseEntity = (PurchaseEntity) in.readValue(PurchaseEntity.class.getClassLoader());

    }

    public static final Parcelable.Creator<MultiStepAddresses> CREATOR = new Parcelable.Creator<MultiStepAddresses>() {
        public MultiStepAddresses createFromParcel(Parcel source) {
            return new MultiStepAddresses(source);
        }

        public MultiStepAddresses[] newArray(int size) {
            return new MultiStepAddresses[size];
        }
    };
}

/*
 * Holds the checkout shipping step: a shipping form and the cart purchase state, both parsed from
 * one response object. parseJson builds the form first, while the parcel carries purchaseEntity
 * first and shippingForm second. The copy constructor reuses the other instance's objects.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.cart.PurchaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.ShippingForm;

public class MultiStepShipping implements Parcelable, JsonParsable {

    public PurchaseEntity purchaseEntity;

    public ShippingForm shippingForm;

    @Override
    public final int getJsonType() {
        return 3;
    }

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {

        shippingForm = new ShippingForm();
        shippingForm.parseJson(json);

        purchaseEntity = new PurchaseEntity();
        purchaseEntity.parseJson(json);

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the parcel constructor.
        dest.writeValue(this.purchaseEntity);
        dest.writeValue(this.shippingForm);
    }

    public MultiStepShipping() {
    }

    /**
     * Copies references, not objects, so both instances share the same purchase entity and form; a
     * change made through one shows through the other.
     */
    public MultiStepShipping(MultiStepShipping multiStepShipping) {
        this.purchaseEntity = multiStepShipping.purchaseEntity;
        this.shippingForm = multiStepShipping.shippingForm;
    }

    private MultiStepShipping(Parcel in) {
        this.purchaseEntity = (PurchaseEntity) in.readValue(PurchaseEntity.class.getClassLoader());
        this.shippingForm = (ShippingForm) in.readValue(ShippingForm.class.getClassLoader());
    }

    public static final Parcelable.Creator<MultiStepShipping> CREATOR = new Parcelable.Creator<MultiStepShipping>() {
        public MultiStepShipping createFromParcel(Parcel source) {
            return new MultiStepShipping(source);
        }

        public MultiStepShipping[] newArray(int size) {
            return new MultiStepShipping[size];
        }
    };
}

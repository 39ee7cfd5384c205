/*
 * Holds the checkout payment step: the cart purchase state and a payment form, both parsed from
 * the same response object. The Parcelable pair carries purchaseEntity and then form through
 * writeValue and readValue, and casts them back on read.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.forms.Form;
import com.mobile.newFramework.objects.cart.PurchaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class MultiStepPayment implements Parcelable, JsonParsable {

    public PurchaseEntity purchaseEntity;
    public Form form;

    @Override
    public final int getJsonType() {
        return 3;
    }

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {

        // A JSONException in the purchase parse leaves form unset.
        purchaseEntity = new PurchaseEntity();
        purchaseEntity.parseJson(json);

        form = new Form();
        form.parseJson(json);

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor: purchaseEntity first, then form.
        dest.writeValue(this.purchaseEntity);
        dest.writeValue(this.form);
    }

    public MultiStepPayment() {
    }

    private MultiStepPayment(Parcel in) {
        this.purchaseEntity = (PurchaseEntity) in.readValue(PurchaseEntity.class.getClassLoader());
        this.form = (Form) in.readValue(Form.class.getClassLoader());
    }

    public static final Parcelable.Creator<MultiStepPayment> CREATOR = new Parcelable.Creator<MultiStepPayment>() {
        public MultiStepPayment createFromParcel(Parcel source) {
            return new MultiStepPayment(source);
        }

        public MultiStepPayment[] newArray(int size) {
            return new MultiStepPayment[size];
        }
    };
}

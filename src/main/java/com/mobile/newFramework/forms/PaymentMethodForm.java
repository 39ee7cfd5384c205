package com.mobile.newFramework.forms;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the app needs to send the customer on to pay: the payment method, the url that the form
 * is sent to and the name/value pairs of the form.
 */
public class PaymentMethodForm implements Parcelable {

    public String method;
    public String action;
    public ContentValues values;

    public PaymentMethodForm() {
        values = new ContentValues();
    }

    /**
     * Reads the "payment" object of the whole response; when there is none, nothing is filled.
     */
    public final boolean parseJson(JSONObject json) throws JSONException {
        JSONObject payment = json.optJSONObject("payment");
        if (payment == null) {
            return true;
        }
        method = payment.optString("method");
        action = payment.optString("url");
        JSONObject form = payment.optJSONObject("form");
        if (form != null) {
            Iterator<String> names = form.keys();
            while (names.hasNext()) {
                String name = names.next();
                values.put(name, form.optString(name));
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeString(action);
        dest.writeParcelable(values, flags);
    }

    protected PaymentMethodForm(Parcel in) {
        method = in.readString();
        action = in.readString();
        values = in.readParcelable(ContentValues.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentMethodForm> CREATOR = new Parcelable.Creator<PaymentMethodForm>() {
        @Override
        public PaymentMethodForm createFromParcel(Parcel source) {
            return new PaymentMethodForm(source);
        }

        @Override
        public PaymentMethodForm[] newArray(int size) {
            return new PaymentMethodForm[size];
        }
    };
}

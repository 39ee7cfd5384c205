/*
 * Carries the yes/no answer of an email-existence check, parsed from JSON or restored from a
 * Parcel.
 */
package com.mobile.newFramework.objects.customer;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * This class is responsible of parsing the information of a CheckCustomerEmail
 * 
 */
public class CustomerEmailCheck implements Parcelable, JsonParsable {

    public boolean exists;

    public CustomerEmailCheck() {
    }

    @Override
    public final int getJsonType() {
        return 3;
    }

    @Override
    public final boolean parseJson(JSONObject obj) throws JSONException {
        // optBoolean yields false when the exist key is absent or not a boolean, so parsing cannot
        // fail and always returns true.
        exists = obj.optBoolean("exist");
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as one byte, 1 for true and 0 for false; the Parcel constructor treats only 1 as
        // true.
        dest.writeByte((byte) (this.exists ? 1 : 0));
    }

    protected CustomerEmailCheck(Parcel in) {
        this.exists = in.readByte() == 1;
    }

    public static final Creator<CustomerEmailCheck> CREATOR = new Creator<CustomerEmailCheck>() {
        public CustomerEmailCheck createFromParcel(Parcel source) {
            return new CustomerEmailCheck(source);
        }

        public CustomerEmailCheck[] newArray(int size) {
            return new CustomerEmailCheck[size];
        }
    };

}

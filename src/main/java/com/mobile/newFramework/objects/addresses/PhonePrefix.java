/*
 * A form option that also records whether it is the default prefix. isDefault is set after the
 * base constructor has parsed value and label, and it is parceled as one byte after the base
 * fields.
 */
package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class PhonePrefix extends FormListItem {

    public boolean isDefault;

    public PhonePrefix(JSONObject prefixJso) throws JSONException {
        super(prefixJso);
        // optBoolean gives false when is_default is absent.
        this.isDefault = prefixJso.optBoolean("is_default");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeByte((byte) (isDefault ? 1 : 0));
    }

    private PhonePrefix(Parcel in) {
        super(in);
        // Only a byte of 1 reads as true, which matches what writeToParcel writes.
        isDefault = in.readByte() == 1;
    }

    public static final Creator<PhonePrefix> CREATOR = new Creator<PhonePrefix>() {
        public PhonePrefix createFromParcel(Parcel in) {
            return new PhonePrefix(in);
        }

        public PhonePrefix[] newArray(int size) {
            return new PhonePrefix[size];
        }
    };
}

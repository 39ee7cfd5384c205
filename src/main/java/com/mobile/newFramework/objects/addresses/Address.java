/*
 * Models a customer address, filled from JSON by parseJson or restored from a Parcel. The JSON id
 * comes from the first of three keys that yields a nonzero value, and text fields become empty
 * strings when their keys are absent. writeToParcel and the Parcel constructor share one field
 * order; isSelected is not parceled, so it is false after restoring.
 */
package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * Model object with the respective address information
 */
public class Address implements Parcelable, JsonParsable {

    public static final String TAG = Address.class.getSimpleName();

    public int id;

    public String firstName;

    public String lastName;

    public String address1;

    private String address2;

    public String region;

    public String city;

    public String postcode;

    public String phone;

	private String additionalPhone;

    public boolean isValid;

    //UI Helper
    public boolean isSelected;

    @Override
    public final boolean parseJson(JSONObject rootJSON) throws JSONException {

        // optInt gives 0 for a missing key, so 0 means try the next key. Example: {"id": 7} gives
        // 0 here, then 7, and the third lookup is skipped.
        id = rootJSON.optInt("customer_address_id");

        if (id == 0) {
            id = rootJSON.optInt("id");
        }
        if(id == 0) {
            // getInt throws JSONException when this key is missing, so when neither earlier key
            // gives a nonzero id, parsing fails unless id_sales_order_address is present.
            id = rootJSON.getInt("id_sales_order_address");
        }

        firstName = rootJSON.optString("first_name");
        lastName = rootJSON.optString("last_name");
        address1 = rootJSON.optString("address1");
        address2 = rootJSON.optString("address2");
        postcode = rootJSON.optString("postcode");
        phone = rootJSON.optString("phone");
        region = rootJSON.optString("region");
        city = rootJSON.optString("city");
        additionalPhone = rootJSON.optString("additional_phone");
        // A missing is_valid counts as valid.
        isValid = rootJSON.optBoolean("is_valid", true);

        isSelected = false;

        return true;
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    private Address(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        postcode = in.readString();
        phone = in.readString();
        additionalPhone = in.readString();
        region = in.readString();
        isValid = in.readByte() != 0;
    }

    public Address() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // This order differs from parseJson but must stay in step with the Parcel constructor:
        // city comes before postcode, region is last, and validity is one byte.
        out.writeInt(id);
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(address1);
        out.writeString(address2);
        out.writeString(city);
        out.writeString(postcode);
        out.writeString(phone);
        out.writeString(additionalPhone);
        out.writeString(region);
        out.writeByte((byte) (isValid ? 1 : 0));
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}

/*
 * Parses an address list that arrives wrapped as customer_entity.address_list, unwrapping it
 * before handing the inner object to the Addresses parser. Parceling is delegated entirely to
 * Addresses, so this class adds no state of its own.
 */
package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.Logger;

public class AddressesEntity extends Addresses implements Parcelable, JsonParsable {

    public static final String TAG = AddressesEntity.class.getSimpleName();

    public AddressesEntity() {
        super();
    }

    @Override
    public final boolean parseJson(JSONObject root) throws JSONException {
        Logger.log("INITIALIZE");

        // getJSONObject throws JSONException if either wrapper key is missing, before Addresses
        // parses anything.
        JSONObject addressJSON = root.getJSONObject("customer_entity");
        return super.parseJson(addressJSON.getJSONObject("address_list"));
    }

    private AddressesEntity(Parcel in) {
        super(in);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Writes only what Addresses writes; the private constructor reads it back the same way.
        super.writeToParcel(out, flags);
    }

    public static final Creator<AddressesEntity> CREATOR = new Creator<AddressesEntity>() {
        public AddressesEntity createFromParcel(Parcel in) {
            return new AddressesEntity(in);
        }

        public AddressesEntity[] newArray(int size) {
            return new AddressesEntity[size];
        }
    };
}

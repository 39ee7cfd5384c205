/*
 * Fills a key-ordered map of Address objects from the members of an address_list JSON object and
 * carries that map through a Parcel. parseJson makes one Address per member and puts it under the
 * member's key in the order keys() gives. The Parcel constructor reads the entries back into a
 * fresh LinkedHashMap with Address's class loader.
 */
package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * The addresses of an address_list object, each member of which is one address, in key order.
 */
public class Addresses implements Parcelable, JsonParsable {

    public LinkedHashMap<String, Address> addresses;

    public Addresses() {
        addresses = new LinkedHashMap<>();
    }

    @Override
    public boolean parseJson(JSONObject addressList) throws JSONException {
        Iterator<String> keys = addressList.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Address address = new Address();
            // getJSONObject throws JSONException for a member that is not an object, and the
            // members read before it stay in the map.
            address.parseJson(addressList.getJSONObject(key));
            // The map is never cleared, so a second parseJson adds to it, and a key already
            // present gets the new Address.
            addresses.put(key, address);
        }
        return true;
    }

    @Override
    public final int getJsonType() {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeMap writes the entries in iteration order and readMap puts them back in that order,
        // so the key order survives the Parcel.
        out.writeMap(addresses);
    }

    protected Addresses(Parcel in) {
        addresses = new LinkedHashMap<>();
        in.readMap(addresses, Address.class.getClassLoader());
    }

    public static final Creator<Addresses> CREATOR = new Creator<Addresses>() {
        public Addresses createFromParcel(Parcel in) {
            return new Addresses(in);
        }

        public Addresses[] newArray(int size) {
            return new Addresses[size];
        }
    };
}

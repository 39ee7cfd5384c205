/*
 * Holds a customer's profile, filled either from a JSON response through parseJson or from a
 * Parcel through CREATOR. parseJson reads the nested customer_entity object and gathers wishlist
 * product SKUs into a set. writeToParcel and the private Parcel constructor must handle fields in
 * the same order, so a field added to one needs the same slot in the other.
 */
package com.mobile.newFramework.objects.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.Logger;
import org.apache.commons.lang3.StringUtils;

public class Customer implements Parcelable, JsonParsable {
    private static final String TAG = Customer.class.getSimpleName();

    public String id;
    public String firstName;
    public String lastName;

    public String email;

    public String gender;
    public String birthday;

    /**
     * Stays null when the response has no wishlist_products array or the array is empty; otherwise
     * it holds each non-empty sku once, so duplicate SKUs in the array collapse to one entry.
     */
    public HashSet<String> wishlistSkus;

    public boolean newsletter;

    public Customer() {
        super();
    }

    @Override
    public final int getJsonType() {
        return 3;
    }

    @Override
    public final boolean parseJson(JSONObject obj) {
        // Stays false unless every step below succeeds; a JSONException is logged and reported as
        // false instead of thrown, and any fields already assigned keep their new values.
        boolean returnState = false;
        try {
            JSONObject object = obj.getJSONObject("customer_entity");

            // id, first_name, last_name and email are required, and getString throws if any is
            // missing; gender and birthday use optString and become empty strings when absent.
            id = object.getString("id");
            firstName = object.getString("first_name");
            lastName = object.getString("last_name");
            email = object.getString("email");
            gender = object.optString("gender");
            birthday = object.optString("birthday");

            JSONArray wishlistArray = object.optJSONArray("wishlist_products");
            if(wishlistArray != null && wishlistArray.length() > 0)
            {
                wishlistSkus = new HashSet<String>();
                for(int i = 0; i < wishlistArray.length(); i++)
                {
                    String wishSku = wishlistArray.optJSONObject(i).optString("sku");
                    if(StringUtils.isNotEmpty(wishSku))
                    {
                        wishlistSkus.add(wishSku);
                    }
                }
            }


            returnState = true;
        } catch (JSONException e) {
            Logger.d("ERROR: JSE ON PARSING CUSTOMER", e);
        }

        return returnState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(birthday);
        // The flag is sent as a one-element boolean array, which the constructor reads back into
        // an array of the same size.
        boolean[] bits = new boolean[1];
        bits[0] = newsletter;
        dest.writeBooleanArray(bits);
        // Written as a Serializable, so a null set comes back as null and a filled one is cast
        // back to HashSet on read.
        dest.writeSerializable(wishlistSkus);
    }

    private Customer(Parcel source) {
        this.id = source.readString();
        this.firstName = source.readString();
        this.lastName = source.readString();
        this.email = source.readString();
        this.gender = source.readString();
        this.birthday = source.readString();
        boolean[] bits = new boolean[1];
        source.readBooleanArray(bits);
        this.newsletter = bits[0];
        this.wishlistSkus = (HashSet<String>) source.readSerializable();
    }

    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {

        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }

    };
}

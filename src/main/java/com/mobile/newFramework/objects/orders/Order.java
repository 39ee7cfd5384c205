/*
 * Holds one order's number, date and total, filled either from a JSON object or from a Parcel. It
 * is written back to a Parcel in that same field order.
 */
package com.mobile.newFramework.objects.orders;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class Order implements Parcelable, JsonParsable {

    public static final String TAG = Order.class.getSimpleName();
    public int number;
    public String date;
    public double total;

    public Order() {
    }

    /**
     * Parses at once, so a JSON object without an integer "number" makes construction throw
     * JSONException.
     */
    public Order(final JSONObject json) throws JSONException {
        super();
        parseJson(json);
    }

    @Override
    public final boolean parseJson(final JSONObject json) throws JSONException {
        // Only number is required: a missing "date" becomes an empty string and a missing "total"
        // becomes NaN, following org.json's opt methods.
        number = json.getInt("number");
        date = json.optString("date");
        total = json.optDouble("total");
        return true;
    }

    @Override
    public final int getJsonType() {
        return 3;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public final Order createFromParcel(final Parcel source) {
            return new Order(source);
        }

        @Override
        public final Order[] newArray(final int size) {
            return new Order[size];
        }
    };

    /**
     * Reads number, date and total in the order writeToParcel writes them; changing one side
     * without the other shifts every later field.
     */
    protected Order(final Parcel in) {
        number = in.readInt();
        date = in.readString();
        total = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(number);
        dest.writeString(date);
        dest.writeDouble(total);
    }
}

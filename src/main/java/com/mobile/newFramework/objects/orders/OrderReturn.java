/*
 * Records one return on an ordered item, its quantity and date, read from JSON or from a Parcel in
 * that order.
 */
package com.mobile.newFramework.objects.orders;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class OrderReturn implements Parcelable, JsonParsable {


    public int quantity;
    public String date;

    public OrderReturn() {
    }

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {
        // Both keys are required; a missing or non-integer quantity or a missing date throws
        // JSONException to the caller.
        quantity =  json.getInt("quantity");
        date =  json.getString("date");
        return true;
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    public static final Parcelable.Creator<OrderReturn> CREATOR = new Parcelable.Creator<OrderReturn>() {
        @Override
        public final OrderReturn createFromParcel(Parcel source) {
			return new OrderReturn(source);
        }

        @Override
        public final OrderReturn[] newArray(int size) {
			return new OrderReturn[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.quantity);
        dest.writeString(this.date);
    }

    /**
     * Reads quantity then date, matching writeToParcel.
     */
    protected OrderReturn(Parcel in) {
        this.quantity = in.readInt();
        this.date = in.readString();
    }
}

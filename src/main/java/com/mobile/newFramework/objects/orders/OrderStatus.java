/*
 * Holds the status of a whole order: its number, creation date, grand total, payment label and
 * type, billing and shipping addresses, and the tracked products. parseJson requires the three
 * header keys, treats payment, addresses and products as optional, and builds an OrderTrackerItem
 * for each product entry. The Parcel form writes the scalar fields first, then a presence byte and
 * the product list, then both addresses. The private Parcel constructor must read them back in
 * exactly that order.
 */
package com.mobile.newFramework.objects.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.addresses.Address;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class OrderStatus implements Parcelable, JsonParsable {

    public static final String TAG = OrderStatus.class.getSimpleName();
    public String orderNumber;
    public double grandTotal;
    public String creationDate;
    public String paymentLabel;
    public String paymentType;
    public ArrayList<OrderTrackerItem> products;
    public Address billingAddress;
    public Address shippingAddress;

    public OrderStatus() {
    }

    @Override
    public final boolean parseJson(final JSONObject json) throws JSONException {
        // These three keys are required; any one missing throws JSONException before the optional
        // parts are read.
        orderNumber = json.getString("order_number");
        creationDate = json.getString("creation_date");
        grandTotal = json.getDouble("grand_total");
        // Without a "payment" object, paymentLabel and paymentType stay null; with one, a missing
        // key gives an empty string instead.
        JSONObject payment = json.optJSONObject("payment");
        if (payment != null) {
            paymentLabel = payment.optString("label");
            paymentType = payment.optString("type");
        }
        // The local variable shadows the field of the same name, which is why the assignment goes
        // through this.
        JSONObject billingAddress = json.optJSONObject("billing_address");
        if (billingAddress != null) {
            this.billingAddress = new Address();
            this.billingAddress.parseJson(billingAddress);
        }
        JSONObject shippingAddress = json.optJSONObject("shipping_address");
        if (shippingAddress != null) {
            this.shippingAddress = new Address();
            this.shippingAddress.parseJson(shippingAddress);
        }
        // products stays null when the array is missing or empty, and a product entry that fails
        // to parse throws out of the whole parse.
        JSONArray products = json.optJSONArray("products");
        if (products != null && products.length() > 0) {
            this.products = new ArrayList<>();
            for (int i = 0, length = products.length(); i < length; i++) {
                OrderTrackerItem item = new OrderTrackerItem();
                item.parseJson(products.getJSONObject(i));
                this.products.add(item);
            }
        }
        return true;
    }

    @Override
    public final int getJsonType() {
        return 3;
    }

    public static final Parcelable.Creator<OrderStatus> CREATOR = new Parcelable.Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel in) {
            return new OrderStatus(in);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNumber);
        dest.writeDouble(this.grandTotal);
        dest.writeString(this.creationDate);
        dest.writeString(this.paymentLabel);
        dest.writeString(this.paymentType);
        // The presence byte lets the constructor restore null rather than an empty list.
        if (products == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.products);
        }
        // writeValue records a type tag with the value, so a null address is written and read back
        // as null.
        dest.writeValue(this.billingAddress);
        dest.writeValue(this.shippingAddress);
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the byte 0x01 means a product list
     * follows.
     */
    private OrderStatus(Parcel in) {
        this.orderNumber = in.readString();
        this.grandTotal = in.readDouble();
        this.creationDate = in.readString();
        this.paymentLabel = in.readString();
        this.paymentType = in.readString();
        if (in.readByte() == 0x01) {
            products = new ArrayList<>();
            in.readList(this.products, OrderTrackerItem.class.getClassLoader());
        } else {
            products = null;
        }
        this.billingAddress = (Address) in.readValue(Address.class.getClassLoader());
        this.shippingAddress = (Address) in.readValue(Address.class.getClassLoader());
    }
}

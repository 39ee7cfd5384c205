/*
 * Builds an order summary from a JSON object and derives a SKU list and an average item price from
 * its purchase items. The constructor reads the totals, the coupon and the items, then calls
 * computeDerivedValues, which depends on items already being set. The Parcelable pair carries
 * every field and writes a presence byte before each list, so null lists survive the trip.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

public class ExternalOrder implements Parcelable {
    public static String TAG = ExternalOrder.class.getSimpleName();

    public double averagePrice;
    public String couponCode;
    public double grandTotal;
    public double grandTotalConverted;
    public ArrayList<String> skus;

    public String orderNr;
    public ArrayList<PurchaseItem> items;

    public ExternalOrder(JSONObject json) {
        this.orderNr = json.optString("orderNr");

        // optDouble yields NaN when the key is missing or not numeric.
        this.grandTotal = json.optDouble("grandTotal");
        this.grandTotalConverted = json.optDouble("grandTotal_converted");
        this.couponCode = json.optString("coupon_code");
        this.items = PurchaseItem.parseItems(json.optJSONArray("products"));

        computeDerivedValues();
    }

    /**
     * Compute the derived values (like average price)
     */
    private void computeDerivedValues() {
        skus = new ArrayList<>();
        double sum = 0;
        // skus keeps the item order and keeps duplicate SKUs.
        for (PurchaseItem item : this.items) {
            skus.add(item.sku);
            sum += item.price;
        }
        // Items priced 10.0 and 30.0 give a sum of 40.0 and an average of 20.0. An empty list
        // gives 0.0 / 0, which is NaN in double arithmetic rather than an exception.
        this.averagePrice = sum / this.items.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNr);
        dest.writeString(this.couponCode);
        dest.writeDouble(this.grandTotal);
        dest.writeDouble(this.grandTotalConverted);
        dest.writeDouble(this.averagePrice);
        // A 0 byte marks a null list and a 1 byte a present one; the parcel constructor reads this
        // flag before deciding whether to read the list.
        if (this.items == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.items);
        }
        if (this.skus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.skus);
        }
    }

    private ExternalOrder(Parcel in) {
        // Reads in the exact order writeToParcel wrote. averagePrice is restored from the parcel,
        // not recomputed.
        this.orderNr = in.readString();
        this.couponCode = in.readString();
        this.grandTotal = in.readDouble();
        this.grandTotalConverted = in.readDouble();
        this.averagePrice = in.readDouble();
        if (in.readByte() == 1) {
            items = new ArrayList<>();
            in.readList(this.items, PurchaseItem.class.getClassLoader());
        } else {
            this.items = null;
        }
        if (in.readByte() == 1) {
            this.skus = new ArrayList<>();
            in.readList(this.skus, String.class.getClassLoader());
        } else {
            this.skus = null;
        }

    }

    public static final Parcelable.Creator<ExternalOrder> CREATOR = new Parcelable.Creator<ExternalOrder>() {
        public ExternalOrder createFromParcel(Parcel source) {
            return new ExternalOrder(source);
        }

        public ExternalOrder[] newArray(int size) {
            return new ExternalOrder[size];
        }
    };
}

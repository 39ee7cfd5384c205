/*
 * Extends a regular product with tracking data for one order line: delivery text, size, quantity,
 * status label and update time, plus lists of past returns and of available actions. parseJson
 * lets the parent parse its keys first, then reads this item's own keys. It tolerates bad entries
 * in the returns and actions arrays by logging and skipping them. While reading actions it sets
 * canReturn when any action still allows a return. Parcel writing and reading both run the
 * parent's part first, then this class's fields in one fixed order.
 */
package com.mobile.newFramework.objects.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.product.pojo.ProductRegular;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ListUtils;

public class OrderTrackerItem extends ProductRegular {

    public static final String TAG = OrderTrackerItem.class.getSimpleName();
    public String delivery;
    public String size;
    public String quantity;
    public String statusLabel;
    public String updatedAt;
    public ArrayList<OrderReturn> returns;
    public boolean available;
    public ArrayList<OrderActions> actions;
    /**
     * Set to true by parseJson when any parsed action has a returnable quantity above zero.
     */
    public boolean canReturn = false;

    /**
     * Returns null unless ListUtils.isNotEmpty reports entries, so callers must handle an item
     * with no actions.
     */
    public final OrderActions getFirstAction() {
        return ListUtils.isNotEmpty(actions) ? actions.get(0) : null;
    }

    public OrderTrackerItem() {
    }

    @Override
    public final boolean parseJson(final JSONObject json) throws JSONException {
        // The parent parses the same JSON object first; "delivery", "quantity" and "status" are
        // then required, while "size" falls back to an empty string.
        super.parseJson(json);
        delivery = json.getString("delivery");
        size = json.optString("size");
        quantity = json.getString("quantity");
        JSONObject status = json.getJSONObject("status");
        statusLabel = status.optString("label");
        updatedAt = status.optString("updated_at");
        JSONArray returns = json.optJSONArray("returns");
        if (ListUtils.hasItems(returns)) {
            this.returns = new ArrayList<>();
            for (int x = 0; x < returns.length(); x++) {
                OrderReturn orderReturn = new OrderReturn();
                // A malformed return entry is logged and skipped, so the list keeps only the
                // entries that parsed.
                try {
                    orderReturn.parseJson(returns.getJSONObject(x));
                    this.returns.add(orderReturn);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        JSONArray actions = json.optJSONArray("actions");
        if (ListUtils.hasItems(actions)) {
            this.actions = new ArrayList<>();
            for (int x = 0; x < actions.length(); x++) {
                OrderActions orderActions = new OrderActions();
                try {
                    orderActions.parseJson(actions.getJSONObject(x));
                    // For actions with returnable quantities 0 and 2, the second sets canReturn to
                    // true. An action that throws never reaches this check, because OrderActions
                    // reads returnable_quantity last.
                    if( orderActions.returnableQuantity > 0){
                        canReturn = true;
                    }
                    this.actions.add(orderActions);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return true;
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    public static final Parcelable.Creator<OrderTrackerItem> CREATOR = new Parcelable.Creator<OrderTrackerItem>() {
        @Override
        public final OrderTrackerItem createFromParcel(Parcel source) {
            return new OrderTrackerItem(source);
        }

        @Override
        public final OrderTrackerItem[] newArray(int size) {
            return new OrderTrackerItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the Parcel constructor calls super(in) first to match.
        super.writeToParcel(dest, flags);
        dest.writeString(this.delivery);
        dest.writeString(this.size);
        dest.writeString(this.quantity);
        dest.writeString(this.statusLabel);
        dest.writeString(this.updatedAt);
        // Booleans travel as a byte, 1 for true and 0 for false.
        dest.writeByte(available ? (byte) 1 : (byte) 0);
        // Each list is preceded by a presence byte so a null list comes back null.
        if (returns == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.returns);
        }
        if (actions == null) {
            dest.writeByte((byte)0x00);
        } else {
            dest.writeByte((byte)0x01);
            dest.writeList(this.actions);
        }
        dest.writeByte(canReturn ?(byte) 1 : (byte) 0);

    }

    /**
     * Reads in writeToParcel's order: parent, five strings, available, returns, actions,
     * canReturn.
     */
    protected OrderTrackerItem(Parcel in) {
        super(in);
        this.delivery = in.readString();
        this.size = in.readString();
        this.quantity = in.readString();
        this.statusLabel = in.readString();
        this.updatedAt = in.readString();
        available = in.readByte() != 0;
        if (in.readByte() == 0x01) {
            returns = new ArrayList<>();
            in.readList(this.returns, OrderReturn.class.getClassLoader());
        } else {
            returns = null;
        }
        if (in.readByte() == 0x01) {
            actions = new ArrayList<>();
            in.readList(this.actions, OrderActions.class.getClassLoader());
        } else {
            actions = null;
        }
        this.canReturn = in.readByte() != 0;
    }
}

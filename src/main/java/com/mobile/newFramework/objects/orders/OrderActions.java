/*
 * Describes one action offered on an ordered item. Its JSON "type" decides which other keys are
 * read: a call-return action carries three texts, and any other action carries a target. Both
 * kinds carry a returnable quantity. The Parcel form writes all six fields whatever the type, so
 * the branch taken during parsing does not change the layout.
 */
package com.mobile.newFramework.objects.orders;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import org.apache.commons.lang3.StringUtils;

public class OrderActions implements Parcelable, JsonParsable {

    private String type;
    public String target;
    public int returnableQuantity;
    public String title;
    public String bodyText1;
    public String bodyText2;

    public OrderActions() {
    }

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {
        // Type is parsed first because isCallReturn reads it to pick which keys are required next.
        type =  json.getString("type");
        if (isCallReturn()) {
            title =  json.getString("text_title");
            bodyText1 = json.getString("text_body1");
            bodyText2 = json.getString("text_body2");
        } else  {
            target =  json.getString("target");
        }

        // Every action needs "returnable_quantity", so an entry without it throws even after its
        // other fields parsed.
        returnableQuantity =  json.getInt("returnable_quantity");

        return true;
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    /**
     * StringUtils.equals is null-safe, so an action whose type was never set is not a call-return
     * action.
     */
    public final boolean isCallReturn(){
        return StringUtils.equals(type,"call_return");
    }

    public static final Parcelable.Creator<OrderActions> CREATOR = new Parcelable.Creator<OrderActions>() {
        @Override
        public final OrderActions createFromParcel(Parcel source) {
			return new OrderActions(source);
        }

        @Override
        public final OrderActions[] newArray(int size) {
			return new OrderActions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields the parse branch skipped are still null and are written as null strings, so the
        // six-field layout stays fixed.
        dest.writeString(this.type);
        dest.writeString(this.target);
        dest.writeInt(this.returnableQuantity);
        dest.writeString(this.title);
        dest.writeString(this.bodyText1);
        dest.writeString(this.bodyText2);
    }

    protected OrderActions(Parcel in) {
        this.type = in.readString();
        this.target = in.readString();
        this.returnableQuantity = in.readInt();
        this.title = in.readString();
        this.bodyText1 = in.readString();
        this.bodyText2 = in.readString();
    }
}

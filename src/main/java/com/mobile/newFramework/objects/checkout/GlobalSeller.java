/*
 * Describes a seller parsed from JSON: a name, a delivery time, a global flag and, for global
 * sellers only, CMS info, shipping text and a link. The Parcelable pair writes and reads all seven
 * fields in one order, with the flag stored as a single byte.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class GlobalSeller implements Parcelable, JsonParsable {

    public String name;
    public String deliveryTime;
    public boolean global;

    public String cmsInfo;
    public String shipping;
    private String linkText;
    private String linkUrl;

    public GlobalSeller() {
        // A placeholder name for a seller built without JSON. parseJson overwrites it, with an
        // empty string when name is absent.
        name = "Example Store";
    }

    public GlobalSeller(JSONObject json) throws JSONException {
        this();
        parseJson(json);
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {

        name = json.optString("name");
        // delivery_time and is_global are required, since getString and getBoolean throw
        // JSONException otherwise. getBoolean also accepts the strings "true" and "false".
        deliveryTime = json.getString("delivery_time");
        global = json.getBoolean("is_global");

        // For a non-global seller the global block is not read, so cmsInfo, shipping and the link
        // fields stay null. For a global seller, cms_info, shipping and link are all required,
        // while the link's text and url default to empty strings.
        if (global) {
            JSONObject globalJson = json.getJSONObject("global");
            cmsInfo = globalJson.getString("cms_info");
            shipping = globalJson.getString("shipping");

            JSONObject linkJson = globalJson.getJSONObject("link");
            linkText = linkJson.optString("text");
            linkUrl = linkJson.optString("url");
        }

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.deliveryTime);
        dest.writeByte(this.global ? (byte) 1 : (byte) 0);
        dest.writeString(this.cmsInfo);
        dest.writeString(this.shipping);
        dest.writeString(this.linkText);
        dest.writeString(this.linkUrl);
    }

    protected GlobalSeller(Parcel in) {
        this.name = in.readString();
        this.deliveryTime = in.readString();
        this.global = in.readByte() != 0;
        this.cmsInfo = in.readString();
        this.shipping = in.readString();
        this.linkText = in.readString();
        this.linkUrl = in.readString();
    }

    public static final Parcelable.Creator<GlobalSeller> CREATOR = new Parcelable.Creator<GlobalSeller>() {
        @Override
        public GlobalSeller createFromParcel(Parcel source) {
            return new GlobalSeller(source);
        }

        @Override
        public GlobalSeller[] newArray(int size) {
            return new GlobalSeller[size];
        }
    };
}

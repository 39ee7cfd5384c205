/*
 * Holds the special-price check box of a price filter: its id, label, name, type and whether it is
 * ticked. CatalogPriceFilter builds it from the special_price JSON, reads id as the request key
 * and flips selected directly. The copy constructor and clone give an independent instance, and
 * the Parcel methods write the four strings and then the selection byte.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class PriceFilterCheckBoxOption implements SingleFilterOptionInterface, JsonParsable {

	/**
	 * Package-private so CatalogPriceFilter can use it as the key sent when the box is ticked.
	 */
	String id;
	private String label;
    private String name;
    private String type;
    public boolean selected;
    
    public PriceFilterCheckBoxOption() {}
    
    public PriceFilterCheckBoxOption(JSONObject option) throws JSONException {
        this();
    	parseJson(option);
    }
    
    PriceFilterCheckBoxOption(PriceFilterCheckBoxOption copy) {
        id = copy.id;
        label = copy.label;
        name = copy.name;
        type = copy.type;
        selected = copy.selected;
    }

    @Override
    public final boolean parseJson(JSONObject option) throws JSONException {
        // id and label are required and throw if missing; name and type fall back to "" through
        // optString.
        id = option.getString("id");
        label = option.getString("label");
        name = option.optString("name");
        type = option.optString("type");
        
        return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
    	// Returns a new instance through the copy constructor, so the clone's selected flag
    	// changes independently of this one.
    	return new PriceFilterCheckBoxOption(this);
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected PriceFilterCheckBoxOption(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<PriceFilterCheckBoxOption> CREATOR = new Creator<PriceFilterCheckBoxOption>() {
        @Override
        public PriceFilterCheckBoxOption createFromParcel(Parcel source) {
            return new PriceFilterCheckBoxOption(source);
        }

        @Override
        public PriceFilterCheckBoxOption[] newArray(int size) {
            return new PriceFilterCheckBoxOption[size];
        }
    };

}

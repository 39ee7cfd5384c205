/*
 * Adds a colour code to a check option for the "color_family" filter; CatalogCheckFilter picks
 * this class for that key.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogColorFilterOption extends CatalogCheckFilterOption {
	
	public String hexValue;
	
	public CatalogColorFilterOption() {}
	
    @Override
    public final boolean parseJson(JSONObject option) throws JSONException {
        // Read first and required, so an entry without hex_value throws before label or val are
        // parsed, and CatalogCheckFilter drops it.
        hexValue = option.getString("hex_value");

        return super.parseJson(option);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after every inherited field, matching the Parcel constructor, which reads it
        // last.
        dest.writeString(this.hexValue);
    }

    protected CatalogColorFilterOption(Parcel in) {
        super(in);
        this.hexValue = in.readString();
    }

    public static final Creator<CatalogColorFilterOption> CREATOR = new Creator<CatalogColorFilterOption>() {
        @Override
        public CatalogColorFilterOption createFromParcel(Parcel source) {
            return new CatalogColorFilterOption(source);
        }

        @Override
        public CatalogColorFilterOption[] newArray(int size) {
            return new CatalogColorFilterOption[size];
        }
    };
    
}

/*
 * Holds one checkable choice of a filter: its id, its shown label, the value sent when chosen, and
 * whether it is selected. parseJson fills its own fields and then the base count of products. The
 * Parcel methods write and read the same fields in the same order, after the base's.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogCheckFilterOption extends CatalogFilterOption implements MultiFilterOptionInterface {
	
	protected String id;
	protected String label;
	protected String value;
	protected boolean selected;
	
	public CatalogCheckFilterOption() {}
	
    @Override
    public boolean parseJson(JSONObject option) throws JSONException {
        // id is optional and becomes "" when absent; label and val are required and throw if
        // missing.
        id = option.optString("id");
        label = option.getString("label"); 
        value = option.getString("val");
        
        // The base then requires total_products, so a missing count throws after these fields are
        // already set.
        return super.parseJson(option);
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

	@Override
	public final String getValue() {
		return value;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.value);
        // Stored as one byte, 1 for selected, and read back as true for any nonzero value.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected CatalogCheckFilterOption(Parcel in) {
        super(in);
        this.id = in.readString();
        this.label = in.readString();
        this.value = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<CatalogCheckFilterOption> CREATOR = new Creator<CatalogCheckFilterOption>() {
        @Override
        public CatalogCheckFilterOption createFromParcel(Parcel source) {
            return new CatalogCheckFilterOption(source);
        }

        @Override
        public CatalogCheckFilterOption[] newArray(int size) {
            return new CatalogCheckFilterOption[size];
        }
    };
    
}

/*
 * Base for catalog filters: parses the shared fields from JSON and parcels them for subclasses.
 * parseJson reads id, name, multi and separator, and may pass a special_price object to
 * parseSpecialPrice. It ends by calling setOptionClass with the key, so subclasses choose their
 * option class once the key is known. Subclasses extend parseJson, writeToParcel and the Parcel
 * constructor by calling the super version first, which keeps the base fields at the front of the
 * parcel.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public abstract class CatalogFilter implements Parcelable, JsonParsable {
	protected String key;
    protected boolean multi;
    protected String name;
    protected String separator;
    protected Class optionClass;

    public CatalogFilter() {}

    @Override
    public boolean parseJson(JSONObject filter) throws JSONException {
    	// id is optional; a missing one gives an empty key, which setOptionClass and
    	// toContentValues then use as is.
    	key = filter.optString("id");
        name = filter.getString("name");
        multi = filter.getBoolean("multi");
        // The separator is required only for multi filters; single ones get "" when it is absent.
        separator = multi ? filter.getString("filter_separator") : filter.optString("filter_separator");
        
        // When both keys are present only fields is checked, so special_price is not parsed.
        if (filter.has("fields")) {
            filter.optJSONArray("fields");
        } else if (filter.has("special_price")) {
            parseSpecialPrice(filter.optJSONObject("special_price"));
        }

        // Called last so the hook sees the parsed key.
        setOptionClass(key);
        
        return true;
    }

    protected void parseSpecialPrice(JSONObject specialPrice) throws JSONException {}
    
    protected abstract void setOptionClass(String key);
    
    public abstract ContentValues toContentValues();
    
    public abstract boolean hasSelectedOptions();
    
    public abstract void clearSelection();

    @Override
    public final int getJsonType() {
        return -1;
    }

    public final boolean isMulti() {
        return multi;
    }

    public final String getName() {
        return name;
    }

    public final Class getOptionClass() {
        return optionClass;
    }

	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeByte(multi ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.separator);
        // Class is Serializable, so the option class travels as a serialized value.
        dest.writeSerializable(this.optionClass);
    }

    protected CatalogFilter(Parcel in) {
        this.key = in.readString();
        this.multi = in.readByte() != 0;
        this.name = in.readString();
        this.separator = in.readString();
        this.optionClass = (Class) in.readSerializable();
    }
}

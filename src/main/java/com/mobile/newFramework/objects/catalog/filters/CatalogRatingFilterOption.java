/*
 * Holds one rating choice: the value sent when chosen, the average star value shown as its label,
 * and its selection state. parseJson requires val and average before the base reads
 * total_products. The Parcel methods follow the base count with value, average and the selection
 * byte.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogRatingFilterOption extends CatalogFilterOption implements MultiFilterOptionInterface {
	protected String value;
	public int average;
	protected boolean selected;
	
    public CatalogRatingFilterOption() {}

    @Override
    public final boolean parseJson(JSONObject option) throws JSONException {
        value = option.getString("val");
        // getInt requires a number; a missing or non-numeric average throws, and
        // CatalogCheckFilter drops the option.
        average = option.getInt("average");
        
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
        // The label is just the average as text, so an average of 4 shows "4".
        return "" + average;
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
        dest.writeString(this.value);
        dest.writeInt(this.average);
        // One byte, 1 when selected, and read back as true for any nonzero byte.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected CatalogRatingFilterOption(Parcel in) {
        super(in);
        this.value = in.readString();
        this.average = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<CatalogRatingFilterOption> CREATOR = new Creator<CatalogRatingFilterOption>() {
        @Override
        public CatalogRatingFilterOption createFromParcel(Parcel source) {
            return new CatalogRatingFilterOption(source);
        }

        @Override
        public CatalogRatingFilterOption[] newArray(int size) {
            return new CatalogRatingFilterOption[size];
        }
    };
    
}

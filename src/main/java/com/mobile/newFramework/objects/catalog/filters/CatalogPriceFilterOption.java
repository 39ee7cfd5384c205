/*
 * Holds the limits of a price range, the step between values, the range the user picked and an
 * optional check box. parseJson sets the limits and resets the picked range to them, while
 * checkBox is filled from outside. copy and clone give an independent instance, and the Parcel
 * methods write the five ints and then the check box in one fixed order.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class CatalogPriceFilterOption implements Parcelable, SingleFilterOptionInterface, JsonParsable {
	
	public int min;
	public int max;
	public int interval;
	/**
	 * selectedMin and selectedMax equal min and max until changed; CatalogPriceFilter treats any
	 * difference as an active filter.
	 */
	public int selectedMin;
	public int selectedMax;
    public PriceFilterCheckBoxOption checkBox;
    
    public CatalogPriceFilterOption() {}
    
    private CatalogPriceFilterOption(CatalogPriceFilterOption copy) {
    	min = copy.min;
		max = copy.max;
		interval = copy.interval;
		selectedMin = copy.selectedMin;
		selectedMax = copy.selectedMax;
		// The check box is copied too, so toggling it on a copy does not change this instance.
		checkBox = copy.checkBox != null ? new PriceFilterCheckBoxOption(copy.checkBox) : null;
    }

    @Override
    public final boolean parseJson(JSONObject option) throws JSONException {
        min = option.getInt("min");
        // Resetting the picked range here means a fresh parse leaves the filter with nothing
        // selected.
        selectedMin = min;

        max = option.getInt("max");
        selectedMax = max;

        interval = option.getInt("interval");
        
        return true;
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
 
    public final SingleFilterOptionInterface copy() {
		return new CatalogPriceFilterOption(this);
	}

	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.min);
        dest.writeInt(this.max);
        dest.writeInt(this.interval);
        dest.writeInt(this.selectedMin);
        dest.writeInt(this.selectedMax);
        // writeParcelable accepts null and readParcelable returns null for it, so a missing box
        // round-trips.
        dest.writeParcelable(this.checkBox, flags);
    }

    protected CatalogPriceFilterOption(Parcel in) {
        this.min = in.readInt();
        this.max = in.readInt();
        this.interval = in.readInt();
        this.selectedMin = in.readInt();
        this.selectedMax = in.readInt();
        this.checkBox = in.readParcelable(PriceFilterCheckBoxOption.class.getClassLoader());
    }

    public static final Creator<CatalogPriceFilterOption> CREATOR = new Creator<CatalogPriceFilterOption>() {
        @Override
        public CatalogPriceFilterOption createFromParcel(Parcel source) {
            return new CatalogPriceFilterOption(source);
        }

        @Override
        public CatalogPriceFilterOption[] newArray(int size) {
            return new CatalogPriceFilterOption[size];
        }
    };

}

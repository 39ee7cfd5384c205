/*
 * Holds a price range filter with an optional special-price check box and turns the user's choice
 * into request values. The JSON constructor parses the base fields, which also builds the check
 * box through parseSpecialPrice, and then the "option" object with the range limits. The filter
 * counts as set when the chosen range differs from the full one or the box is checked, and
 * clearSelection restores both.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.content.ContentValues;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogPriceFilter extends CatalogFilter {
	
    /**
     * parseJson fills this object in place rather than replacing it, so the check box set during
     * super.parseJson survives.
     */
    public CatalogPriceFilterOption option;

    public CatalogPriceFilter() {
        super();
        
        option = new CatalogPriceFilterOption();
    }

    /**
     * this() creates option before parseJson; parseSpecialPrice needs it, since super.parseJson
     * calls it.
     */
    public CatalogPriceFilter(JSONObject filter) throws JSONException {
        this();
        parseJson(filter);
    }

    @Override
    public final boolean parseJson(JSONObject filter) throws JSONException {
        super.parseJson(filter);

        JSONObject optionJson = filter.getJSONObject("option");
        // Sets min, max, interval and the selected range but leaves checkBox alone, so the box
        // parsed earlier is kept.
        option.parseJson(optionJson);

        return true;
    }

    @Override
    protected final void parseSpecialPrice(JSONObject specialPrice) throws JSONException {
        try {
            // If the JSON lacks id or label the exception is swallowed and checkBox keeps its
            // previous value, which is null for a new filter.
            option.checkBox = new PriceFilterCheckBoxOption(specialPrice);
        } catch (JSONException e) {
        }
    }

    @Override
    protected final void setOptionClass(String key) {
    	optionClass = CatalogPriceFilterOption.class;
    }
    
    @Override
    public final boolean hasSelectedOptions() {
        return hasPriceChanged() || hasCheckBoxChecked();
    }
    
    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        if (hasPriceChanged()) {
            // For min 0, max 1000, a chosen range of 100 to 500 and separator "-", the value is
            // "100-500"; the full range adds nothing.
            values.put(key, option.selectedMin + separator + option.selectedMax);
        }

        if (hasCheckBoxChecked()) {
            // Sent under the box's own id with value 1; an unchecked box adds nothing.
            values.put(option.checkBox.id, 1);
        }

        return values;
    }
    
    private boolean hasPriceChanged() {
        // Moving either bound away from its limit counts as a change.
        return option.selectedMin != option.min || option.selectedMax != option.max;
    }

    private boolean hasCheckBoxChecked() {
        return option.checkBox != null && option.checkBox.selected;
    }
    
    @Override
    public final void clearSelection() {
        option.selectedMin = option.min;
        option.selectedMax = option.max;

        if (option.checkBox != null) {
            option.checkBox.selected = false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.option, flags);
    }

    protected CatalogPriceFilter(Parcel in) {
        super(in);
        this.option = in.readParcelable(CatalogPriceFilterOption.class.getClassLoader());
    }

    public static final Creator<CatalogPriceFilter> CREATOR = new Creator<CatalogPriceFilter>() {
        @Override
        public CatalogPriceFilter createFromParcel(Parcel source) {
            return new CatalogPriceFilter(source);
        }

        @Override
        public CatalogPriceFilter[] newArray(int size) {
            return new CatalogPriceFilter[size];
        }
    };

}

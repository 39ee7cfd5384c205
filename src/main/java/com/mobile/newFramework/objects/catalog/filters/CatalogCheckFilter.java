/*
 * Holds a filter whose choices are a list of checkable options, built from JSON and turned into
 * request values. The JSON constructor runs CatalogFilter.parseJson first, which sets key, multi
 * and separator and calls setOptionClass. createOption then instantiates that class by reflection
 * for each entry of the "option" array and lets it parse itself. Chosen options live in
 * selectedOptions, which is filled by code outside this file: toContentValues joins their values
 * under key, and clearSelection unmarks and drops them. Parcelling writes the base fields, a
 * presence byte with the options list, then selectedOptions, and the Parcel constructor reads them
 * back in that order.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.content.ContentValues;
import android.os.Parcel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.ListUtils;

public class CatalogCheckFilter extends CatalogFilter {
	/**
	 * Options in JSON order; entries that fail to build are left out, and a second parseJson call
	 * appends to the list rather than replacing it.
	 */
	public ArrayList<MultiFilterOptionInterface> options;
	/**
	 * Chosen options keyed by int; since SparseArray keeps its keys sorted, valueAt(0) is the
	 * entry with the lowest key.
	 */
	public SelectedFilterOptions selectedOptions;
    
	public CatalogCheckFilter() {
		super();
		
        options = new ArrayList<MultiFilterOptionInterface>();
        selectedOptions = new SelectedFilterOptions();
	}

    /**
     * The no-arg constructor runs first, so options and selectedOptions exist before parseJson
     * adds to them.
     */
    public CatalogCheckFilter(JSONObject filter) throws JSONException {
        this();
        parseJson(filter);
    }

    @Override
    public boolean parseJson(JSONObject filter) throws JSONException {
        // Must run first: it sets optionClass through setOptionClass, which createOption below
        // needs.
        super.parseJson(filter);
        
        JSONArray optionsJson = filter.getJSONArray("option");
        for (int i = 0; i < optionsJson.length(); ++i) {
        	JSONObject optionJson = optionsJson.getJSONObject(i);
            MultiFilterOptionInterface option = createOption(optionJson);

            if (option != null) {
                options.add(option);
            }
        }
        
        return true;
	}

	@Override
    protected void setOptionClass(String key) {
		// Keyed on the filter id: "color_family" gets options that also read hex_value, and every
		// other key gets plain check options.
		optionClass = key.equals("color_family") ? CatalogColorFilterOption.class : CatalogCheckFilterOption.class;
	}
	
	@Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        // With nothing chosen the returned ContentValues is empty, so the filter adds no
        // parameter.
        if (ListUtils.hasItems(selectedOptions)) {

            // Multi filters send every chosen value joined by separator, and single ones send only
            // the first. For values "red" and "blue" with separator "," a multi filter puts
            // "red,blue" under key.
            String optionsSerialized = multi ? joinValues() : getFirstValue();
            values.put(key, optionsSerialized);
        }

        return values;
    }
	
	@Override
    public final boolean hasSelectedOptions() {
        return ListUtils.hasItems(selectedOptions);
    }
	
	private String getFirstValue() {
        return ListUtils.hasItems(selectedOptions) ? selectedOptions.valueAt(0).getValue() : "";    
    }
    
    private String joinValues() {
        String s = getFirstValue();
        // Starts at 1 because getFirstValue already supplied index 0; with one chosen option the
        // result is just its value.
        for (int i = 1; i < selectedOptions.size(); ++i) {
            s += separator + selectedOptions.valueAt(i).getValue();
        }
        
        return s;
    }

	@Override
    public final void clearSelection() {
        // Each option is unmarked before removal, so those objects no longer report isSelected as
        // true after the map empties.
        for (int i = 0; i < selectedOptions.size(); ++i) {
            selectedOptions.valueAt(i).setSelected(false);
        }

        selectedOptions.clear();
	}

	private MultiFilterOptionInterface createOption(JSONObject optionJson) throws JSONException {
        MultiFilterOptionInterface option = null;

        // optionClass needs a public no-arg constructor; any failure, including a JSONException
        // from parseJson, is caught here.
        try {
            option = (MultiFilterOptionInterface) optionClass.newInstance();
            
            // Only JsonParsable options get parsed; any other class is returned as created.
            if (option instanceof JsonParsable) {
            	((JsonParsable) option).parseJson(optionJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null makes parseJson skip this entry, so a bad option, such as one without
            // "label", drops only itself.
            option = null;
        }
        
        return option;
	}

	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The presence byte lets the Parcel constructor restore a null list as null instead of
        // empty.
        if (this.options == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.options);
        }
        dest.writeValue(this.selectedOptions);
    }

    protected CatalogCheckFilter(Parcel in) {
        super(in);
        if (in.readByte() == 0x01) {
            this.options = new ArrayList<MultiFilterOptionInterface>();
            // Elements are read back with the interface's class loader.
            in.readList(this.options, MultiFilterOptionInterface.class.getClassLoader());
        } else {
            this.options = null;
        }
        this.selectedOptions = (SelectedFilterOptions) in.readValue(SelectedFilterOptions.class.getClassLoader());
    }

    public static final Creator<CatalogCheckFilter> CREATOR = new Creator<CatalogCheckFilter>() {
        @Override
        public CatalogCheckFilter createFromParcel(Parcel source) {
            return new CatalogCheckFilter(source);
        }

        @Override
        public CatalogCheckFilter[] newArray(int size) {
            return new CatalogCheckFilter[size];
        }
    };
}

/*
 * Base for filter options, holding the number of products each option matches. parseJson requires
 * total_products, and the Parcel methods put that count first, before subclass fields.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public abstract class CatalogFilterOption implements Parcelable, JsonParsable {

	protected int totalProducts;
	
    @Override
    public boolean parseJson(JSONObject option) throws JSONException {
    	// getInt throws when total_products is missing or not numeric, which fails the whole
    	// option.
    	totalProducts = option.getInt("total_products");
		
		return true;
	}
    
    public final int getTotalProducts() {
        return totalProducts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalProducts);
    }

    public CatalogFilterOption() {}

    protected CatalogFilterOption(Parcel in) {
        this.totalProducts = in.readInt();
    }
}

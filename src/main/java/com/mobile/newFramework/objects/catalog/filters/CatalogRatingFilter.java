/*
 * Extends the check filter for star ratings: it also reads the smallest and largest star count,
 * and its options are rating options. parseJson reads stars_size first and then runs the check
 * filter parse, which calls setOptionClass here and so builds CatalogRatingFilterOption entries.
 * Parcelling appends the two star counts after everything the check filter writes.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogRatingFilter extends CatalogCheckFilter {
	private int minStars;
	public int maxStars;
	
    /**
     * The implicit super() call creates the options and selection containers.
     */
    public CatalogRatingFilter() {}

    public CatalogRatingFilter(JSONObject filter) throws JSONException {
        this();
        parseJson(filter);
    }

    @Override
    public final boolean parseJson(JSONObject filter) throws JSONException {
        // Required and read before super.parseJson, so a missing stars_size throws before any
        // option is parsed.
        JSONObject starsSizeJson = filter.getJSONObject("stars_size");

        minStars = starsSizeJson.getInt("min");
        maxStars = starsSizeJson.getInt("max");
        
        return super.parseJson(filter);
    }
    
    @Override
    protected final void setOptionClass(String key) {
    	// Ignores the key, so every rating filter uses rating options.
    	optionClass = CatalogRatingFilterOption.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's data, matching the read order in the Parcel constructor.
        dest.writeInt(this.minStars);
        dest.writeInt(this.maxStars);
    }

    protected CatalogRatingFilter(Parcel in) {
        super(in);
        this.minStars = in.readInt();
        this.maxStars = in.readInt();
    }

    public static final Creator<CatalogRatingFilter> CREATOR = new Creator<CatalogRatingFilter>() {
        @Override
        public CatalogRatingFilter createFromParcel(Parcel source) {
            return new CatalogRatingFilter(source);
        }

        @Override
        public CatalogRatingFilter[] newArray(int size) {
            return new CatalogRatingFilter[size];
        }
    };

}

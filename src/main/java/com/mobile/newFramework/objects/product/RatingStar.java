package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * 
 * @class RatingStar
 * 
 * @description This class holds the information regarding the different
 * 				ways we can rate a product. This is used by the ProductReviewComment
 * 				class.
 * 				For example a comment can be rated from the point of view of QUALITY
 * 				PRICE, DELIVERY, etc.. 
 *
 */
public class RatingStar implements Parcelable, JsonParsable{

	/**
	 * The rating specific to the category
	 * e.g. 5 in QUALITY 
	 */
	public double rating;
	
	/**
	 * The title of the category
	 * e.g. QUALITY
	 */
	public String title;
	
	
	
	/**
	 * The defaults keep rating at 0 and title non-null for objects that are never initialized.
	 */
	public RatingStar(){
		this.rating = 0;
		this.title = "";
	}
	
	
	/**
	 * Constructor
	 * 
	 * @param parcel
	 * 		Information about the object
	 */
	private RatingStar(Parcel parcel){
		// The read order must match writeToParcel: rating first, then title.
		this.rating = parcel.readDouble();
		this.title = parcel.readString();
	}
	
	
	/**
	 * For every string contained on a JSONObject, creates 
	 * the RatingStar
	 * 
	 * @param response
	 * 		The JSONObject containing all the needed info
	 * 
	 * @return Always true
	 * 
	 * @throws
	 * 		JSONException if response does not contain the title
	 */
	@Override
	public final boolean parseJson(JSONObject response) throws JSONException {
		
		// The per-category value comes from the "average" key. When that key is missing or not
		// numeric, the rating is 0, and ProductReviewComment still counts it in its mean.
		this.rating = response.optDouble("average", 0);
		// This throws when "title" is missing, after rating has already been set, so the caller
		// receives the exception.
		this.title = response.getString("title");

		return true;
	}

	/**
	 * The type of Json parsing that should take place.
	 * 
	 * @return 1, parsed as a single object
	 */
	@Override
	public final int getJsonType() {
		return 1;
	}

	/**
	 * Writes the object internal state
	 * to be retrieved later on
	 * 
	 * @param dest
	 * 		The destination to write the object
	 * 
	 * @param flags
	 * 		
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(this.rating);
		dest.writeString(this.title);
	}

	/**
	 * Needed for the Parcelable interface
	 * 
	 * @return
	 * 		Int describing the content
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
     * Holds the info of the object that allows
     * to retrieve it from a Parcel
     */
	public static final Creator<RatingStar> CREATOR = new Creator<RatingStar>() {

		@Override
        public RatingStar createFromParcel(Parcel in) {
            return new RatingStar(in);
        }

        @Override
        public RatingStar[] newArray(int size) {
            return new RatingStar[size];
        }
    };
    
	
}

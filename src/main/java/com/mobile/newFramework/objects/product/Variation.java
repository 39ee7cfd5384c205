package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageUrlResolver;
import unnamed.JsonParsable;
import unnamed.Logger;

/**
 * 
 * @class Variation
 * 
 * @description This class represents a  possible
 * 				variation of a product
 * 				Used by the product details
 * 				as for example choose between 
 * 				red or blue
 * 
 * 
 */
public class Variation implements Parcelable, JsonParsable {
	
	private static final String TAG = Variation.class.getSimpleName();

	/**
	 * The sku of this variation
	 */
	public String sku;
	
	/**
	 * The link to this variation
	 */
	private String link;
	
	/**
	 * The link to the image
	 */
	public String image;
	
	/**
	 * The name of the variation
	 */
	public String name;
	
	/**
	 * The brand of the variation
	 */
	public String brand;
	
	/**
	 * The default Price of the variation
	 */
	public double price;
	
	/**
	 * Holds the special Price of the variation
	 */
	public double specialPrice;
	
	/**
	 * The shop first flag of the variation
	 */
	public boolean shopFirst;
	
	
	/**
	 * Constructor
	 * Needed by Parcelable
	 * 
	 */
	public Variation(){
		
	}
	
	/**
	 * Parcel constructor
	 * 
	 * @param parcel
	 * 		Containing the information about this object
	 */
	private Variation(Parcel parcel){
		// Fields are read in the same order writeToParcel writes them.
		this.sku = parcel.readString();
		this.link = parcel.readString();
		this.image = parcel.readString();
		this.name = parcel.readString();
		this.brand = parcel.readString();
		this.price = parcel.readDouble();
		this.specialPrice = parcel.readDouble();
		// Any non-zero byte reads as true.
		this.shopFirst = parcel.readByte() != 0;
	}


	/**
	 * For every string contained on a JSONObject, creates 
	 * the Variation
	 * 
	 * @param response
	 * 		The JSONObject containing all the needed info
	 * 
	 * @return false when a required field is missing, after logging the error
	 */
	@Override
	public final boolean parseJson(JSONObject response) {
		
		try {
			
			this.link = response.optString("link");
			
			// Resolves the image link, falling back to the raw value
			String imageLink = response.getString("image");
			imageLink = ImageUrlResolver.resolve(imageLink);
			
			// When the resolver gives null, the raw server value is kept. getString never returns
			// null, so image is non-null once this point is reached.
			if(imageLink == null){
				imageLink = response.getString("image");
			}
			
			this.image = imageLink;

			this.sku = response.getString("sku");
			this.name = response.getString("name");
			this.brand = response.getString("brand");

			// price is required. A missing "special_price" makes optDouble return NaN, so callers
			// must test it with Double.isNaN rather than compare it to 0.
			this.price = response.getDouble("price");

			this.specialPrice = response.optDouble("special_price");
			this.shopFirst = response.optBoolean("shop_first");
			
			
		} catch (JSONException e) {
			// The object may be partly filled; the caller drops it.
			Logger.e("Error initializing the variation ", e);
			return false;
		}

		return true;
	}
	
	/**
	 * The type of Json parsing that should take place.
	 * 
	 * @return -1
	 */
	@Override
	public final int getJsonType() {
		return -1;
	}

	/**
     * Indicates if the returned object contains descriptors
     * 
	 * @return
	 * 		Int describing the content
	 */
	@Override
	public int describeContents() {
		return 0;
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
		dest.writeString(this.sku);
		dest.writeString(this.link);
		dest.writeString(this.image);
		dest.writeString(this.name);
		dest.writeString(this.brand);
		dest.writeDouble(this.price);
		dest.writeDouble(this.specialPrice);
		dest.writeByte((byte)(this.shopFirst ? 1 : 0));
	}


	public static final Creator<Variation> CREATOR = new Parcelable.Creator<Variation>() {
		public Variation createFromParcel(Parcel in) {
			return new Variation(in);
		}

		public Variation[] newArray(int size) {
			return new Variation[size];
		}
	};



}

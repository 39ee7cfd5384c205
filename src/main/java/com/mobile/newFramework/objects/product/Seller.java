package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * Holds the seller information
 *
 */
public class Seller implements JsonParsable, Parcelable{

	/**
	 * The name of the seller
	 */
	public String name;
	
	/**
	 * The seller target
	 */
	public String target;
	
	/**
	 * The seller warranty
	 */
	public String warranty;
	
	/**
	 * Total amount of reviews
	 */
	private int reviewsTotal;
	
	/**
	 * Average reviews
	 */
	private int reviewsAverage;
	
	/**
	 * If the product is global
	 */
	public boolean isGlobal;
	
	/**
	 * The delivery time
	 */
	public String deliveryTime;
	
	/**
	 * The global CMS info
	 */
	public String cmsInfo;
	
	/**
	 * The global shipping info
	 */
	public String shipping;
	
	/**
	 * The global link
	 */
	public String linkText;
	
	/**
	 * The global link target
	 */
	private String linkTarget;
	
	
	public Seller(){
		
	}
	

	/**
	 * This parses at once. Every key is read with opt methods, so missing fields never throw here.
	 */
	public Seller(JSONObject response){
		parseJson(response);
	}

	@Override
	public final boolean parseJson(JSONObject response) {
		
		// optString yields an empty string for a missing key, so these fields are non-null after
		// parseJson.
		this.name = response.optString("name");
		this.target = response.optString("target");
		this.warranty = response.optString("warranty");
        this.isGlobal = response.optBoolean("is_global");
        
        JSONObject reviews = response.optJSONObject("reviews");
        if(reviews != null){
        	// A missing "reviews" object leaves both counts at 0, and a missing key inside it also
        	// gives 0.
        	this.reviewsTotal = reviews.optInt("total");
        	this.reviewsAverage = reviews.optInt("average");
        }
        
        this.deliveryTime = response.optString("delivery_time");
        
        // Only if the product is global
        JSONObject globalObject = response.optJSONObject("global");
        // cmsInfo, shipping and the link fields stay null when "global" is absent, whatever
        // is_global says.
        if(globalObject != null){
            this.cmsInfo = globalObject.optString("cms_info");
            this.shipping = globalObject.optString("shipping");
            
            JSONObject link = globalObject.optJSONObject("link");
            if(link != null){
            	this.linkText = link.optString("text");
            	this.linkTarget = link.optString("target");
            }
        }
		
		return true;
	}

	@Override
	public final int getJsonType() {
		return -1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the contract with the parcel constructor. isGlobal travels as a single
		// byte.
		dest.writeString(this.name);
		dest.writeString(this.target);
		dest.writeString(this.warranty);
		dest.writeInt(this.reviewsTotal);
		dest.writeInt(this.reviewsAverage);
		dest.writeByte((byte)(this.isGlobal ? 1 : 0));
		dest.writeString(this.deliveryTime);
		dest.writeString(this.cmsInfo);
		dest.writeString(this.shipping);
		dest.writeString(this.linkText);
		dest.writeString(this.linkTarget);
	}
	
	
	protected Seller (Parcel parcel){
		
		this.name = parcel.readString();
		this.target = parcel.readString();
		this.warranty = parcel.readString();
		this.reviewsTotal = parcel.readInt();
		this.reviewsAverage = parcel.readInt();
		// Only a byte of exactly 1 reads as true, which matches what writeToParcel writes.
		this.isGlobal = parcel.readByte() == 1;
		this.deliveryTime = parcel.readString();
		this.cmsInfo = parcel.readString();
		this.shipping = parcel.readString();
		this.linkText = parcel.readString();
		this.linkTarget = parcel.readString();
	}
	
	
	
	public static final Creator<Seller> CREATOR = new Creator<Seller>() {
		
		@Override
		public Seller[] newArray(int size) {
			return new Seller[size];
		}
		
		@Override
		public Seller createFromParcel(Parcel in) {
			return new Seller(in);
		}
	};

}

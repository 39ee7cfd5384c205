package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.Logger;

/**
 * @class ProductReviewComment
 * 
 * @description This holds the info for the customer reviews
 * 
 */
public class ProductReviewComment implements Parcelable, JsonParsable {

	/**
	 * The title of the review
	 */
	public String title = "";
	
	/**
	 * The comment to be shown
	 */
	public String comment = "";
	
	/**
	 * The name of the reviewer
	 */
	public String reviewerName = "";
	
	/**
	 * The date of the review
	 */
	public String date = "";
	
	/**
	 * The average of the star ratings
	 */
	private double averageRating = 0;
	
	/**
	 * Extra text, only kept through the parcel
	 */
	private String extraText = "";
	
	/**
	 * The information on the different types of ratings
	 */
	public ArrayList<RatingStar> stars;
	
	/**
	 * The average sent by the server, -1 if missing
	 */
	public int average = -1;
	
	/**
	 * Total stars that reviews can have
	 */
	private int totalStars = -1;
	
	/**
	 * Constructor
	 * Needed by Parcelable
	 * 
	 */
	public ProductReviewComment(){
		
	}
	
	/**
	 * Constructor
	 * 
	 * @param parcel
	 * 		Information
	 */
	private ProductReviewComment(Parcel parcel){
		
		// Fields are read in exactly the order writeToParcel writes them, so any change here must
		// be mirrored there.
		this.title = parcel.readString();
		this.comment = parcel.readString();
		this.reviewerName = parcel.readString();
		this.date = parcel.readString();
		this.averageRating = parcel.readDouble();
		this.extraText = parcel.readString();
		this.stars = new ArrayList<RatingStar>();
		// readList fills the list created above, and the class loader lets each entry be rebuilt
		// as a RatingStar.
		parcel.readList(this.stars, RatingStar.class.getClassLoader());
		this.average = parcel.readInt();
	}
	
	/**
	 * For every string contained on a JSONObject, creates 
	 * the review comment
	 * 
	 * @param response
	 * 		The JSONObject containing all the needed info
	 * 
	 * @return Always true, parsing errors are only printed
	 */
	@Override
	public final boolean parseJson(JSONObject response) {
		
		// The list is replaced before parsing, so a second call does not append to earlier stars,
		// and stars stays non-null even if a required key below is missing.
		this.stars = new ArrayList<RatingStar>();
		
		try{
			
			// getString and getInt throw when a key is missing. Parsing then stops at that field,
			// later fields keep their previous values, and the method still returns true.
			this.title = response.getString("title");
			this.comment = response.getString("comment");
			this.reviewerName = response.getString("name");
			this.date = response.getString("date");
			this.totalStars = response.getInt("total_stars");
			// A missing "average" gives -1, the same value the field starts with.
			this.average = response.optInt("average", -1);
			
			
			JSONArray ratings = response.optJSONArray("stars");
			if(ratings != null){

				int starsLength = ratings.length();

				Logger.d("STAR " + starsLength );

				// averageRating is the plain mean of every star's rating. For example, ratings 4,
				// 5 and 3 give 12 / 3 = 4.0.
				averageRating = 0;
				
				for(int i=0; i<starsLength; i++){

					RatingStar star = new RatingStar();
					star.parseJson(ratings.getJSONObject(i));
					this.stars.add(star);
					
					averageRating += star.rating;
				}

				if (starsLength > 0) {
					averageRating = averageRating / starsLength;
				}
				
				Logger.d("RATING" + averageRating );
			}
			
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return true;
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

		dest.writeString(this.title);
		dest.writeString(this.comment);
		dest.writeString(this.reviewerName);
		dest.writeString(this.date);
		dest.writeDouble(this.averageRating);
		dest.writeString(this.extraText);
		dest.writeList(this.stars);
		dest.writeInt(this.average);
		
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
	 * The type of Json parsing that should take place.
	 * 
	 * @return 1, parsed as a single object
	 */
	@Override
	public final int getJsonType() {
		return 1;
	}

	
	public static final Creator<ProductReviewComment> CREATOR = new Parcelable.Creator<ProductReviewComment>() {
        public ProductReviewComment createFromParcel(Parcel in) {
            return new ProductReviewComment(in);
        }

        public ProductReviewComment[] newArray(int size) {
            return new ProductReviewComment[size];
        }
    };

}

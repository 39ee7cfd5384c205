/*
 * Holds one product image's URL and optional zoom URL, with hasZoom telling whether a zoom URL was
 * given. parseJson reports failure through its return value rather than by throwing.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.Logger;
import org.apache.commons.lang3.StringUtils;

public class ImageUrls implements Parcelable, JsonParsable
{
	private static final String TAG = ImageUrls.class.getSimpleName();

	public String url;
	public String zoom;
	public boolean hasZoom;

	public ImageUrls()
	{
	
	}

	@Override
	public final boolean parseJson(JSONObject json) throws JSONException	{
		
		boolean success = true;
        try{
        // hasZoom is reset first so a reused instance does not keep true from an earlier parse.
        hasZoom=false;
		// "url" is required; if it is missing, the exception is caught below and parseJson returns
		// false.
		url = json.getString("url");
		zoom =  json.optString("zoom");
		
		// A missing "zoom" key yields an empty string from optString, which leaves hasZoom false.
		if(!StringUtils.isEmpty(zoom)){
			hasZoom = true;
		}
		
        }catch(Exception e){
        	 Logger.d("Error initializing the complete product",e);
        	 success = false;
        }

		return success;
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
		dest.writeString(this.url);
		dest.writeString(this.zoom);
		dest.writeByte(hasZoom?(byte)1:(byte)0);
	}

	protected ImageUrls(Parcel in) {
		this.url = in.readString();
		this.zoom = in.readString();
		// Only the byte 1 restores true, matching the 1 or 0 written by writeToParcel.
		this.hasZoom = in.readByte() == 1;
	}

	public static final Creator<ImageUrls> CREATOR = new Creator<ImageUrls>() {
		@Override
		public ImageUrls createFromParcel(Parcel source) {
			return new ImageUrls(source);
		}

		@Override
		public ImageUrls[] newArray(int size) {
			return new ImageUrls[size];
		}
	};
}

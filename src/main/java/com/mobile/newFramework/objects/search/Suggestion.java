/*
 * Holds one search suggestion, filled either from a JSON object by parseJson or rebuilt from a
 * Parcel through CREATOR. parseJson sets only text and target. It takes text from "sub_string"
 * when that key is present and from "name" otherwise. Priority, position, fallbackName and
 * highlighted keep their defaults unless set directly. getDisplayName picks between text and
 * fallbackName for display.
 */
package com.mobile.newFramework.objects.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import org.apache.commons.lang3.StringUtils;

/**
 * This class represents a search suggestion.
 * 
 */
public  class Suggestion implements Parcelable, JsonParsable {

	public static final String TAG = Suggestion.class.getSimpleName();
	
	public String text;

	public String target;
	
	public String fallbackName;

	private int priority;

	public boolean highlighted = false;
	
	public int position;

	/**
	 * Must read in the same order writeToParcel writes: text, priority, position, target,
	 * fallbackName, then highlighted.
	 */
	private Suggestion(Parcel in)
    {
		this.text = in.readString();
        this.priority = in.readInt();
        this.position = in.readInt();
        this.target = in.readString();
        this.fallbackName = in.readString();
        this.highlighted = in.readByte() != 0;
	}
	
	public Suggestion()
    {

    }

    @Override
	public final int getJsonType()
    {
		return -1;
	}

	@Override
	public final boolean parseJson(JSONObject jsonObject) throws JSONException
    {
		// A missing "name" or "target" key throws JSONException, which is caught and printed here,
		// so the method returns false instead of propagating it. When "sub_string" exists but
		// "target" is missing, text has already been assigned before the failure.
		try
        {
			// A null object skips parsing and falls through to return false, leaving all fields
			// unchanged.
			if (jsonObject != null)
            {
				if(jsonObject.has("sub_string"))
                {
					this.text = jsonObject.getString("sub_string");
				}
                else
                {
					this.text = jsonObject.getString("name");
				}
				
				this.target = jsonObject.getString("target");
	
				return true;
			}
		}
        catch (JSONException e)
        {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns the text when it is not empty, otherwise the fallback name.
	 */
	public final String getDisplayName()
    {
		// Null text counts as empty too, so text "" or null with fallbackName "Shoes" returns
		// "Shoes", while text "shoe" returns "shoe" whatever fallbackName holds.
		return (StringUtils.isNotEmpty(text))? text: fallbackName;
	}

	@Override
	public int describeContents()
    {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
    {
		dest.writeString(text);
        dest.writeInt(priority);
        dest.writeInt(position);
        dest.writeString(target);
        dest.writeString(fallbackName);
        // Parcel has no boolean write here, so highlighted is stored as one byte, 1 or 0, and the
        // constructor treats any nonzero byte as true.
        dest.writeByte((byte) (highlighted ? 1 : 0));
	}

	public static final Parcelable.Creator<Suggestion> CREATOR = new Parcelable.Creator<Suggestion>()
    {
        @Override
        public final Suggestion createFromParcel(Parcel source)
        {
            return new Suggestion(source);
        }

        @Override
        public final Suggestion[] newArray(int size)
        {
            return new Suggestion[size];
        }
    };
}

/*
 * Parses a titled box of teaser items. parseJson reads an optional "title" and a required,
 * non-empty "data" array, turning each element into a StaticFeaturedBoxItem. The box can also be
 * written to a Parcel and rebuilt from one, with a marker byte recording whether the item list was
 * null.
 */
package com.mobile.newFramework.objects.statics;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.catalog.FeaturedItem;
import com.mobile.newFramework.objects.home.object.BaseTeaserObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class StaticFeaturedBox implements Parcelable, JsonParsable {
	
	public static final String TAG = StaticFeaturedBox.class.getSimpleName();
	
	public String title;
	public ArrayList<BaseTeaserObject> items;

	public StaticFeaturedBox() {
	}

	@Override
	public final boolean parseJson(JSONObject jsonObject) throws JSONException {
		
		// optString yields an empty string instead of failing when "title" is absent.
		title = jsonObject.optString("title");
		
		// getJSONArray throws when "data" is missing, and the else branch throws when it is empty,
		// so a box without items never parses. StaticPage catches this and skips such a box.
		JSONArray jsonArray = jsonObject.getJSONArray("data");
		
		if (jsonArray.length() > 0) {
			
			items = new ArrayList<BaseTeaserObject>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				BaseTeaserObject boxItem = new StaticFeaturedBoxItem();
				// The item's parseJson result is not checked; the item is added to the list
				// whatever it returns.
				boxItem.parseJson(item);
				items.add(boxItem);
			}
		} else {
			throw new JSONException("The Json array data is empty");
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
		dest.writeString(this.title);
		// The marker byte lets the reader restore null rather than an empty list. The Parcel
		// constructor must read title, then the marker, then the list, in this order.
		if (items == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(items);
		}
	}

	protected StaticFeaturedBox(Parcel in) {
		this.title = in.readString();
		if (in.readByte() == 0x01) {
			items = new ArrayList<BaseTeaserObject>();
			in.readList(items, FeaturedItem.class.getClassLoader());
		} else {
			items = null;
		}
	}

	public static final Parcelable.Creator<StaticFeaturedBox> CREATOR = new Parcelable.Creator<StaticFeaturedBox>() {
		@Override
		public StaticFeaturedBox createFromParcel(Parcel source) {
			return new StaticFeaturedBox(source);
		}

		@Override
		public StaticFeaturedBox[] newArray(int size) {
			return new StaticFeaturedBox[size];
		}
	};

}

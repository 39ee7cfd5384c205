/*
 * Parses a static page that holds optional HTML and an optional list of featured boxes. parseJson
 * requires "type" and builds a StaticFeaturedBox for each "featured_box" element. A box that fails
 * to parse is logged and skipped rather than failing the page. The Parcel form carries html and
 * the box list, with a marker byte for a null list.
 */
package com.mobile.newFramework.objects.statics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.Logger;
import org.apache.commons.lang3.StringUtils;

public class StaticPage implements Parcelable, JsonParsable {

	private static final String TAG = StaticPage.class.getSimpleName();
	
	private String type;
	public String html;
	public ArrayList<StaticFeaturedBox> featuredBoxes;

	public StaticPage() {
	}

	@Override
	public final boolean parseJson(JSONObject jsonObject) throws JSONException {
        // optString gives an empty string when "html" is absent, so hasHtml reports false both for
        // a missing key and for an empty value.
        html = jsonObject.optString("html");
		
		// getString throws when "type" is missing, so the whole parse fails before any boxes are
		// read.
		type = jsonObject.getString("type");
		
		JSONArray featuredBoxesJson = jsonObject.optJSONArray("featured_box");
		// featuredBoxes stays null, not an empty list, when the array is absent or has no
		// elements.
		if (featuredBoxesJson != null && featuredBoxesJson.length() > 0) {
			featuredBoxes = new ArrayList<StaticFeaturedBox>();
			for (int i = 0; i < featuredBoxesJson.length(); i++) {
				// Each element is parsed inside its own try block. For example, with three boxes
				// where the second has an empty "data" array, the second throws and is logged, and
				// the list ends with two boxes.
				try {
					JSONObject boxJson = featuredBoxesJson.getJSONObject(i);
					StaticFeaturedBox featuredBox = new StaticFeaturedBox();
					featuredBox.parseJson(boxJson);
					featuredBoxes.add(featuredBox);
				} catch (JSONException e) {
					Logger.d("WARNING PARSING FEATURED BOX: " + e.getMessage());
				}
			}
		}

		return true;
	}

	@Override
	public final int getJsonType() {
		return 2;
	}
	
	public final boolean hasHtml(){
		return !StringUtils.isEmpty(html);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.html);
		// Marker byte 0x00 means null and 0x01 means a list follows. The Parcel constructor reads
		// html, the marker, then the list, in the same order.
		if (featuredBoxes == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(featuredBoxes);
		}
	}

	protected StaticPage(Parcel in) {
		this.html = in.readString();
		if (in.readByte() == 0x01) {
			featuredBoxes = new ArrayList<StaticFeaturedBox>();
			in.readList(featuredBoxes, StaticFeaturedBox.class.getClassLoader());
		} else {
			featuredBoxes = null;
		}
	}

	public static final Parcelable.Creator<StaticPage> CREATOR = new Parcelable.Creator<StaticPage>() {
		@Override
		public StaticPage createFromParcel(Parcel source) {
			return new StaticPage(source);
		}

		@Override
		public StaticPage[] newArray(int size) {
			return new StaticPage[size];
		}
	};

}

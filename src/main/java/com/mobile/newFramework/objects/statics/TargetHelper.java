/*
 * Holds a label and a target split into a name and a key. It is filled by parseJson, directly
 * through the JSONObject constructor, or restored from a Parcel. The raw "target" string is split
 * on the whole "::" separator, and the parts are kept only when exactly two result.
 */
package com.mobile.newFramework.objects.statics;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import org.apache.commons.lang3.StringUtils;
import unnamed.TargetProvider;

@Deprecated
public class TargetHelper implements Parcelable, JsonParsable, TargetProvider {

	public String label;

	public String targetName;
	public String targetKey;

	@Override
	public final boolean parseJson(JSONObject jsonObject) throws JSONException {

		label = jsonObject.optString("label");

		// getString throws when "target" is missing, so the JSONObject constructor propagates the
		// exception to its caller.
		String rawTarget = jsonObject.getString("target");

		// The target has the form "name::key"
		String[] parts = StringUtils.splitByWholeSeparator(rawTarget, "::");
		// For example, "a::b" gives targetName "a" and targetKey "b". "a::b::c" yields three parts
		// and "a" yields one, and either leaves both fields as they were, which is null on a fresh
		// object.
		if (parts.length == 2) {
			targetName = parts[0];
			targetKey = parts[1];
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
		// Fields are written in the order label, targetName, targetKey, which the Parcel
		// constructor reads back in the same order.
		dest.writeString(this.label);
		dest.writeString(this.targetName);
		dest.writeString(this.targetKey);
	}

	protected TargetHelper(Parcel in) {
		this.label = in.readString();
		this.targetName = in.readString();
		this.targetKey = in.readString();
	}

	public static final Parcelable.Creator<TargetHelper> CREATOR = new Parcelable.Creator<TargetHelper>() {
		@Override
		public TargetHelper createFromParcel(Parcel source) {
			return new TargetHelper(source);
		}

		@Override
		public TargetHelper[] newArray(int size) {
			return new TargetHelper[size];
		}
	};

	public TargetHelper(JSONObject jObject) throws JSONException {
		super();
		parseJson(jObject);
	}
}

/*
 * Models one node of a category tree. parseJson copies the string fields from a JSON object and,
 * when a children array is present, builds one child Category per element by calling itself
 * recursively. The parcel writer and the parcel constructor carry the same values, including the
 * child list, in one fixed order, so a whole tree can be passed through a Parcel. A caller that
 * wants an uppercased label sets uppercaseLabel before parsing.
 */
package com.mobile.newFramework.objects.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import org.apache.commons.lang3.StringUtils;

public class Category implements Parcelable, JsonParsable {
    public ArrayList<Category> children;
    public int level;
    public String target;
    public String label;
    public String mainCategory;
    public String url;
    public String image;
    private String type;
    public String urlKey;
    /**
     * Cleared to false by every parseJson call, and carried across a parcel as a single byte.
     */
    public boolean checked;
    /**
     * Read only during parsing, so it must be set before parseJson runs; a null or empty label is
     * left as it is.
     */
    public boolean uppercaseLabel;

    @Override
    public final int getJsonType() {
        return -1;
    }

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {
        type = json.optString("type");
        label = json.optString("label");
        // With uppercaseLabel true, a label of "shoes" becomes "SHOES".
        if (uppercaseLabel && StringUtils.isNotEmpty(label)) {
            label = label.toUpperCase();
        }
        image = json.optString("image");
        urlKey = json.optString("url_key");
        target = json.optString("target");

        url = json.optString("url");
        mainCategory = json.optString("main_category");

        // A missing array leaves children as it was, which is null on a fresh object. Each child
        // is parsed while its own uppercaseLabel is still false, so child labels keep their case.
        // An element that is not an object makes getJSONObject throw JSONException.
        JSONArray childrenJson = json.optJSONArray("children");
        if (childrenJson != null) {
            children = new ArrayList<>();
            for (int i = 0; i < childrenJson.length(); i++) {
                JSONObject childJson = childrenJson.getJSONObject(i);
                Category childCategory = new Category();
                childCategory.parseJson(childJson);
                childCategory.uppercaseLabel = false;
                children.add(childCategory);
            }
        }
        checked = false;
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(label);
        dest.writeString(urlKey);
        dest.writeString(target);
        dest.writeList(children);
        dest.writeString(image);
        dest.writeString(mainCategory);
        dest.writeString(url);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public Category() {

    }

    protected Category(Parcel in) {
        type = in.readString();
        label = in.readString();
        urlKey = in.readString();
        target = in.readString();
        // readList fills an existing list rather than returning one, so the list is created first.
        children = new ArrayList<>();
        in.readList(children, Category.class.getClassLoader());
        image = in.readString();
        mainCategory = in.readString();
        url = in.readString();
        checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}

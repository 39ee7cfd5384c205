/*
 * Builds one group of teasers from a JSON block, choosing the teaser subclass by the group's type.
 * The constructor sets groupType first, then parseJson uses it to pick between a single form
 * teaser, a list of teasers from the data array, or one default teaser built from the whole block.
 * Each create helper parses its object and returns null on a JSONException, so a bad teaser is
 * left out while the rest of the group stays. The group and its teasers can be written to and
 * rebuilt from a Parcel in a fixed field order.
 */
package com.mobile.newFramework.objects.home.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.home.object.BaseTeaserObject;
import com.mobile.newFramework.objects.home.object.TeaserFormObject;
import com.mobile.newFramework.objects.home.object.TeaserTopSellerObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.TeaserGroupType;

public class BaseTeaserGroupType implements Parcelable, JsonParsable {

    public static final String TAG = BaseTeaserGroupType.class.getSimpleName();

    public String title;

    public boolean hasData = false;

    public ArrayList<BaseTeaserObject> teasers;

    public TeaserGroupType groupType = TeaserGroupType.UNKNOWN;

    public BaseTeaserGroupType(TeaserGroupType type, JSONObject object) throws JSONException {
        // Must be assigned before parseJson, since parsing branches on groupType; a JSONException
        // from a missing data array propagates out of this constructor.
        this.groupType = type;
        parseJson(object);
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    @Override
    public final boolean parseJson(JSONObject object) throws JSONException {

        title = object.optString("title");
        hasData = object.optBoolean("has_data");
        // A fresh list is made on every call, so parsing again replaces earlier teasers instead of
        // appending to them.
        teasers = new ArrayList<BaseTeaserObject>();
        if (hasData) {
            if (groupType == TeaserGroupType.FORM_NEWSLETTER) {
                BaseTeaserObject obj = createFormTeaserObject(object);
                if (obj != null) {
                    teasers.add(obj);
                }
            } else {
                // getJSONArray throws when data is missing, which aborts the whole group; elements
                // that are not JSON objects are skipped.
                JSONArray dataArray = object.getJSONArray("data");
                int arrayLength = dataArray.length();
                if (arrayLength > 0) {
                    for (int i = 0; i < arrayLength; i++) {
                        //Iterate through teaser array
                        JSONObject jsonObject = dataArray.optJSONObject(i);
                        if (jsonObject != null) {
                            BaseTeaserObject obj = createTeaserObject(jsonObject);
                            if (obj != null) {
                                teasers.add(obj);
                            }
                        }
                    }
                }
            }
        } else {
            // A default teaser that fails to parse is skipped.
            BaseTeaserObject obj = createDefaultTeaserObject(object);
            if (obj != null) {
                teasers.add(obj);
            }
        }
        return true;
    }

    private BaseTeaserObject createTeaserObject(JSONObject object) {

        BaseTeaserObject obj = null;

        if (this.groupType == TeaserGroupType.TOP_SELLERS) {
            // The group type's ordinal is passed as the teaser's pos argument; top-seller groups
            // get the subclass that also reads brand and prices.
            obj = new TeaserTopSellerObject(groupType.ordinal());
        } else {
            obj = new BaseTeaserObject(groupType.ordinal());
        }

        try {
            obj.parseJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
            obj = null;
        }

        return obj;
    }

    private BaseTeaserObject createDefaultTeaserObject(JSONObject object) {

        // Built from the group's own JSON block instead of a data element, and used only when
        // has_data is false.
        BaseTeaserObject obj = new BaseTeaserObject(groupType.ordinal());


        try {
            obj.parseJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
            obj = null;
        }

        return obj;
    }

    private BaseTeaserObject createFormTeaserObject(JSONObject object) {

        BaseTeaserObject obj = new TeaserFormObject(groupType.ordinal());

        if (this.groupType == TeaserGroupType.FORM_NEWSLETTER) {
            obj = new TeaserFormObject(groupType.ordinal());
        }

        try {
            obj.parseJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
            obj = null;
        }

        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is groupType, title, a presence byte with the teaser list, then hasData; the
        // Parcel constructor reads them back in exactly this order.
        dest.writeValue(this.groupType);
        dest.writeString(this.title);
        // A 0 byte marks a null list, so the reader restores null instead of an empty list; a 1
        // byte is followed by the list itself.
        if (this.teasers == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.teasers);
        }
        dest.writeByte((byte) (this.hasData ? 0x01 : 0x00));
    }

    protected BaseTeaserGroupType(Parcel in) {
        this.groupType = (TeaserGroupType) in.readValue(TeaserGroupType.class.getClassLoader());
        this.title = in.readString();
        if (in.readByte() == 0x01) {
            this.teasers = new ArrayList<BaseTeaserObject>();
            // The class loader is used to find each element's Parcelable class while the list is
            // rebuilt.
            in.readList(this.teasers, BaseTeaserObject.class.getClassLoader());
        } else {
            this.teasers = null;
        }
        this.hasData = in.readByte() == 0x01;
    }

    public static final Parcelable.Creator<BaseTeaserGroupType> CREATOR = new Parcelable.Creator<BaseTeaserGroupType>() {
        @Override
        public BaseTeaserGroupType createFromParcel(Parcel source) {
            return new BaseTeaserGroupType(source);
        }

        @Override
        public BaseTeaserGroupType[] newArray(int size) {
            return new BaseTeaserGroupType[size];
        }
    };
}

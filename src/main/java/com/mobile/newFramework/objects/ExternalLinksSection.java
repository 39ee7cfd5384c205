package com.mobile.newFramework.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * Class that represents the section of external link item
 */
public class ExternalLinksSection implements Parcelable, JsonParsable {

    public String label;
    public int position;
    public ArrayList<ExternalLinks> links;

    /**
     * Rebuilds the links list on every call. On a JSONException, parsing stops, the stack trace is
     * printed, and the call returns false. Fields set before the failure keep their values, and
     * links holds only the items parsed so far.
     */
    @Override
    public final boolean parseJson(JSONObject jsonObject) {
        try {
            label = jsonObject.getString("label");
            position = jsonObject.getInt("position");
            JSONArray jsonArray = jsonObject.getJSONArray("external_links");
            links = new ArrayList<ExternalLinks>();
            // Each array element must be an object carrying all three ExternalLinks keys.
            // Otherwise getJSONObject or the nested parse throws.
            for(int counter=0; counter< jsonArray.length(); counter++ ) {
                ExternalLinks externalLinks = new ExternalLinks();
                externalLinks.parseJson(jsonArray.getJSONObject(counter));
                links.add(externalLinks);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public final int getJsonType() {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExternalLinksSection> CREATOR = new Creator<ExternalLinksSection>() {
        public ExternalLinksSection createFromParcel(Parcel source) {
            return new ExternalLinksSection(source);
        }

        public ExternalLinksSection[] newArray(int size) {
            return new ExternalLinksSection[size];
        }
    };

    public ExternalLinksSection() {}

    /**
     * Order must match writeToParcel: label, position, then the list. The class loader lets
     * readList find the ExternalLinks CREATOR. links is always non-null afterwards.
     */
    protected ExternalLinksSection(Parcel in) {
        this.label = in.readString();
        this.position = in.readInt();
        this.links = new ArrayList<ExternalLinks>();
        in.readList(this.links, ExternalLinks.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeInt(this.position);
        dest.writeList(this.links);
    }
}

/*
 * Base for selectable form options, each a numeric value with a display label. Construction from
 * JSON runs parseJson, which subclasses may override. The Parcel path writes value then label, and
 * subclasses append their own fields after calling super.
 */
package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class FormListItem implements Parcelable, JsonParsable {

    public int value;

    protected String label;

    /**
     * Calls the overridable parseJson before subclass constructors finish. Fields a subclass
     * assigns there must not have initializers, or the initializer overwrites the parsed value.
     */
    public FormListItem(JSONObject prefixJso) throws JSONException {
        this.parseJson(prefixJso);
    }

    /**
     * Returns the decimal text of value, so 12 gives "12"; ReturnReason overrides this.
     */
    public String getValueAsString() {
        return String.valueOf(value);
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Returns the label, so converting an item to a string shows its label.
     */
    @Override
    public String toString() {
        return label;
    }

    @Override
    public boolean parseJson(JSONObject prefixJso) throws JSONException {
        // Both keys are required: getInt and getString throw JSONException when either is absent.
        value = prefixJso.getInt("value");
        label = prefixJso.getString("label");

        return true;
    }

    @Override
    public final int getJsonType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(value);
        out.writeString(label);
    }

    protected FormListItem(Parcel in) {
        value = in.readInt();
        label = in.readString();
    }

    /**
     * Creates plain FormListItem instances; subclasses with extra parceled fields declare their
     * own CREATOR.
     */
    public static final Creator<FormListItem> CREATOR = new Creator<FormListItem>() {
        public FormListItem createFromParcel(Parcel in) {
            return new FormListItem(in);
        }

        public FormListItem[] newArray(int size) {
            return new FormListItem[size];
        }
    };
}

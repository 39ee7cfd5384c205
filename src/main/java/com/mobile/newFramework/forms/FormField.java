package com.mobile.newFramework.forms;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One field of a Form, under its key, with the validation rules of its "rules" object.
 */
public class FormField implements Parcelable {

    public String key;
    public FieldValidation validation;

    public FormField() {
    }

    /**
     * Returns false, without throwing, for an entry without "key"; Form then skips it.
     */
    public final boolean parseJson(JSONObject json) {
        if (!json.has("key")) {
            return false;
        }
        key = json.optString("key");
        JSONObject rules = json.optJSONObject("rules");
        if (rules != null) {
            validation = new FieldValidation();
            validation.parseJson(rules);
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeParcelable(validation, flags);
    }

    protected FormField(Parcel in) {
        key = in.readString();
        validation = in.readParcelable(FieldValidation.class.getClassLoader());
    }

    public static final Parcelable.Creator<FormField> CREATOR = new Parcelable.Creator<FormField>() {
        @Override
        public FormField createFromParcel(Parcel source) {
            return new FormField(source);
        }

        @Override
        public FormField[] newArray(int size) {
            return new FormField[size];
        }
    };
}

/*
 * Holds the validation rules for one form field: whether it is required and the message for that,
 * a min and max, and a regex and the message for a match. Defaults come from static fields,
 * parseJson fills the values from JSON, and the Parcelable code moves the defaults and instance
 * values together. Reading from a parcel writes back into the shared static defaults.
 */
package com.mobile.newFramework.forms;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.JsonParsable;

public class FieldValidation implements Parcelable, JsonParsable {
    public static final String TAG = FieldValidation.class.getSimpleName();

    /**
     * These are static and not final, so every instance shares them, and unparcelling reassigns
     * them.
     */
    public static int    DEFAULT_MIN      = 0;
    public static int    DEFAULT_MAX      = 40;
    public static String DEFAULT_REGEX    = "[0-9a-zA-Z-]*";

    public boolean required;
    public int min;
    public int max;
    public String regex;
    public String requiredMessage;
    public String matchMessage;

    public FieldValidation() {
        this.required = false;
        this.min = DEFAULT_MIN;
        this.max = DEFAULT_MAX;
        this.regex = DEFAULT_REGEX;
        this.requiredMessage = "";
        this.matchMessage = "";
    }

    @Override
    public final boolean parseJson(JSONObject jsonObject) {
        // Just having a "required" object sets required to true. Without one, the current value
        // (false from the constructor) stays, and a missing message becomes "".
        JSONObject json = jsonObject.optJSONObject("required");

        if (json != null) {
            this.required = true;
            this.requiredMessage = json.optString("message");
        }

        // Missing keys fall back to the current defaults; for example, JSON without "max" gives 40
        // if the defaults have not been changed.
        this.min = jsonObject.optInt("min", DEFAULT_MIN);
        this.max = jsonObject.optInt("max", DEFAULT_MAX);
        this.regex = jsonObject.optString("regex", DEFAULT_REGEX);

        // A "match" pattern replaces any top-level regex. If "pattern" is absent, the value falls
        // back to DEFAULT_REGEX, not to the top-level regex.
        json = jsonObject.optJSONObject("match");
        if (json != null) {
            this.regex = json.optString("pattern", DEFAULT_REGEX);
            this.matchMessage = json.optString("message");
        }
        // This always reports success.
        return true;
    }

    @Override
    public final int getJsonType() {
        return -1;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the parcel constructor's reads exactly. The boolean travels
        // as a one-element array.
        out.writeInt(DEFAULT_MIN);
        out.writeInt(DEFAULT_MAX);
        out.writeString(DEFAULT_REGEX);
        out.writeBooleanArray(new boolean[]{required});
        out.writeInt(min);
        out.writeInt(max);
        out.writeString(regex);
        out.writeString(requiredMessage);
        out.writeString(matchMessage);
    }

    public static final Parcelable.Creator<FieldValidation> CREATOR = new Parcelable.Creator<FieldValidation>() {
                @Override
                public final FieldValidation createFromParcel(Parcel in) {
                    return new FieldValidation(in);
                }

                @Override
                public final FieldValidation[] newArray(int size) {
                    return new FieldValidation[size];
                }
            };

    private FieldValidation(Parcel in) {
        // The three static defaults are overwritten here, which changes them for all instances,
        // including later constructor calls.
        DEFAULT_MIN = in.readInt();
        DEFAULT_MAX = in.readInt();
        DEFAULT_REGEX = in.readString();
        boolean[] requiredValue = new boolean[1];
        in.readBooleanArray(requiredValue);
        required = requiredValue[0];
        min = in.readInt();
        max = in.readInt();
        regex = in.readString();
        requiredMessage = in.readString();
        matchMessage = in.readString();
    }
}

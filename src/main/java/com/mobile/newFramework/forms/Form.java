/*
 * A form built from server JSON: its method, its action, and its fields keyed by each field's key
 * in JSON order, plus a map of sub-forms, a version and a valid flag. parseJson expects the form
 * to be wrapped in "form_entity" and hands it to initialize, which builds FormField objects. The
 * Parcelable code writes and reads these members in the same fixed order.
 */
package com.mobile.newFramework.forms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.Logger;

public class Form implements Parcelable, JsonParsable {
    public int version;
    private String method;
    public String action;
    public boolean valid;
    public HashMap<String, Form> subForms;
    /**
     * Insertion order follows the JSON array. A repeated key replaces the earlier field but keeps
     * that field's original position.
     */
    public LinkedHashMap<String, FormField> fields;

    @Override
    public final int getJsonType() {
        return 3;
    }

    public Form() {
        this.method = "";
        this.action = "";
        this.subForms = new HashMap<String, Form>();
        this.fields = new LinkedHashMap<String, FormField>();
    }

    public final List<FormField> getFields() {
        // The list is a copy; changing it does not change the map.
        return new ArrayList<FormField>(fields.values());
    }

    @Override
    public final boolean parseJson(JSONObject jsonObject) throws JSONException {
        // This throws if "form_entity" is missing. The result of initialize is ignored, so this
        // returns true even when the fields fail to parse.
        JSONObject formJson = jsonObject.getJSONObject("form_entity");
        initialize(formJson);
        return true;
    }

    public final boolean initialize(JSONObject jsonObject) {
        boolean success = false;
        try {
            // Missing keys give "".
            this.method = jsonObject.optString("method");
            this.action = jsonObject.optString("action");

            // A missing "fields" array makes this return false. Fields parsed before a
            // JSONException stay in the map, and existing fields are never cleared, so repeated
            // calls add to them.
            JSONArray fieldsJson = jsonObject.getJSONArray("fields");

            for (int i = 0; i < fieldsJson.length(); i++) {
                FormField formField = new FormField();
                // A field whose parseJson returns false is skipped.
                if (formField.parseJson(fieldsJson.getJSONObject(i))) {
                    this.fields.put(formField.key, formField);
                }
            }
            success = true;
        } catch (JSONException e) {
            Logger.e("initialize: error parsing jsonobject" + e);
        }
        return success;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here must mirror Form(Parcel in).
        out.writeInt(version);
        out.writeString(method);
        out.writeString(action);
        out.writeMap(subForms);
        out.writeMap(fields);
        // The boolean is stored as a byte, 1 or 0.
        out.writeByte((byte)(valid ? 1 : 0));
    }

    public static final Parcelable.Creator<Form> CREATOR = new Parcelable.Creator<Form>() {
                @Override
                public final Form createFromParcel(Parcel in) {
                    return new Form(in);
                }

                @Override
                public final Form[] newArray(int size) {
                    return new Form[size];
                }
            };

    protected Form(Parcel in) {
        version = in.readInt();
        method = in.readString();
        action = in.readString();
        subForms = new HashMap<String, Form>();
        // The class loaders let readMap recreate the nested Form and FormField values.
        in.readMap(subForms, Form.class.getClassLoader());
        fields = new LinkedHashMap<String, FormField>();
        in.readMap(fields, FormField.class.getClassLoader());
        valid = in.readByte() != 0;
    }
}

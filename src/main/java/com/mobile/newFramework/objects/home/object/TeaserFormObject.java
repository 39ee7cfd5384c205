/*
 * A teaser whose content is a form, built from the data object of a JSON block and carried in a
 * Parcel after the base teaser's fields.
 */
package com.mobile.newFramework.objects.home.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.forms.Form;

import org.json.JSONException;
import org.json.JSONObject;

public class TeaserFormObject extends BaseTeaserObject{

    public Form form;
    
    public TeaserFormObject(int pos) {
        super(pos);
    }

    @Override
    public final boolean parseJson(JSONObject jsonObject) throws JSONException {
        // Unlike the top-seller teaser, this does not call the base parser; a missing data key
        // throws JSONException, which the group's form helper turns into a teaser left out of the
        // group.
        JSONObject formObject =jsonObject.getJSONObject("data");
        if (formObject != null) {
            form = new Form();
            form.initialize(formObject);
        }
        return true;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first and the Parcel constructor calls super(in) first, keeping both
        // sides aligned; the form follows through writeValue.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.form);
    }
    
    private TeaserFormObject(Parcel in) {
        super(in);
        this.form = (Form) in.readValue(Form.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeaserFormObject> CREATOR = new Parcelable.Creator<TeaserFormObject>() {
        @Override
        public TeaserFormObject createFromParcel(Parcel source) {
            return new TeaserFormObject(source);
        }

        @Override
        public TeaserFormObject[] newArray(int size) {
            return new TeaserFormObject[size];
        }
    };
}

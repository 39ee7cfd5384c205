/*
 * A form option whose value is kept as text: its parseJson, run by the base constructor, stores
 * value in valueString and leaves the int value at 0.
 */
package com.mobile.newFramework.objects.addresses;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represents a reasons entity.
 *
 */
public class ReturnReason extends FormListItem {

    /**
     * Has no initializer, so the value stored during the base constructor survives.
     */
    private String valueString;

    public ReturnReason(JSONObject prefixJso) throws JSONException {
        super(prefixJso);
    }

    @Override
    public final boolean parseJson(JSONObject prefixJso) throws JSONException {
        valueString = prefixJso.getString("value");
        label = prefixJso.getString("label");

        return true;
    }

    @Override
    public final String getValueAsString() {
        return valueString;
    }
}

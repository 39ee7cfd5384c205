/*
 * Adds nothing to FormListItem; construction parses the same value and label.
 */
package com.mobile.newFramework.objects.addresses;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressCity extends FormListItem {

    public AddressCity(JSONObject prefixJso) throws JSONException {
        super(prefixJso);
    }
}

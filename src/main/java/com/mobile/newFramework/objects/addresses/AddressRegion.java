/*
 * Adds nothing to FormListItem; construction parses the same value and label.
 */
package com.mobile.newFramework.objects.addresses;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressRegion extends FormListItem {

    public AddressRegion(JSONObject prefixJso) throws JSONException {
        super(prefixJso);
    }
}

/*
 * Adds nothing to FormListItem; construction parses the same value and label.
 */
package com.mobile.newFramework.objects.addresses;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressPostalCode extends FormListItem {

    public AddressPostalCode(JSONObject prefixJso) throws JSONException {
        super(prefixJso);
    }

}

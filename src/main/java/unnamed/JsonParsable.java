package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model that is filled from a JSON object of a response.
 */
public interface JsonParsable {

    /**
     * @return true when the object was parsed
     */
    boolean parseJson(JSONObject json) throws JSONException;

    /**
     * The kind of JSON parsing that the model wants.
     */
    int getJsonType();
}

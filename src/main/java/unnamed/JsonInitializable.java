package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model that is initialized from a JSON object of a response.
 */
public interface JsonInitializable {

    /**
     * @return true when the object was initialized
     */
    boolean initialize(JSONObject json) throws JSONException;

    int getCacheType();
}

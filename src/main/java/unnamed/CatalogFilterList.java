package unnamed;

import com.mobile.newFramework.objects.catalog.filters.CatalogCheckFilter;
import com.mobile.newFramework.objects.catalog.filters.CatalogFilter;
import com.mobile.newFramework.objects.catalog.filters.CatalogPriceFilter;
import com.mobile.newFramework.objects.catalog.filters.CatalogRatingFilter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The filters of a catalog response, one for each entry of its "filters" array.
 */
public class CatalogFilterList extends ArrayList<CatalogFilter> {

    public CatalogFilterList(JSONObject catalog) throws JSONException {
        JSONArray filters = catalog.optJSONArray("filters");
        // A response without filters gives an empty list.
        if (filters == null) {
            return;
        }
        for (int i = 0; i < filters.length(); i++) {
            JSONObject filter = filters.getJSONObject(i);
            // The class is the one whose required keys the entry carries.
            if (filter.has("stars_size")) {
                add(new CatalogRatingFilter(filter));
            } else if (filter.optJSONObject("option") != null) {
                add(new CatalogPriceFilter(filter));
            } else {
                add(new CatalogCheckFilter(filter));
            }
        }
    }
}

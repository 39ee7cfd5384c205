/*
 * Null-safe size checks for SparseArray, JSONArray and Collection, each of which returns false for
 * null or for zero items.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Collection;

import org.json.JSONArray;

/**
 * Null-safe checks: true when there is at least one item.
 */
public final class ListUtils {

    private ListUtils() {}

    public static boolean hasItems(SparseArray<?> array) {
        return array != null && array.size() > 0;
    }

    public static boolean hasItems(JSONArray array) {
        return array != null && array.length() > 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * Same result as hasItems for a JSONArray, under the name used for collections.
     */
    public static boolean isNotEmpty(JSONArray array) {
        return hasItems(array);
    }
}

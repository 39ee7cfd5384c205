/*
 * Keeps the wishlisted skus in one synchronized set shared by the whole process.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app-wide set of wishlisted skus.
 */
public final class WishlistCache {

    private static final Set<String> SKUS = Collections.synchronizedSet(new HashSet<String>());

    private WishlistCache() {}

    public static void add(String sku) {
        SKUS.add(sku);
    }

    /**
     * Returns the set itself, so changes show at once, and iterating over it needs a lock on the
     * set.
     */
    public static Set<String> getSkus() {
        return SKUS;
    }
}

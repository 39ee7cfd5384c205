package unnamed;

/**
 * The kinds of product targets.
 */
public enum ProductType {
    PRODUCT_DETAIL
}

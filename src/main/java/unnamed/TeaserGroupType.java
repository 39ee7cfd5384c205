package unnamed;

/**
 * The kinds of home teaser groups.
 */
public enum TeaserGroupType {
    UNKNOWN,
    FORM_NEWSLETTER,
    TOP_SELLERS
}

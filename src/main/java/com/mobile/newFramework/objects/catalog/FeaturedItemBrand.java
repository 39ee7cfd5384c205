package com.mobile.newFramework.objects.catalog;

/**
 * Class that represents the Brands presented on the featured section
 * @see com.mobile.newFramework.objects.catalog.FeaturedItem
 *
 */
public class FeaturedItemBrand extends FeaturedItem {
}

/*
 * Teaser item fixed to the product-detail type: it passes that enum constant's ordinal to the
 * superclass and stores its name in targetType.
 */
package com.mobile.newFramework.objects.statics;

import com.mobile.newFramework.objects.home.object.TeaserTopSellerObject;

import unnamed.ProductType;

public class StaticFeaturedBoxItem extends TeaserTopSellerObject {

	public static final String TAG = StaticFeaturedBoxItem.class.getSimpleName();
	
	public StaticFeaturedBoxItem() {
		super(ProductType.PRODUCT_DETAIL.ordinal());
		targetType = ProductType.PRODUCT_DETAIL.name();
	}

}

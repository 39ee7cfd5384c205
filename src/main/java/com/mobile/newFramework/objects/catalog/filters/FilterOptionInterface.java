/*
 * Common type for filter options and the selection map; adds only Parcelable.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.os.Parcelable;

public interface FilterOptionInterface extends Parcelable {

}

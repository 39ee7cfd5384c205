/*
 * Marker with no members, implemented here by the price option and its check box.
 */
package com.mobile.newFramework.objects.catalog.filters;

public interface SingleFilterOptionInterface extends FilterOptionInterface {
}

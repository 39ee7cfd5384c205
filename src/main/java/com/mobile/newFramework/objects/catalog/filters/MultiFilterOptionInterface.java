package com.mobile.newFramework.objects.catalog.filters;

public interface MultiFilterOptionInterface extends FilterOptionInterface {
    /** The value sent for the filter when selected **/
    String getValue();
    /** The display label of the option **/
    String getLabel();
	/**
	 * Selection is a flag on the option itself; clearSelection resets it.
	 */
	void setSelected(boolean selected);
    boolean isSelected();
}

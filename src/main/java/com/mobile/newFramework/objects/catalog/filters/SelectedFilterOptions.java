/*
 * Keeps the options a user picked for a check filter, keyed by int, in a SparseArray that can be
 * placed in a Parcel. The copy constructor takes every non-null entry of another array under the
 * same key.
 */
package com.mobile.newFramework.objects.catalog.filters;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class SelectedFilterOptions extends SparseArray<MultiFilterOptionInterface> implements
        Parcelable, FilterOptionInterface {

    public SelectedFilterOptions() {}

    public SelectedFilterOptions(SparseArray<MultiFilterOptionInterface> original) {
        for (int i = 0; i < original.size(); ++i) {
            int id = original.keyAt(i);
            MultiFilterOptionInterface option = original.get(id);
            if (option != null) {
                // The option object itself is stored, not a copy, so marking it selected shows in
                // both arrays.
                put(id, option);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The selected options are not written; a parcelled instance comes back empty
    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    protected SelectedFilterOptions(byte unused) {}

    public static final Parcelable.Creator<SelectedFilterOptions> CREATOR = new Parcelable
            .Creator<SelectedFilterOptions>() {
        @Override
        public SelectedFilterOptions createFromParcel(Parcel source) {
            // Reads nothing, matching writeToParcel, so the parcel position is left where the next
            // field begins.
            return new SelectedFilterOptions((byte) 0);
        }

        @Override
        public SelectedFilterOptions[] newArray(int size) {
            return new SelectedFilterOptions[size];
        }
    };

}

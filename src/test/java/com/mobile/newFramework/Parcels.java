package com.mobile.newFramework;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Test helper: passes a model through a Parcel as the app does between screens.
 */
public final class Parcels {

    private Parcels() {}

    public static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            T copy = creator.createFromParcel(parcel);
            assertEquals("the reader reads what the writer wrote", parcel.dataSize(), parcel.dataPosition());
            return copy;
        } finally {
            parcel.recycle();
        }
    }
}

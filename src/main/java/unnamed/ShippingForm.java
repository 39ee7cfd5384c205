/*
 * A Form under its own type, so that the shipping step's form unparcels as a ShippingForm; parsing
 * and the Parcel layout are Form's.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.forms.Form;

/**
 * The form of the checkout's shipping step.
 */
public class ShippingForm extends Form {

    public ShippingForm() {
        super();
    }

    protected ShippingForm(Parcel in) {
        super(in);
    }

    /**
     * The redeclared CREATOR is what makes createFromParcel return this subclass instead of a
     * plain Form.
     */
    public static final Parcelable.Creator<ShippingForm> CREATOR = new Parcelable.Creator<ShippingForm>() {
        @Override
        public ShippingForm createFromParcel(Parcel source) {
            return new ShippingForm(source);
        }

        @Override
        public ShippingForm[] newArray(int size) {
            return new ShippingForm[size];
        }
    };
}

/*
 * A ProductRegular under its own type, so that a campaign's products unparcel as CampaignItem; the
 * fields and the Parcel layout are all ProductRegular's.
 */
package com.mobile.newFramework.objects.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.product.pojo.ProductRegular;

/**
 * A product of a campaign.
 */
public class CampaignItem extends ProductRegular {

    public CampaignItem() {
        super();
    }

    protected CampaignItem(Parcel in) {
        super(in);
    }

    /**
     * The CREATOR is redeclared so that createFromParcel builds a CampaignItem instead of the
     * superclass.
     */
    public static final Parcelable.Creator<CampaignItem> CREATOR = new Parcelable.Creator<CampaignItem>() {
        public CampaignItem createFromParcel(Parcel source) {
            return new CampaignItem(source);
        }

        public CampaignItem[] newArray(int size) {
            return new CampaignItem[size];
        }
    };
}

/*
 * Pairs a campaign title with its link so the pair can be written to and rebuilt from a Parcel.
 */
package com.mobile.newFramework.objects.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title and link for a teaser campaign.
 */
public class TeaserCampaign implements Parcelable {

    /**
     * The url argument is stored in the link field.
     */
    public TeaserCampaign(String title, String url) {
        super();
        this.title = title;
        this.link = url;
    }

    public String title;
    public String link;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title is written before link, and the Parcel constructor reads them in the same order;
        // reordering one side would swap the two values.
        dest.writeString(this.title);
        dest.writeString(this.link);
    }

    public TeaserCampaign(Parcel in) {
        this.title = in.readString();
        this.link = in.readString();
    }

    public static final Parcelable.Creator<TeaserCampaign> CREATOR = new Parcelable.Creator<TeaserCampaign>() {
        @Override
        public TeaserCampaign createFromParcel(Parcel source) {
            return new TeaserCampaign(source);
        }

        @Override
        public TeaserCampaign[] newArray(int size) {
            return new TeaserCampaign[size];
        }
    };
}

/*
 * Builds a campaign from a JSON response: banner strings come from an optional cms object, the
 * name and counts from the required campaign_entity object, and one CampaignItem is kept per
 * product that parses successfully. The same fields travel through a Parcel; writeToParcel and the
 * Parcel constructor, which CREATOR calls, must keep one field order.
 */
package com.mobile.newFramework.objects.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

public class Campaign implements Parcelable, JsonParsable
{
    public String mobileBanner;
    public String desktopBanner;
    private String name;
    private int productCount;
    private int totalProducts;
    /**
     * Starts empty so parseJson can append straight away; parseJson adds to the current contents
     * rather than replacing them.
     */
    public ArrayList<CampaignItem> items = new ArrayList<>();

    public Campaign()
    {
    }

    /**
     * Reads in exactly the order writeToParcel writes, including totalProducts after the item
     * list, so both sides must change together.
     */
    public Campaign(Parcel par)
    {
        this.mobileBanner = par.readString();
        this.desktopBanner = par.readString();
        this.name = par.readString();
        this.productCount = par.readInt();
        this.items = new ArrayList<CampaignItem>();
        par.readList(this.items, CampaignItem.class.getClassLoader());
        this.totalProducts = par.readInt();
    }

    @Override
    public final int getJsonType()
    {
        return 2;
    }

    @Override
    public final boolean parseJson(JSONObject jobj) throws JSONException {
        JSONObject jCampaignCms = jobj.optJSONObject("cms");
        // Banners are reset when no cms object is present
        JSONArray jArray = jCampaignCms != null ? jCampaignCms.optJSONArray("mobile_banner") : null;
        // Only the first element of each banner array is kept; a missing or empty array gives
        // null.
        mobileBanner = jArray != null && jArray.length() > 0 ? jArray.get(0).toString() : null;
        jArray = jCampaignCms != null ? jCampaignCms.optJSONArray("desktop_banner") : null;
        desktopBanner = jArray != null && jArray.length() > 0 ? jArray.get(0).toString() : null;
        // Desktop falls back to mobile: a cms object with mobile_banner ["a"] and no
        // desktop_banner leaves both fields "a".
        desktopBanner = desktopBanner == null ? mobileBanner : desktopBanner;

        // campaign_entity and its products array are required; a missing one throws JSONException
        // after the banners are already set.
        JSONObject jCampaign = jobj.getJSONObject("campaign_entity");
        this.name = jCampaign.optString("name");
        this.productCount = jCampaign.optInt("product_count");
        this.totalProducts = jCampaign.optInt("total_products");

        JSONArray productArray = jCampaign.getJSONArray("products");
        CampaignItem item;
        for (int i = 0; i < productArray.length(); i++)
        {
            item = new CampaignItem();
            // Products whose parseJson returns false are dropped, so items.size() can be smaller
            // than the products array and is not tied to productCount.
            if(item.parseJson(productArray.getJSONObject(i)))
            {
                items.add(item);
            }
        }

        return true;
    }

    @Override
    public String toString() {
        return name + " " + mobileBanner + " " + productCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.mobileBanner);
        dest.writeString(this.desktopBanner);
        dest.writeString(this.name);
        dest.writeInt(this.productCount);
        dest.writeList(this.items);
        dest.writeInt(this.totalProducts);
    }

    public static final Creator<Campaign> CREATOR = new Creator<Campaign>()
    {
        public Campaign createFromParcel(Parcel in)
        {
            return new Campaign(in);
        }

        public Campaign[] newArray(int size)
        {
            return new Campaign[size];
        }
    };
}

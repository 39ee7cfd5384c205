/*
 * Models one page of catalog search results, parsed from the search response JSON or restored from
 * a Parcel: totals, paging, sort, products, filters and an optional banner. The JSON constructor
 * first runs the default constructor, so currentPage and pageCount start at 1, and then initialize
 * overwrites pageCount from totalProducts. hasMorePages compares the two counters. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.mobile.newFramework.objects.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.catalog.filters.CatalogFilter;
import com.mobile.newFramework.objects.product.pojo.ProductRegular;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CatalogFilterList;
import unnamed.JsonInitializable;

/**
 * Class that wraps the collection of information returned by the catalog search.
 *
 */
public class CatalogPage implements Parcelable, JsonInitializable {

    protected static final String TAG = CatalogPage.class.getSimpleName();

    public static final Creator<CatalogPage> CREATOR = new Creator<CatalogPage>() {
        public CatalogPage createFromParcel(Parcel source) {
            return new CatalogPage(source);
        }

        public CatalogPage[] newArray(int size) {
            return new CatalogPage[size];
        }
    };

    public String categories;
    public String brands;

    public String title;

    /**
     * Total products available for the search.
     */
    public int totalProducts;
    /**
     * The current page used.
     */
    public int currentPage;
    public int pageCount;

    public String searchTerm;

    public String sort;

    public ArrayList<ProductRegular> products;

    public ArrayList<CatalogFilter> filters;

    public Banner banner;

    public CatalogPage() {
        // currentPage is never read from JSON, so it stays 1 unless a caller changes it.
        currentPage = 1;
        pageCount = 1;
    }

    protected CatalogPage(Parcel in) {
        this.categories = in.readString();
        this.brands = in.readString();
        this.title = in.readString();
        this.totalProducts = in.readInt();
        this.currentPage = in.readInt();
        this.pageCount = in.readInt();
        // A presence byte, 0x01 for a list and 0x00 for null, precedes each list so that null
        // survives the round trip.
        if (in.readByte() == 0x01) {
            products = new ArrayList<ProductRegular>();
            in.readList(products, ProductRegular.class.getClassLoader());
        } else {
            products = null;
        }
        this.banner = (Banner) in.readValue(Banner.class.getClassLoader());
        this.searchTerm = in.readString();
        if (in.readByte() == 0x01) {
            filters = new ArrayList<CatalogFilter>();
            in.readList(filters, CatalogFilter.class.getClassLoader());
        } else {
            filters = null;
        }
        this.sort = in.readString();
    }

    public CatalogPage(JSONObject jsonObject) throws JSONException {
        this();
        initialize(jsonObject);
    }

    @Override
    public final boolean initialize(JSONObject jsonObject) throws JSONException {
        this.categories = jsonObject.optString("categories");
        this.brands = jsonObject.optString("brands");

        this.title = jsonObject.optString("title");
        this.searchTerm = jsonObject.optString("search_term");
        this.totalProducts = jsonObject.optInt("total_products");
        this.sort = jsonObject.optString("sort");

        // Must run after totalProducts is set above, since getPageCount derives its result from
        // it.
        pageCount = getPageCount();

        products = new ArrayList<ProductRegular>();
        // results is required: getJSONArray throws JSONException when it is missing, as does
        // getJSONObject for a non-object entry, and the exception leaves initialize with products
        // partly filled.
        JSONArray resultsArray = jsonObject.getJSONArray("results");
        for (int i = 0; i < resultsArray.length(); i++) {
            JSONObject object = resultsArray.getJSONObject(i);
            ProductRegular product = new ProductRegular();
            product.parseJson(object);

            products.add(product);
        }

        // Parse the filter list
        filters = new CatalogFilterList(jsonObject);

        // A null or absent banner leaves the field unset; a banner with a missing required key is
        // dropped, because its initialize returns false.
        if (!jsonObject.isNull("banner")) {
            JSONObject bannerObject = jsonObject.getJSONObject("banner");
            Banner parsedBanner = new Banner();
            if (parsedBanner.initialize(bannerObject)) {
                this.banner = parsedBanner;
            }
        }

        return true;
    }

    @Override
    public final int getCacheType() {
        return 3;
    }
    // Getters

    /**
     * Number of pages, counting 24 products per page.
     */
    public final int getPageCount() {
        // Rounds up: 50 products gives 50 / 24 = 2 full pages plus 1 for the remainder of 2, so 3;
        // 48 gives exactly 2; 0 gives 0.
        int count = 0;
        count += totalProducts / 24;
        count += (totalProducts % 24) > 0 ? 1 : 0;
        return count;
    }

    public final boolean hasMorePages() {
        // With 0 products pageCount is 0, so this is false even on the first page.
        return currentPage < pageCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field by field; the banner goes through
        // writeValue, which also records null.
        dest.writeString(this.categories);
        dest.writeString(this.brands);
        dest.writeString(this.title);
        dest.writeInt(this.totalProducts);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageCount);
        if (products == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(products);
        }
        dest.writeValue(this.banner);
        dest.writeString(this.searchTerm);
        if (filters == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(filters);
        }
        dest.writeString(this.sort);
    }
}

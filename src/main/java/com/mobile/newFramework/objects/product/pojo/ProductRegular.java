/*
 * Catalog product that adds name, image, brand, category, rating and tracking fields to
 * ProductBase. parseJson also records wishlisted products in the shared WishlistCache, keyed by
 * sku. isWishlisted answers from that cache rather than from a stored field, so the result follows
 * later cache changes. writeToParcel appends this class's fields after ProductBase's, in the order
 * the Parcel constructor reads them.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;

import com.mobile.newFramework.objects.product.Brand;

import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import unnamed.WishlistCache;

/**
 * Represents a regular product item.
 *
 */
public class ProductRegular extends ProductBase {

    /**
     * {@link com.mobile.newFramework.objects.product.Brand} Brand of the product
     */
    public Brand brand; //brand_entity

    /**
     * Category name of the product
     */
    public String categoryName;//category_name

    /**
     * Category url key of the product
     */
    public String categoryUrlKey;//category_url_key


    /**
     * A list of categories and end of each category is separated by comma
     */
    public String categories;//categories


    /**
     * Raw target value from the JSON; an empty string when the key is absent.
     */
    protected String target;


    /**
     * Raw click_request value from the JSON; an empty string when the key is absent.
     */
    protected String clickRequest;

    /**
     * Name of the product
     */
    public String name;


    /**
     * Product image
     */
    public String image;

    /**
     * Indicates free possible for shipping
     */
    public boolean freeShippingPossible;

    protected boolean newProduct;

    protected double averageRating;

    /**
     * The three rating fields stay 0 unless rating_reviews_summary is present.
     */
    protected int reviewsTotal; //rating_reviews_summary - reviews_total

    protected int ratingsTotal; //rating_reviews_summary - ratings_total

    public ProductRegular() {
        super();
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {

        // Runs first so that sku is set before it is added to the wishlist cache below.
        super.parseJson(json);
        name = json.optString("name");

        String brandString= json.optString("brand");
        int brandId = json.optInt("brand_id");
        String brandUrlKey= json.optString("brand_url_key");
        // The Brand is built from the flat brand, brand_id and brand_url_key values. When a
        // brand_entity object is present, it is then parsed into the same Brand.
        brand = new Brand(brandString, brandId, brandUrlKey);
        JSONObject jsonBrand = json.optJSONObject("brand_entity");
        if(jsonBrand != null){
            brand.parseJson(jsonBrand);
        }

        categoryUrlKey = json.optString("category_url_key");
        categoryName = json.optString("category_name");

        freeShippingPossible = json.optBoolean("free_shipping_possible");
        image = json.optString("image");
        newProduct = json.optBoolean("is_new");
        boolean wishlisted = json.optBoolean("is_wishlist");
        // The cache is only added to: parsing a product with is_wishlist false does not remove its
        // sku.
        if(wishlisted) {
            WishlistCache.add(sku);
        }


        // A comma-separated list of category names; getFirstCategory takes the part before the
        // first comma.
        categories = json.optString("categories");

        JSONObject ratingReviewSummary = json
                .optJSONObject("rating_reviews_summary");
        if (ratingReviewSummary != null) {
            averageRating = ratingReviewSummary.optDouble("average");
            ratingsTotal = ratingReviewSummary.optInt("ratings_total");
            reviewsTotal = ratingReviewSummary.optInt("reviews_total");
        }

        target = json.optString("target");
        clickRequest = json.optString("click_request");

        return true;
    }

    @Override
    public int getJsonType() {
        return -1;
    }


    public final boolean isNewProduct() {
        return newProduct;
    }

    public final boolean isWishlisted() {
        // Checks the shared cache on every call and returns false when sku is null.
        return sku != null && WishlistCache.getSkus().contains(sku);
    }

    public final double getAverageRating() {
        return averageRating;
    }

    public final int getReviewsTotal() {
        return reviewsTotal;
    }

    public final int getRatingsTotal() {
        return ratingsTotal;
    }

    public final String getFirstCategory() {
        if (StringUtils.isNotEmpty(categories)) {
            // For example, categories "Phones,Tablets" returns "Phones", and a null or empty value
            // returns an empty string.
            return categories.split(",")[0];
        } else {
            return "";
        }
    }

    public final String getTarget() {
        return target;
    }

    public final String getClickRequest() {
        return clickRequest;
    }

    /**
     * The read order must match writeToParcel. The wishlist state is not in the parcel because it
     * lives in WishlistCache.
     */
    public ProductRegular(Parcel in) {
        super(in);
        this.name = in.readString();
        this.image = in.readString();
        this.categories = in.readString();
        this.newProduct = in.readByte() != 0;
        this.averageRating = in.readDouble();
        this.reviewsTotal = in.readInt();
        this.ratingsTotal = in.readInt();
        this.target = in.readString();
        this.clickRequest = in.readString();
        // The Brand is a nested Parcelable, read with its own class loader.
        this.brand = in.readParcelable(Brand.class.getClassLoader());
        this.categoryName = in.readString();
        this.categoryUrlKey = in.readString();
        this.freeShippingPossible = (in.readByte() != 0);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.categories);
        dest.writeByte(newProduct ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.averageRating);
        dest.writeInt(this.reviewsTotal);
        dest.writeInt(this.ratingsTotal);
        dest.writeString(this.target);
        dest.writeString(this.clickRequest);
        dest.writeParcelable(this.brand, flags);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryUrlKey);
        dest.writeByte(freeShippingPossible ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ProductRegular> CREATOR = new Creator<ProductRegular>() {
        public ProductRegular createFromParcel(Parcel source) {
            return new ProductRegular(source);
        }

        public ProductRegular[] newArray(int size) {
            return new ProductRegular[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

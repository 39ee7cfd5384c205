/*
 * Full product-detail model. After the parent chain parses the shared and variation fields,
 * parseJson adds images, seller, offer summary, related and recommended products, summary texts,
 * specifications and variations, each from its own JSON key. Any JSONException raised during
 * parsing is caught, logged and returned as false, but the fields already filled stay set.
 * writeToParcel and the Parcel constructor mirror each other field by field after the parent data.
 * getRelatedProducts picks between the recommended and related lists when it is called.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;

import com.mobile.newFramework.objects.product.BundleList;
import com.mobile.newFramework.objects.product.ImageUrls;
import com.mobile.newFramework.objects.product.RichRelevance;
import com.mobile.newFramework.objects.product.Seller;
import com.mobile.newFramework.objects.product.Variation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ListUtils;
import org.apache.commons.lang3.StringUtils;
import unnamed.Logger;

public class ProductComplete extends ProductMultiple {
    private static final String TAG = ProductComplete.class.getSimpleName();
    /**
     * List of images of {@link com.mobile.newFramework.objects.product.ImageUrls}
     */
    public ArrayList<ImageUrls> imageUrls;//image_list

    /**
     * The product description
     */
    public String description;//description (sumary -> description)


    /**
     * Indicator for vertical FASHION or not.
     */
    public boolean fashion;//vertical

    /**
     * The short description
     */
    public String shortDescription;

    /**
     * Indicator for pre order or not
     */
    public boolean preOrder;//pre_order

    /**
     * Shared Url
     */
    public String shareUrl;//share_url

    /**
     * Check bundle or not
     */
    public boolean bundle;//bundle

    /**
     * List for bundle products
     */
    public BundleList bundleList;

    /**
     * List of specifications
     */
    public ArrayList<ProductSpecification> specifications;

    /**
     * List of variations
     */
    public ArrayList<Variation> variations;

    /**
     * Seller of the product
     */
    public Seller seller;//seller_entity

    /**
     * Lowest offer price; it is set only when an offers object is present and otherwise stays 0.
     */
    public double minPrice;

    private double minPriceConverted;

    /**
     * Comes from offers.total and stays 0 when there is no offers object.
     */
    private int totalOffers;

    /**
     * True only when the JSON has an offers object; parseJson clears it first, so parsing again
     * without offers resets it.
     */
    public boolean hasOffers;

    public RichRelevance recommendations;

    /**
     * Filled from related_products and read through getRelatedProducts, which prefers the
     * recommended products.
     */
    private ArrayList<ProductRegular> relatedProducts; // related_products

    @Override
    public final int getJsonType() {
        // Same type value as ProductOffer.
        return 3;
    }

    @Override
    public final boolean parseJson(JSONObject jsonObject) {
        try {
            // Runs the ProductMultiple, ProductRegular and ProductBase parsing first, so a missing
            // price or simples array ends here with a false result.
            super.parseJson(jsonObject);

            // Only the exact lowercase value "fashion" sets the flag, because StringUtils.equals
            // is case-sensitive.
            fashion = StringUtils.equals(jsonObject.optString("vertical"), "fashion");
            hasOffers = false;
            shareUrl = jsonObject.optString("share_url");
            bundle = jsonObject.optBoolean("bundle");

            //Images
            JSONArray imageList = jsonObject.optJSONArray("image_list");
            // Lists stay null when their array is missing or empty. An element that is not an
            // object makes getJSONObject throw, and the whole parse fails.
            if (imageList != null && imageList.length() > 0) {
                imageUrls = new ArrayList<>();
                for (int i = 0; i < imageList.length(); i++) {
                    ImageUrls imageItem = new ImageUrls();
                    imageItem.parseJson(imageList.getJSONObject(i));
                    imageUrls.add(imageItem);
                }
            }

            //Seller Entity
            JSONObject jsonSeller = jsonObject.optJSONObject("seller_entity");
            if (jsonSeller != null) {
                seller = new Seller(jsonSeller);
            }

            //Offers
            JSONObject jsonOffers = jsonObject.optJSONObject("offers");
            if (jsonOffers != null) {
                // All three offer values come from the nested offers object, not from the top
                // level.
                minPrice = jsonOffers.optDouble("min_price");
                minPriceConverted = jsonOffers.optDouble("min_price_converted");
                totalOffers = jsonOffers.optInt("total");
                hasOffers = true;
            }

            //Related Products
            JSONArray relatedProductsArray = jsonObject.optJSONArray("related_products");
            if (relatedProductsArray != null && relatedProductsArray.length() > 0) {
                relatedProducts = new ArrayList<>();
                for (int i = 0; i < relatedProductsArray.length(); i++) {
                    ProductRegular product = new ProductRegular();
                    // Only products whose parse reports success are kept.
                    if (product.parseJson(relatedProductsArray.optJSONObject(i))) {
                        relatedProducts.add(product);
                    }
                }
            }

            JSONObject jsonRecommendation = jsonObject.optJSONObject("recommended_products");
            // Stays null without recommended_products, and getRelatedProducts then falls back to
            // the related list.
            if (jsonRecommendation != null) {
                recommendations = new RichRelevance();
                recommendations.parseJson(jsonRecommendation);
            }

            //Summary
            JSONObject jsonSummary = jsonObject.optJSONObject("summary");
            if (jsonSummary != null) {
                // Description and short description come from the nested summary object; without
                // it both stay null.
                description = jsonSummary.optString("description");
                shortDescription = jsonSummary.optString("short_description");
            }

            //Specifications
            JSONArray jsonSpecifications = jsonObject.optJSONArray("specifications");
            if (jsonSpecifications != null && jsonSpecifications.length() > 0) {
                specifications = new ArrayList<>();
                for (int i = 0; i < jsonSpecifications.length(); i++) {
                    ProductSpecification specification = new ProductSpecification();
                    specification.parseJson(jsonSpecifications.getJSONObject(i));
                    specifications.add(specification);
                }
            }

            //Variations
            JSONArray jsonVariations = jsonObject.optJSONArray("variations");
            if (jsonVariations != null && jsonVariations.length() > 0) {
                variations = new ArrayList<>();
                for (int i = 0; i < jsonVariations.length(); i++) {
                    Variation variation = new Variation();
                    // Variations whose parse reports failure are skipped rather than failing the
                    // product.
                    if (variation.parseJson(jsonVariations.getJSONObject(i))) {
                        variations.add(variation);
                    }
                }
            }

            // pre_order is read as a string, so a JSON boolean true and the text "true" in any
            // case both become true; anything else, including a missing key, gives false.
            preOrder = Boolean.parseBoolean(jsonObject.optString("pre_order"));

        } catch (JSONException e) {
            Logger.d("Error initializing the complete product", e);
            return false;
        }

        return true;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Recommended products when present, else the related products.
     */
    public final ArrayList<ProductRegular> getRelatedProducts() {
        // For example, recommendations holding 4 products returns those 4 even when
        // related_products had entries. When there are no recommendations or their list is empty,
        // the related list is returned, and that list may be null.
        return (recommendations != null && ListUtils.isNotEmpty(recommendations.products)) ? recommendations.products : relatedProducts;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field below is read back in this same order by the private Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeList(this.imageUrls);
        dest.writeString(this.description);
        dest.writeByte(this.bundle ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.seller, flags);
        dest.writeParcelable(this.bundleList, flags);
        dest.writeDouble(this.minPrice);
        dest.writeDouble(this.minPriceConverted);
        dest.writeInt(this.totalOffers);
        dest.writeList(this.specifications);
        dest.writeList(this.variations);
        dest.writeList(this.relatedProducts);
        dest.writeString(this.shortDescription);
        dest.writeByte(this.fashion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.preOrder ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.recommendations, flags);
        dest.writeString(this.shareUrl);
        dest.writeByte(this.hasOffers ? (byte) 1 : (byte) 0);
    }

    public ProductComplete() {
        super();
    }


    private ProductComplete(Parcel in) {
        super(in);
        // Each list is created before readList fills it. After unparceling, these fields are lists
        // even when the JSON array was missing.
        this.imageUrls = new ArrayList<>();
        in.readList(this.imageUrls, ImageUrls.class.getClassLoader());
        this.description = in.readString();
        this.bundle = in.readByte() == 1;
        // Seller and bundle list are nested Parcelables, read with their own class loaders so
        // their CREATORs can be found.
        this.seller = in.readParcelable(Seller.class.getClassLoader());
        this.bundleList = in.readParcelable(BundleList.class.getClassLoader());
        this.minPrice = in.readDouble();
        this.minPriceConverted = in.readDouble();
        this.totalOffers = in.readInt();
        this.specifications = new ArrayList<>();
        in.readList(this.specifications, ProductSpecification.class.getClassLoader());
        this.variations = new ArrayList<>();
        in.readList(this.variations, Variation.class.getClassLoader());
        this.relatedProducts = new ArrayList<>();
        in.readList(this.relatedProducts, ProductRegular.class.getClassLoader());
        this.shortDescription = in.readString();
        this.fashion = in.readByte() == 1;
        this.preOrder = in.readByte() == 1;
        this.recommendations = in.readParcelable(RichRelevance.class.getClassLoader());
        this.shareUrl = in.readString();
        this.hasOffers = in.readByte() == 1;
    }

    /**
     * The Parcel constructor is private, so only this creator builds instances from a Parcel.
     */
    public static final Creator<ProductComplete> CREATOR = new Creator<ProductComplete>() {
        public ProductComplete createFromParcel(Parcel source) {
            return new ProductComplete(source);
        }

        public ProductComplete[] newArray(int size) {
            return new ProductComplete[size];
        }
    };
}

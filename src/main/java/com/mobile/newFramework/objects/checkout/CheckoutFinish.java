/*
 * Holds the result of finishing a checkout, parsed from one JSON response. parseJson reads the
 * required order number, the related products and recommended products blocks, and, when a payment
 * key is present, a payment form built from the whole response plus its payment URL.
 * getRelatedProducts lets callers prefer recommendations over related products. The Parcelable
 * pair writes and reads six values in one fixed order.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.forms.PaymentMethodForm;
import com.mobile.newFramework.objects.product.RichRelevance;
import com.mobile.newFramework.objects.product.pojo.ProductRegular;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;
import unnamed.ListUtils;

public class CheckoutFinish implements Parcelable, JsonParsable {

    public String orderNr;
    public String ordersCount;
    private ArrayList<ProductRegular> relatedProducts;
    private String paymentUrl;
    public PaymentMethodForm paymentForm;
    public RichRelevance recommendedProducts;


    @Override
    public final int getJsonType() {
        return 3;
    }

    @Override
    public final boolean parseJson(JSONObject json) throws JSONException {
        // getString throws JSONException when order_nr is absent, so a response without it fails
        // the whole parse.
        orderNr = json.getString("order_nr");
        ordersCount = json.optString("orders_count");

        JSONArray relatedProductsJson = json.optJSONArray("related_products");
        // A product whose own parseJson returns false is dropped, so relatedProducts can be
        // shorter than the array. With no array, or an empty one, the field stays null.
        if (relatedProductsJson != null && ListUtils.hasItems(relatedProductsJson)) {
            relatedProducts = new ArrayList<>();
            for (int i = 0; i < relatedProductsJson.length(); i++) {
                ProductRegular product = new ProductRegular();
                if (product.parseJson(relatedProductsJson.optJSONObject(i))) {
                    relatedProducts.add(product);
                }
            }
        }

        JSONObject recommendedProductsJson = json.optJSONObject("recommended_products");
        if (recommendedProductsJson != null) {
            recommendedProducts = new RichRelevance();
            recommendedProducts.parseJson(recommendedProductsJson);
        }

        // The payment form parses the full response object, not just the payment sub-object.
        if (json.has("payment")) {
            paymentForm = new PaymentMethodForm();
            paymentForm.parseJson(json);

            if (json.has("order_nr")) {
                orderNr = json.optString("order_nr");
            }

            JSONObject jsonPayment = json.optJSONObject("payment");
            if (jsonPayment != null && jsonPayment.length() > 0) {
                // optString returns an empty string, not null, for a missing url, so paymentUrl
                // becomes empty in that case. When payment is absent, empty or not an object,
                // paymentUrl stays unset.
                String url = jsonPayment.optString("url");
                if (url != null) {
                    paymentUrl = url;
                }
            }
        }

        // Returns true on every path that does not throw.
        return true;
    }

    /**
     * Returns the recommended products if available. Otherwise, returns the related products
     */
    public final ArrayList<ProductRegular> getRelatedProducts() {
        // With three recommended products and five related ones, the three recommended products
        // are returned. With no recommendations, or an empty list of them, relatedProducts is
        // returned, and it may be null.
        if (recommendedProducts != null && ListUtils.isNotEmpty(recommendedProducts.products)) {
            return recommendedProducts.products;
        }
        return relatedProducts;
    }

    ///////////////////////////////////////////////////////////////////////////
    // PARCELABLE
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor field by field: paymentForm goes through
        // writeValue and recommendedProducts through writeParcelable.
        dest.writeString(this.orderNr);
        dest.writeString(this.ordersCount);
        dest.writeValue(this.paymentForm);
        dest.writeString(this.paymentUrl);
        dest.writeList(this.relatedProducts);
        dest.writeParcelable(this.recommendedProducts, flags);
    }

    public CheckoutFinish() {
    }

    private CheckoutFinish(Parcel in) {
        this.orderNr = in.readString();
        this.ordersCount = in.readString();
        this.paymentForm = (PaymentMethodForm) in.readValue(PaymentMethodForm.class.getClassLoader());
        this.paymentUrl = in.readString();
        // readList fills an existing list, so one is created first.
        this.relatedProducts = new ArrayList<>();
        in.readList(this.relatedProducts, ProductRegular.class.getClassLoader());
        this.recommendedProducts = in.readParcelable(RichRelevance.class.getClassLoader());
    }

    public static final Parcelable.Creator<CheckoutFinish> CREATOR = new Parcelable.Creator<CheckoutFinish>() {
        @Override
        public CheckoutFinish createFromParcel(Parcel source) {
            return new CheckoutFinish(source);
        }

        @Override
        public CheckoutFinish[] newArray(int size) {
            return new CheckoutFinish[size];
        }
    };
}

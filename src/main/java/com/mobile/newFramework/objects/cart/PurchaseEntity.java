/*
 * Models a cart or checkout state parsed from the cart_entity object of a JSON response: totals,
 * VAT, delivery, coupon and cost figures, the cart items, price rules, chosen shipping and payment
 * methods, addresses and fulfillments. Optional nested objects are assigned only when present, so
 * an absent one leaves the field's prior value. Every field except TAG is copied through a Parcel,
 * with writeToParcel and the Parcel constructor sharing one fixed order; CREATOR calls that
 * constructor.
 */
package com.mobile.newFramework.objects.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.addresses.Address;
import com.mobile.newFramework.objects.checkout.Fulfillment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ListUtils;
import unnamed.JsonParsable;

/**
 * Purchase Entity
 */
public class PurchaseEntity implements Parcelable, JsonParsable {

    public static final String TAG = PurchaseEntity.class.getSimpleName();

    public double total;

    public double totalConverted;

    public double subTotal;

    public double subTotalUndiscounted;

    /**
     * Private with no getter here; it is only parsed and carried through the Parcel.
     */
    private double subTotalConverted;

    public int totalProducts;

    public double vatValue;
    
    public String vatLabel;
    
    public boolean vatLabelConfiguration;

    public double deliveryAmount;
    
    public double extraCosts;
    
    public double sumCostsValue;

    public double couponValue;

    public String couponCode;

    /**
     * Maps each price rule label to its value string; stays null unless the response has a
     * non-empty price_rules array.
     */
    public HashMap<String, String> priceRules;

    public ArrayList<PurchaseCartItem> cartItems;

    public String shippingMethod;

    public String paymentMethod;

    public Address billingAddress;

    public Address shippingAddress;

    public ArrayList<Fulfillment> fulfillments;
    
    public PurchaseCartItem lastItem;
    
    public boolean hasSpecialItems;

    public PurchaseEntity() {
    }

    @Override
    public final boolean parseJson(JSONObject jsonObject) throws JSONException {
        JSONObject jsonEntity = jsonObject.getJSONObject("cart_entity");
        // Get values
        total = jsonEntity.getDouble("total");
        // total, total_converted, total_products and products are required and throw JSONException
        // when missing; the optDouble reads yield NaN for an absent key, so a response without
        // sub_total gives subTotal = NaN.
        totalConverted = jsonEntity.getDouble("total_converted");
        subTotal = jsonEntity.optDouble("sub_total");
        subTotalUndiscounted = jsonEntity.optDouble("sub_total_undiscounted");
        subTotalConverted = jsonEntity.optDouble("sub_total_converted");

        JSONObject jsonObjectValue = jsonEntity.optJSONObject("vat");
        // VAT, delivery and coupon fields change only when their object is present; otherwise they
        // keep previous values, zero or null on a new instance.
        if(jsonObjectValue != null) {
            vatValue = jsonObjectValue.optDouble("value");
            vatLabel = jsonObjectValue.optString("label");
            vatLabelConfiguration = jsonObjectValue.optBoolean("label_configuration");
        }

        jsonObjectValue = jsonEntity.optJSONObject("delivery");
        if(jsonObjectValue != null)
            deliveryAmount = jsonObjectValue.optDouble("amount");

        jsonObjectValue = jsonEntity.optJSONObject("coupon");
        if (jsonObjectValue != null) {
            couponCode = jsonObjectValue.optString("code");
            couponValue = jsonObjectValue.optDouble("value");
        }

        sumCostsValue = jsonEntity.optDouble("sum_costs_value");
        extraCosts = jsonEntity.optDouble("extra_costs");

        // Get products
        totalProducts = jsonEntity.getInt("total_products");
        // Create a product array
        JSONArray jsonProductArray = jsonEntity.getJSONArray("products");
        // Initialize array
        cartItems = new ArrayList<>();

        JSONObject jsonProduct;
        // Each item's parseJson result is ignored, so every products entry adds an item, even one
        // that failed. hasSpecialItems is OR-ed onto its current value: freeShippingPossible
        // false, true, false gives true.
        PurchaseCartItem purchaseCartItem;
        // Parse products
        for (int i = 0; i < jsonProductArray.length(); i++) {
            // Get the JSON Object
            jsonProduct = jsonProductArray.getJSONObject(i);
            // Create a item
            purchaseCartItem = new PurchaseCartItem();
            // Parse item data
            purchaseCartItem.parseJson(jsonProduct);
            // Add to items
            cartItems.add(purchaseCartItem);
            // check if there are special items in cart or not
            hasSpecialItems = hasSpecialItems || purchaseCartItem.freeShippingPossible ;
        }

        // lastItem is the final cart entry, or an empty PurchaseCartItem when there are no
        // products, so after parsing it is never null.
        if(ListUtils.isNotEmpty(cartItems)){
        	lastItem = cartItems.get(cartItems.size() - 1);
        } else {
        	lastItem = new PurchaseCartItem();
        }
        
        // Only a non-empty array creates the map; entries that are not objects are skipped, and a
        // missing label or value throws JSONException.
        JSONArray priceRulesArray = jsonEntity.optJSONArray("price_rules");
        JSONObject priceRule;
        // Validate array
        if (priceRulesArray != null && priceRulesArray.length() > 0) {
            // Create array
            priceRules = new HashMap<>();
            // Parse array
            for (int i = 0; i < priceRulesArray.length(); i++) {
                // Get object
                priceRule = priceRulesArray.optJSONObject(i);
                // Parse object
                if (priceRule != null) {
                    // A repeated label overwrites the earlier entry, so the later value wins.
                    priceRules.put(priceRule.getString("label"), priceRule.getString("value"));
                }
            }
        }
        // Get shipping method
        JSONObject shippingMethodJson = jsonEntity.optJSONObject("shipping_method");
        // shippingMethod is read from the method key, whereas paymentMethod uses the label key of
        // its object.
        if (shippingMethodJson != null) {
            shippingMethod = shippingMethodJson.optString("method");

        }
        JSONObject paymentMethodJson = jsonEntity.optJSONObject("payment_method");
        if (paymentMethodJson != null) {
            paymentMethod = paymentMethodJson.optString("label");
        }

        JSONObject billingAddressJSON = jsonEntity.optJSONObject("billing_address");
        // Each address is a fresh Address filled by its own parseJson; an absent key leaves the
        // field unchanged.
        if (billingAddressJSON != null) {
            billingAddress = new Address();
            billingAddress.parseJson(billingAddressJSON);
        }
        JSONObject shippingAddressJSON = jsonEntity.optJSONObject("shipping_address");
        if (shippingAddressJSON != null) {
            shippingAddress = new Address();
            shippingAddress.parseJson(shippingAddressJSON);
        }

        JSONArray fulfillmentsJSON = jsonEntity.optJSONArray("fulfillment");
        // Every fulfillment entry must be a JSON object, since getJSONObject throws otherwise; the
        // Fulfillment constructor does the parsing.
        if (fulfillmentsJSON != null) {
            fulfillments = new ArrayList<>();

            for (int i = 0; i < fulfillmentsJSON.length(); i++) {
                JSONObject fulfillmentJSON = fulfillmentsJSON.getJSONObject(i);
                Fulfillment fulfillment = new Fulfillment(fulfillmentJSON);
                fulfillments.add(fulfillment);
            }
        }

        return true;
    }

    @Override
    public final int getJsonType() {
        return 3;
    }

    /**
     * @return true if the sum costs value is positive
     */
    public final boolean hasSumCosts() {
        // sumCostsValue is NaN when sum_costs_value was absent, and NaN > 0 is false, so that case
        // reports no sum costs.
        return sumCostsValue > 0 && sumCostsValue != Double.NaN;
    }
    
    /**
     * @return true if a shipping address is set
     */
    public final boolean hasShippingAddress() {
        return shippingAddress != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor exactly; subTotalUndiscounted is last and
     * vatLabelConfiguration follows the addresses, so a new field needs the same position on both
     * sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(total);
        dest.writeDouble(totalConverted);
        dest.writeDouble(subTotal);
        dest.writeDouble(subTotalConverted);
        dest.writeInt(totalProducts);
        dest.writeDouble(vatValue);
        dest.writeString(vatLabel);
        dest.writeDouble(deliveryAmount);
        dest.writeDouble(extraCosts);
        dest.writeDouble(sumCostsValue);
        dest.writeDouble(couponValue);
        dest.writeString(couponCode);
        dest.writeMap(priceRules);
        // A 0x01/0x00 flag precedes each list so the reader can restore a null list as null
        // instead of empty.
        if (cartItems == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(cartItems);
        }
        dest.writeString(shippingMethod);
        dest.writeString(paymentMethod);
        // writeValue records a type tag with the value, so a null address or lastItem round-trips
        // as null.
        dest.writeValue(billingAddress);
        dest.writeValue(shippingAddress);
        dest.writeByte((byte) (vatLabelConfiguration ? 0x01 : 0x00));
        if (fulfillments == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(fulfillments);
        }
        dest.writeValue(lastItem);
        dest.writeByte((byte) (hasSpecialItems ? 0x01 : 0x00));
        dest.writeDouble(subTotalUndiscounted);
    }
    
    @SuppressWarnings("unchecked")
    public PurchaseEntity(Parcel in) {
        total = in.readDouble();
        totalConverted = in.readDouble();
        subTotal = in.readDouble();
        subTotalConverted = in.readDouble();
        totalProducts = in.readInt();
        vatValue = in.readDouble();
        vatLabel = in.readString();
        deliveryAmount = in.readDouble();
        extraCosts = in.readDouble();
        sumCostsValue = in.readDouble();
        couponValue = in.readDouble();
        couponCode = in.readString();
        // A HashMap is created before reading, so the restored priceRules is a map even when the
        // written one was null.
        priceRules = new HashMap<>();
        in.readMap(priceRules, String.class.getClassLoader());
        if (in.readByte() == 0x01) {
            cartItems = new ArrayList<>();
            in.readList(cartItems, PurchaseCartItem.class.getClassLoader());
        } else {
            cartItems = null;
        }
        shippingMethod = in.readString();
        paymentMethod = in.readString();
        billingAddress = (Address) in.readValue(Address.class.getClassLoader());
        shippingAddress = (Address) in.readValue(Address.class.getClassLoader());
        vatLabelConfiguration = in.readByte() == 0x01;
        if (in.readByte() == 0x01) {
            fulfillments = new ArrayList<>();
            in.readList(fulfillments, Fulfillment.class.getClassLoader());
        } else {
            fulfillments = null;
        }
        lastItem = (PurchaseCartItem) in.readValue(PurchaseCartItem.class.getClassLoader());
        // Booleans travel as single bytes; this read treats any nonzero byte as true, while
        // vatLabelConfiguration above needs exactly 0x01.
        hasSpecialItems = in.readByte() != 0x00;
        subTotalUndiscounted = in.readDouble();
    }

    public static final Parcelable.Creator<PurchaseEntity> CREATOR = new Parcelable.Creator<PurchaseEntity>() {
        @Override
        public PurchaseEntity createFromParcel(Parcel in) {
            return new PurchaseEntity(in);
        }

        @Override
        public PurchaseEntity[] newArray(int size) {
            return new PurchaseEntity[size];
        }
    };
}

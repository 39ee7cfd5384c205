/*
 * Parses cart and checkout JSON into PurchaseEntity, the three multi-step checkout objects,
 * CheckoutFinish and ExternalOrder, then checks the parsed fields. Each object is also copied with
 * Parcels.roundTrip and its CREATOR, and the copy is checked too. The shared CART fixture is
 * parsed separately by each checkout step, so every step reads the same cart, form and customer
 * data from one JSONObject. Robolectric runs the tests so that Android framework classes such as
 * ContentValues are available on the JVM.
 */
package com.mobile.newFramework.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mobile.newFramework.Parcels;
import com.mobile.newFramework.objects.cart.PurchaseEntity;
import com.mobile.newFramework.objects.checkout.CheckoutFinish;
import com.mobile.newFramework.objects.checkout.ExternalOrder;
import com.mobile.newFramework.objects.checkout.MultiStepAddresses;
import com.mobile.newFramework.objects.checkout.MultiStepPayment;
import com.mobile.newFramework.objects.checkout.MultiStepShipping;
import com.mobile.newFramework.objects.checkout.Region;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cart, checkout steps, checkout finish and external orders. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    /**
     * Template for one cart product: sku, price and free-shipping flag are filled in, and
     * simple_sku is the sku with "-S" appended. For example, ITEM.formatted("A", "A", 100, false)
     * gives sku "A", simple_sku "A-S" and price 100.
     */
    private static final String ITEM = """
        {"sku": "%s", "simple_sku": "%s-S", "price": %d, "quantity": 1, "max_quantity": 5, "free_shipping_possible": %b}""";

    /**
     * Product A costs 100 with no free shipping and B costs 30 with free shipping possible. A is
     * repeated as the only product of a single fulfillment. The form has one field with a key and
     * one without, and the customer address list is keyed by the string "7".
     */
    private static final String CART = """
        {"cart_entity": {"total": 130, "total_converted": 130, "sub_total": 120, "total_products": 2,
          "vat": {"value": 12, "label": "VAT"}, "delivery": {"amount": 10},
          "coupon": {"code": "SAVE", "value": 5},
          "price_rules": [{"label": "Promo", "value": "-5"}],
          "products": [%s, %s],
          "billing_address": {"customer_address_id": 7, "first_name": "Ann"},
          "shipping_address": {"id_sales_order_address": 9, "city": "Town"},
          "fulfillment": [{"products": [%s], "seller_entity": {"name": "Far", "delivery_time": "9 days", "is_global": true,
             "global": {"cms_info": "Import", "shipping": "Air", "link": {"text": "More", "url": "u"}}}}]},
         "form_entity": {"method": "post", "action": "/next", "fields": [{"key": "method"}, {"name": "no key"}]},
         "customer_entity": {"address_list": {"7": {"customer_address_id": 7, "city": "Town"}}}}
        """.formatted(ITEM.formatted("A", "A", 100, false), ITEM.formatted("B", "B", 30, true),
            ITEM.formatted("A", "A", 100, false));

    @Test
    public void cartReadsItemsTotalsAddressesAndFulfillments() throws Exception {
        PurchaseEntity cart = new PurchaseEntity();
        cart.parseJson(new JSONObject(CART));
        // The products array has two entries, and lastItem is expected to be the last of them, B.
        assertEquals(2, cart.cartItems.size());
        assertEquals("B", cart.lastItem.sku);
        // Expected true for this fixture, in which only B has free_shipping_possible set.
        assertTrue(cart.hasSpecialItems);
        assertEquals(12, cart.vatValue, 0);
        assertEquals(10, cart.deliveryAmount, 0);
        assertEquals("SAVE", cart.couponCode);
        // priceRules maps each rule label to its value string, kept as text rather than a number.
        assertEquals("-5", cart.priceRules.get("Promo"));
        // Billing id is read from customer_address_id and shipping id from id_sales_order_address,
        // yet both land in an id field.
        assertEquals(7, cart.billingAddress.id);
        assertEquals(9, cart.shippingAddress.id);
        assertTrue(cart.hasShippingAddress());
        assertEquals("Air", cart.fulfillments.get(0).seller.shipping);
        assertEquals("A-S", cart.fulfillments.get(0).items.get(0).simpleSku);

        // The copy is checked on fields not asserted before parcelling, such as total and
        // maxQuantity, so the write and read order of every field gets exercised.
        PurchaseEntity copy = Parcels.roundTrip(cart, PurchaseEntity.CREATOR);
        assertEquals(130, copy.total, 0);
        assertEquals("B-S", copy.cartItems.get(1).simpleSku);
        assertEquals("Town", copy.shippingAddress.city);
        assertEquals("Far", copy.fulfillments.get(0).seller.name);
        assertEquals(5, copy.lastItem.maxQuantity);
        assertTrue(copy.hasSpecialItems);
    }

    @Test
    public void emptyCartHasABlankLastItemAndSkipsABadRule() throws Exception {
        PurchaseEntity cart = new PurchaseEntity();
        // A cart with an empty products array, a price_rules entry that is not an object and no
        // fulfillment key.
        cart.parseJson(new JSONObject("""
            {"cart_entity": {"total": 0, "total_converted": 0, "total_products": 0, "products": [],
              "price_rules": ["not an object"]}}
            """));
        assertTrue(cart.cartItems.isEmpty());
        // lastItem is still an object with no products, only its sku is null, so callers can read
        // it without a null check.
        assertNull(cart.lastItem.sku);
        // The non-object rule is skipped rather than thrown, which leaves the map empty.
        assertTrue(cart.priceRules.isEmpty());
        // With no fulfillment key in the JSON, fulfillments stays null instead of becoming an
        // empty list.
        assertNull(cart.fulfillments);
    }

    @Test
    public void checkoutStepsReadTheCartWithTheirAddressesAndForms() throws Exception {
        // One JSONObject is handed to all three steps, so each one must read the cart without
        // consuming or changing the input.
        JSONObject json = new JSONObject(CART);
        MultiStepAddresses addresses = new MultiStepAddresses();
        addresses.parseJson(json);
        // The outer addresses is the step's address holder, and the inner one is a map keyed by
        // the address id as a string.
        assertEquals("Town", addresses.addresses.addresses.get("7").city);
        assertEquals(2, addresses.purchaseEntity.cartItems.size());
        MultiStepAddresses addressesCopy = Parcels.roundTrip(addresses, MultiStepAddresses.CREATOR);
        assertEquals(7, addressesCopy.addresses.addresses.get("7").id);
        assertEquals(130, addressesCopy.purchaseEntity.total, 0);

        MultiStepShipping shipping = new MultiStepShipping();
        shipping.parseJson(json);
        // Of the two form fields only the one with a "key" is kept, so the count is 1, and fields
        // are keyed by that key.
        assertEquals(1, shipping.shippingForm.fields.size());
        MultiStepShipping shippingCopy = Parcels.roundTrip(shipping, MultiStepShipping.CREATOR);
        assertEquals("/next", shippingCopy.shippingForm.action);
        assertTrue(shippingCopy.shippingForm.fields.containsKey("method"));
        assertEquals("B", shippingCopy.purchaseEntity.lastItem.sku);

        MultiStepPayment payment = new MultiStepPayment();
        payment.parseJson(json);
        MultiStepPayment paymentCopy = Parcels.roundTrip(payment, MultiStepPayment.CREATOR);
        // The payment step exposes its form fields as an ordered list through getFields, unlike
        // the keyed map in the shipping form.
        assertEquals("method", paymentCopy.form.getFields().get(0).key);
        assertEquals("SAVE", paymentCopy.purchaseEntity.couponCode);

        Region region = Parcels.roundTrip(new Region("LIS", "Lisbon"), Region.CREATOR);
        assertEquals("LIS", region.code);
        assertEquals("Lisbon", region.name);
    }

    @Test
    public void checkoutFinishKeepsOrderPaymentAndProducts() throws Exception {
        CheckoutFinish finish = new CheckoutFinish();
        // payment.url is expected to become paymentForm.action, payment.method the method, and
        // each payment.form entry a ContentValues value.
        finish.parseJson(new JSONObject("""
            {"order_nr": "300", "orders_count": "2",
             "payment": {"method": "card", "url": "https://pay.test/go", "form": {"amount": "130", "ref": "300"}},
             "related_products": [{"sku": "R1", "price": 1}, {"sku": "R2", "price": 2}]}
            """));
        assertEquals("300", finish.orderNr);
        assertEquals("card", finish.paymentForm.method);
        assertEquals("https://pay.test/go", finish.paymentForm.action);
        assertEquals("130", finish.paymentForm.values.getAsString("amount"));
        assertEquals(2, finish.getRelatedProducts().size());

        CheckoutFinish copy = Parcels.roundTrip(finish, CheckoutFinish.CREATOR);
        assertEquals("300", copy.paymentForm.values.getAsString("ref"));
        assertEquals("https://pay.test/go", copy.paymentForm.action);
        assertEquals("R1", copy.getRelatedProducts().get(0).sku);

        CheckoutFinish recommended = new CheckoutFinish();
        // related_products is empty here, so the products come from recommended_products.data
        // instead. With no payment key, paymentForm stays null.
        recommended.parseJson(new JSONObject("""
            {"order_nr": "301", "related_products": [],
             "recommended_products": {"has_data": true, "data": [{"sku": "X1", "price": 2}]}}
            """));
        assertEquals("X1", recommended.getRelatedProducts().get(0).sku);
        assertNull(recommended.paymentForm);

        CheckoutFinish noPayment = new CheckoutFinish();
        // payment as an empty array still produces a paymentForm object, but one whose action is
        // null.
        noPayment.parseJson(new JSONObject("""
            {"order_nr": "302", "payment": [], "related_products": [{"sku": "R3", "price": 3}]}
            """));
        assertEquals("302", noPayment.orderNr);
        assertNull(noPayment.paymentForm.action);
        assertEquals("R3", noPayment.getRelatedProducts().get(0).sku);
    }

    @Test
    public void externalOrderListsItemsSkusAndAveragePrice() throws Exception {
        // The string entry in products is skipped, leaving two items. averagePrice is (10 + 30) /
        // 2 = 20, and skus keep the array order.
        ExternalOrder order = new ExternalOrder(new JSONObject("""
            {"orderNr": "400", "grandTotal": 40, "coupon_code": "C",
             "products": [{"sku": "E1", "price": 10}, {"sku": "E2", "price": 30}, "not an item"]}
            """));
        assertEquals(2, order.items.size());
        assertEquals("E2", order.skus.get(1));
        assertEquals(20, order.averagePrice, 0);

        ExternalOrder copy = Parcels.roundTrip(order, ExternalOrder.CREATOR);
        assertEquals(30, copy.items.get(1).price, 0);
        assertEquals("E1", copy.skus.get(0));
        assertEquals(20, copy.averagePrice, 0);

        // An object with no products key yields an empty item list rather than an exception.
        assertTrue(new ExternalOrder(new JSONObject("{}")).items.isEmpty());
    }
}

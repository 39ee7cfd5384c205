/*
 * Checks that order, address, customer and form models parse hand-written JSON as expected and
 * come back the same after a Parcel round trip. Each test asserts on the parsed fields and then
 * passes the model through Parcels.roundTrip, which also checks that the reader consumes exactly
 * what the writer wrote. The cases pin down fallbacks and filters: which id an address takes,
 * which returns and actions of an order line are kept, which wishlist skus a customer keeps and
 * which form fields are skipped.
 */
package com.mobile.newFramework.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mobile.newFramework.Parcels;
import com.mobile.newFramework.forms.FormField;
import com.mobile.newFramework.forms.Form;
import com.mobile.newFramework.objects.addresses.Address;
import com.mobile.newFramework.objects.addresses.AddressCity;
import com.mobile.newFramework.objects.addresses.AddressPostalCode;
import com.mobile.newFramework.objects.addresses.AddressRegion;
import com.mobile.newFramework.objects.addresses.AddressesEntity;
import com.mobile.newFramework.objects.addresses.FormListItem;
import com.mobile.newFramework.objects.addresses.PhonePrefix;
import com.mobile.newFramework.objects.addresses.ReturnReason;
import com.mobile.newFramework.objects.customer.Customer;
import com.mobile.newFramework.objects.customer.CustomerEmailCheck;
import com.mobile.newFramework.objects.orders.Order;
import com.mobile.newFramework.objects.orders.OrderStatus;
import com.mobile.newFramework.objects.orders.OrderTrackerItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders, addresses and their choices, customers and forms. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void ordersAndTheirTrackedItems() throws Exception {
        // The Order is built straight from its JSON constructor, and its number 42 and total 99.5
        // must survive the Parcel.
        Order order = Parcels.roundTrip(new Order(new JSONObject("{\"number\": 42, \"date\": \"2024-02-01\", \"total\": 99.5}")), Order.CREATOR);
        assertEquals(42, order.number);
        assertEquals(99.5, order.total, 0);

        OrderStatus status = new OrderStatus();
        status.parseJson(new JSONObject("""
            {"order_number": "42", "creation_date": "2024-02-01", "grand_total": 99.5,
             "payment": {"label": "Card", "type": "cc"},
             "billing_address": {"id": 3, "first_name": "Ann"}, "shipping_address": {"id_sales_order_address": 4},
             "products": [
               {"sku": "T1", "price": 50, "delivery": "soon", "quantity": "1", "status": {"label": "Shipped"},
                "returns": [{"quantity": 1, "date": "2024-03-01"}, {"quantity": 2}],
                "actions": [{"type": "call_return", "text_title": "Call", "text_body1": "a", "text_body2": "b", "returnable_quantity": 0},
                            {"type": "online_return", "target": "return::T1", "returnable_quantity": 1},
                            {"type": "online_return", "returnable_quantity": 1}]},
               {"sku": "T2", "price": 49.5, "delivery": "later", "quantity": "2", "status": {}}]}
            """));
        OrderTrackerItem first = status.products.get(0);
        // The first line lists two returns but only one is kept, and the copy's check below shows
        // it is the one with a date, so the return without a date is dropped.
        assertEquals(1, first.returns.size());
        // Three actions are given and two remain: the online return without a target is dropped,
        // which leaves the call return first and the targeted online return second.
        assertEquals(2, first.actions.size());
        assertTrue(first.getFirstAction().isCallReturn());
        assertTrue(first.canReturn);
        // canReturn is true for the line with a returnable action and false for the second line,
        // which has no actions at all, so getFirstAction gives null there.
        assertFalse(status.products.get(1).canReturn);
        assertNull(status.products.get(1).getFirstAction());
        // The billing address takes its id 3 from "id", while the shipping address, checked on the
        // copy below, takes 4 from id_sales_order_address.
        assertEquals(3, status.billingAddress.id);

        OrderStatus copy = Parcels.roundTrip(status, OrderStatus.CREATOR);
        assertEquals("Card", copy.paymentLabel);
        assertEquals(4, copy.shippingAddress.id);
        assertEquals("return::T1", copy.products.get(0).actions.get(1).target);
        assertEquals("2024-03-01", copy.products.get(0).returns.get(0).date);
        // canReturn is carried through the Parcel as well, not only recomputed from parsing.
        assertTrue(copy.products.get(0).canReturn);
    }

    @Test
    public void addressesFallBackOnTheirIdsAndChoicesKeepTheirValues() throws Exception {
        Address byCustomer = new Address();
        byCustomer.parseJson(new JSONObject("{\"customer_address_id\": 1, \"id\": 2, \"first_name\": \"Ann\"}"));
        // customer_address_id 1 wins over id 2, and with no is_valid key the address counts as
        // valid.
        assertEquals(1, byCustomer.id);
        assertTrue(byCustomer.isValid);
        Address byId = new Address();
        byId.parseJson(new JSONObject("{\"id\": 2, \"is_valid\": false}"));
        assertEquals(2, byId.id);
        Address byOrder = new Address();
        // A customer_address_id of 0 does not count, so id_sales_order_address 3 becomes the id.
        byOrder.parseJson(new JSONObject("{\"customer_address_id\": 0, \"id_sales_order_address\": 3, \"city\": \"Town\"}"));
        assertEquals(3, byOrder.id);
        Address copy = Parcels.roundTrip(byOrder, Address.CREATOR);
        assertEquals("Town", copy.city);
        assertEquals(3, copy.id);
        // An address with none of the id keys makes parseJson throw JSONException; the
        // AssertionError is reached only if it does not.
        try {
            new Address().parseJson(new JSONObject("{\"first_name\": \"No id\"}"));
            throw new AssertionError("an address without any id is refused");
        } catch (JSONException expected) {
        }

        AddressesEntity entity = new AddressesEntity();
        // AddressesEntity reads the list under customer_entity.address_list and keeps the members
        // in their JSON order, "5" then "6".
        entity.parseJson(new JSONObject("""
            {"customer_entity": {"address_list": {"5": {"id": 5, "city": "A"}, "6": {"id": 6, "city": "B"}}}}
            """));
        List<String> keys = new ArrayList<>(entity.addresses.keySet());
        assertEquals(List.of("5", "6"), keys);
        AddressesEntity entityCopy = Parcels.roundTrip(entity, AddressesEntity.CREATOR);
        assertEquals("B", entityCopy.addresses.get("6").city);

        String choice = "{\"value\": 12, \"label\": \"Twelve\", \"is_default\": true}";
        // The same choice JSON feeds several list item kinds; getValueAsString turns the numeric
        // value 12 into "12".
        assertEquals("12", new AddressCity(new JSONObject(choice)).getValueAsString());
        assertEquals("Twelve", new AddressRegion(new JSONObject(choice)).getLabel());
        // The postal code is read back through FormListItem.CREATOR, the base type's creator, so a
        // subclass must write a layout that the base type can read.
        FormListItem postal = Parcels.roundTrip(new AddressPostalCode(new JSONObject(choice)), FormListItem.CREATOR);
        assertEquals(12, postal.value);
        PhonePrefix prefix = Parcels.roundTrip(new PhonePrefix(new JSONObject(choice)), PhonePrefix.CREATOR);
        assertTrue(prefix.isDefault);
        assertEquals("Twelve", prefix.getLabel());
        // Without an is_default key a phone prefix is not the default.
        assertFalse(new PhonePrefix(new JSONObject("{\"value\": 1, \"label\": \"+1\"}")).isDefault);
        ReturnReason reason = new ReturnReason(new JSONObject("{\"value\": \"broken\", \"label\": \"It broke\"}"));
        // A string value such as "broken" is kept as it is.
        assertEquals("broken", reason.getValueAsString());
        assertEquals("It broke", Parcels.roundTrip(reason, FormListItem.CREATOR).getLabel());
    }

    @Test
    public void customerKeepsWishlistSkusAndEmailCheck() throws Exception {
        Customer customer = new Customer();
        // Of four wishlist entries, the empty sku is dropped and the repeated one counts once,
        // which leaves 2.
        assertTrue(customer.parseJson(new JSONObject("""
            {"customer_entity": {"id": "9", "first_name": "Ann", "last_name": "Lee", "email": "ann@test",
              "wishlist_products": [{"sku": "W1"}, {"sku": "W2"}, {"sku": ""}, {"sku": "W1"}]}}
            """)));
        assertEquals(2, customer.wishlistSkus.size());
        assertTrue(customer.wishlistSkus.contains("W2"));
        Customer copy = Parcels.roundTrip(customer, Customer.CREATOR);
        assertEquals("ann@test", copy.email);
        assertEquals("Lee", copy.lastName);
        assertEquals(customer.wishlistSkus, copy.wishlistSkus);
        // An entity carrying only an id makes parseJson return false instead of throwing.
        assertFalse(new Customer().parseJson(new JSONObject("{\"customer_entity\": {\"id\": \"9\"}}")));

        CustomerEmailCheck check = new CustomerEmailCheck();
        check.parseJson(new JSONObject("{\"exist\": true}"));
        assertTrue(Parcels.roundTrip(check, CustomerEmailCheck.CREATOR).exists);
        // The second parse overwrites the earlier true, and a non-boolean "exist" gives false.
        check.parseJson(new JSONObject("{\"exist\": \"maybe\"}"));
        assertFalse(check.exists);
    }

    @Test
    public void formKeepsFieldsInOrderWithTheirValidation() throws Exception {
        Form form = new Form();
        // The entry without "key" is skipped because FormField.parseJson returns false for it,
        // which leaves three fields in their JSON order.
        form.parseJson(new JSONObject("""
            {"form_entity": {"method": "post", "action": "/login", "fields": [
              {"key": "email", "rules": {"required": {"message": "Needed"}, "match": {"pattern": ".+@.+", "message": "Not an e-mail"}}},
              {"label": "no key"},
              {"key": "password", "rules": {"min": 6, "max": 20}},
              {"key": "remember"}]}}
            """));
        List<FormField> fields = form.getFields();
        assertEquals(3, fields.size());
        assertEquals("email", fields.get(0).key);
        assertTrue(fields.get(0).validation.required);
        // The regex comes from the pattern of the "match" rule, and "required" is true because
        // that rule is present.
        assertEquals(".+@.+", fields.get(0).validation.regex);
        assertEquals(6, fields.get(1).validation.min);
        // A field without "rules" gets no validation object at all.
        assertNull(fields.get(2).validation);

        Form copy = Parcels.roundTrip(form, Form.CREATOR);
        assertEquals("/login", copy.action);
        // After the Parcel the fields stay in a map keyed by field key, in their original order.
        assertEquals(List.of("email", "password", "remember"), new ArrayList<>(copy.fields.keySet()));
        assertEquals("Not an e-mail", copy.fields.get("email").validation.matchMessage);
        assertEquals(20, copy.fields.get("password").validation.max);
    }
}

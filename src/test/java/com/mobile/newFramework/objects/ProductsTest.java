/*
 * Parses inline JSON into the product, offer, bundle, rating and wishlist models, checks the
 * fields each one reads, then passes the model through Parcels.roundTrip with its CREATOR and
 * checks the copy. The round trip is how the tests confirm that a model's nested objects are
 * written and read back in matching order. Each test builds its own model, and PRODUCT is reparsed
 * wherever it is used, so edits such as adding recommendations or removing the price stay inside
 * one test. Parsing a WishList also updates the WishlistCache, which is read through its static
 * getSkus.
 */
package com.mobile.newFramework.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mobile.newFramework.Parcels;
import com.mobile.newFramework.objects.product.BundleList;
import com.mobile.newFramework.objects.product.OfferList;
import com.mobile.newFramework.objects.product.ProductRatingPage;
import com.mobile.newFramework.objects.product.WishList;
import com.mobile.newFramework.objects.product.pojo.ProductComplete;
import com.mobile.newFramework.objects.product.pojo.ProductMultiple;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.WishlistCache;

/** Product details, offers, bundles, ratings and the wishlist. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * Only the first image has a zoom key. One variation image is protocol-relative and the other
     * is a relative path. S1 has quantity 0, and S2 keeps its variation only inside "meta". With
     * variation_default_position 1, the default simple is S2, whose variation "M" must therefore
     * come from meta.
     */
    private static final String PRODUCT = """
        {"sku": "SKU1", "name": "Phone", "price": 300, "special_price": 250, "pre_order": true,
         "share_url": "https://shop.test/p/1", "brand_entity": {"name": "Acme", "url_key": "acme"},
         "image_list": [{"url": "a.jpg", "zoom": "a-big.jpg"}, {"url": "b.jpg"}],
         "seller_entity": {"name": "Shop", "is_global": true, "global": {"shipping": "7 days"}},
         "offers": {"min_price": 240, "total": 3},
         "related_products": [{"sku": "R1", "price": 1}, {"sku": "R2", "price": 2}],
         "summary": {"description": "Long", "short_description": "Short"},
         "specifications": [{"head_label": "Size", "body": [{"key": "Width", "value": "7cm"}]}],
         "variations": [{"sku": "V1", "name": "Red", "brand": "Acme", "price": 300, "image": "//cdn.test/v1.jpg"},
                        {"sku": "V2", "name": "Blue", "brand": "Acme", "price": 310, "image": "img/v2.jpg"}],
         "simples": [{"sku": "S1", "price": 300, "size": "S", "quantity": 0},
                     {"sku": "S2", "price": 300, "meta": {"sku": "S2", "price": 300, "variation": "M", "quantity": 4}}],
         "variation_default_position": 1}
        """;

    @Test
    public void productDetailReadsEverythingAndSurvivesAParcel() throws Exception {
        ProductComplete product = new ProductComplete();
        assertTrue(product.parseJson(new JSONObject(PRODUCT)));
        // hasZoom follows whether a "zoom" key is present: a.jpg has one and b.jpg does not.
        assertTrue(product.imageUrls.get(0).hasZoom);
        assertFalse(product.imageUrls.get(1).hasZoom);
        assertTrue(product.seller.isGlobal);
        assertEquals("7 days", product.seller.shipping);
        assertTrue(product.hasOffers);
        // minPrice comes from offers.min_price (240), not from the product's own price or
        // special_price. A delta of 0 asks for an exact match.
        assertEquals(240, product.minPrice, 0);
        assertEquals(2, product.getRelatedProducts().size());
        assertEquals("Short", product.shortDescription);
        assertEquals("7cm", product.specifications.get(0).entries.get("Width"));
        // The "//cdn.test/v1.jpg" image gains an "https:" prefix, while the relative "img/v2.jpg"
        // on the next line is left as it is.
        assertEquals("https://cdn.test/v1.jpg", product.variations.get(0).image);
        assertEquals("img/v2.jpg", product.variations.get(1).image);
        // S1 has quantity 0, so it counts as out of stock.
        assertTrue(product.simples.get(0).isOutOfStock());
        assertEquals("M", product.getDefaultSimple().variation);
        assertTrue(product.preOrder);

        // The assertions after the round trip reach into images, seller, related products,
        // variations, simples and brand, so any nested object read back out of order would fail
        // here.
        ProductComplete copy = Parcels.roundTrip(product, ProductComplete.CREATOR);
        assertEquals("a-big.jpg", copy.imageUrls.get(0).zoom);
        assertEquals("Shop", copy.seller.name);
        assertEquals("R2", copy.getRelatedProducts().get(1).sku);
        assertEquals("V2", copy.variations.get(1).sku);
        assertEquals("S2", copy.getDefaultSimple().sku);
        // The special price of 250 is kept through the parcel, not just the base price of 300.
        assertEquals(250, copy.getSpecialPrice(), 0);
        assertTrue(copy.preOrder);
        assertEquals("https://shop.test/p/1", copy.shareUrl);
        assertTrue(copy.hasOffers);
        assertEquals("acme", copy.brand.urlKey);
    }

    @Test
    public void productDetailPrefersRecommendationsAndFailsWithoutPrice() throws Exception {
        JSONObject json = new JSONObject(PRODUCT);
        // With has_data true, the recommended products replace related_products: RR1 comes first
        // instead of R1.
        json.put("recommended_products", new JSONObject(
                "{\"has_data\": true, \"data\": [{\"sku\": \"RR1\", \"price\": 5}]}"));
        ProductComplete product = new ProductComplete();
        product.parseJson(json);
        assertEquals("RR1", product.getRelatedProducts().get(0).sku);

        // Without "price", parseJson returns false. A fresh ProductComplete is used so nothing
        // from the earlier parse is left over.
        json.remove("price");
        assertFalse(new ProductComplete().parseJson(json));
    }

    @Test
    public void offerListReadsOffersWithTheirSeller() throws Exception {
        OfferList list = new OfferList();
        assertTrue(list.parseJson(new JSONObject("""
            {"offers": {"min_price": 90, "total": 2, "data": [
              {"seller_entity": {"name": "A"}, "product": {"sku": "O1", "price": 100, "special_price": 90, "simples": [], "min_delivery_time": 2}},
              {"seller_entity": {"name": "B"}, "product": {"sku": "O2", "price": 95, "special_price": 0, "simples": []}}]}}
            """)));
        assertEquals(2, list.offers.size());
        assertEquals("A", list.offers.get(0).seller.name);
        // getFinalPrice takes special_price (90) when it is set, while the next offer's
        // special_price of 0 falls back to its price of 95.
        assertEquals(90, list.offers.get(0).getFinalPrice(), 0);
        assertEquals(95, list.offers.get(1).getFinalPrice(), 0);
        // min_delivery_time is given only on the first offer.
        assertEquals(2, list.offers.get(0).minDeliveryTime);

        OfferList copy = Parcels.roundTrip(list, OfferList.CREATOR);
        assertEquals("B", copy.offers.get(1).seller.name);
        assertEquals("O1", copy.offers.get(0).sku);

        // A body with no "offers" object fails to parse.
        assertFalse(new OfferList().parseJson(new JSONObject("{\"data\": []}")));
        OfferList noData = new OfferList();
        // An "offers" object without "data" still parses as a success, but the offers list stays
        // null.
        assertTrue(noData.parseJson(new JSONObject("{\"offers\": {\"total\": 0}}")));
        assertNull(noData.offers);
    }

    @Test
    public void bundleToggleTakesBackAndAddsThePrice() throws Exception {
        BundleList bundles = new BundleList();
        bundles.parseJson(new JSONObject("""
            {"bundle_entity": {"id": "B1", "price": 100, "price_converted": 100, "products": [
              {"sku": "A", "price": 30, "special_price": 20, "simples": []},
              {"sku": "B", "price": 70, "simples": []}]}}
            """));
        assertEquals(2, bundles.bundles.size());
        // Each toggle flips one bundle item's enabled flag and moves its price out of or into the
        // total, using the special price where one exists. Starting at 100, disabling A (special
        // 20) gives 80, disabling B (70) gives 10, and enabling A again gives 30.
        bundles.toggleBundle(0);
        assertFalse(bundles.bundles.get(0).enabled);
        assertEquals(80, bundles.price, 0);
        bundles.toggleBundle(1);
        assertEquals(10, bundles.price, 0);
        bundles.toggleBundle(0);
        assertEquals(30, bundles.price, 0);

        // The copy keeps both the adjusted total and each item's enabled flag.
        BundleList copy = Parcels.roundTrip(bundles, BundleList.CREATOR);
        assertEquals(30, copy.price, 0);
        assertFalse(copy.bundles.get(1).enabled);
        assertTrue(copy.bundles.get(0).enabled);
    }

    @Test
    public void ratingPageReadsTypesCommentsPagesAndStarRange() throws Exception {
        ProductRatingPage page = new ProductRatingPage();
        page.parseJson(new JSONObject("""
            {"product": {"name": "Phone", "sku": "SKU1"}, "stars_size": {"min": 1, "max": 10},
             "ratings": {"based_on": 12, "by_type": [{"title": "Quality", "average": 4}, {"title": "Price", "average": 3}],
                         "by_stars": {"5": 7, "4": 5}},
             "reviews": {"total": 2, "average": 4, "pagination": {"current_page": 1, "total_pages": 3},
               "comments": [
                 {"title": "Good", "comment": "Nice", "name": "Ann", "date": "2024-01-01", "total_stars": 5,
                  "stars": [{"title": "Quality", "average": 5}, {"title": "Price", "average": 3}]},
                 {"title": "Bad", "comment": "Broke", "name": "Bob", "date": "2024-01-02"}]}}
            """));
        // starsMax comes from stars_size.max (10), replacing the default.
        assertEquals(10, page.starsMax);
        assertEquals(2, page.ratingStars.size());
        assertEquals(2, page.comments.size());
        assertEquals(2, page.comments.get(0).stars.size());
        // The second comment has no stars array, so it parses with only its text fields.
        assertEquals("Bob", page.comments.get(1).reviewerName);
        assertEquals(3, page.totalPages);
        // getStarCount looks up by_stars by its string key; a key that is absent, such as "1",
        // gives 0.
        assertEquals(7, page.getStarCount("5"));
        assertEquals(0, page.getStarCount("1"));

        ProductRatingPage copy = Parcels.roundTrip(page, ProductRatingPage.CREATOR);
        assertEquals(10, copy.starsMax);
        assertEquals("Price", copy.ratingStars.get(1).title);
        assertEquals(3, copy.comments.get(0).stars.get(1).rating, 0);
        assertEquals(12, copy.basedOn);
        assertEquals(7, copy.getStarCount("5"));
    }

    @Test
    public void ratingPageKeepsDefaultStarRangeWhenKeysAreMissing() throws Exception {
        ProductRatingPage page = new ProductRatingPage();
        // An empty stars_size object leaves starsMax at its default of 5.
        page.parseJson(new JSONObject("{\"stars_size\": {}}"));
        assertEquals(5, page.starsMax);
    }

    @Test
    public void wishListKeepsProductsAndWishlistedSkus() throws Exception {
        WishList wishList = new WishList();
        wishList.parseJson(new JSONObject("""
            {"pagination": {"current_page": 1, "total_pages": 2}, "products": [
              {"sku": "W1", "price": 10, "is_wishlist": true, "simples": [{"sku": "W1-S", "price": 10, "quantity": 1}]},
              {"sku": "W2", "price": 20, "simples": []}]}
            """));
        assertEquals(2, wishList.products.size());
        // productIds holds W2 even though it has no is_wishlist flag, so it lists every product's
        // sku.
        assertTrue(wishList.productIds.contains("W2"));
        // isWishlisted follows is_wishlist, and a missing key reads as false on the next line.
        assertTrue(wishList.products.get(0).isWishlisted());
        assertFalse(wishList.products.get(1).isWishlisted());
        // Parsing puts the wishlisted sku W1 into the WishlistCache.
        assertTrue(WishlistCache.getSkus().contains("W1"));
        // assertSame checks that the default simple is the same object as the only simple in the
        // list.
        assertSame(wishList.products.get(0).simples.get(0), wishList.products.get(0).getDefaultSimple());

        WishList copy = Parcels.roundTrip(wishList, WishList.CREATOR);
        assertEquals(2, copy.totalPages);
        ProductMultiple first = copy.products.get(0);
        assertEquals("W1-S", first.simples.get(0).sku);
        assertTrue(first.isWishlisted());
        // W2's empty simples array comes back as null after the round trip.
        assertNull(copy.products.get(1).simples);
    }
}

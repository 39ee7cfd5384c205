/*
 * Parses one catalog response into CatalogPage and checks its products, the filter class chosen
 * for each filter entry, the banner and the page count, both directly and after Parcels.roundTrip.
 * Another test selects and clears filter options and checks the ContentValues each filter produces
 * from its selection. The last test reads a no-results FeaturedBox. catalog() builds a new page on
 * every call, so selections made in one test never reach another.
 */
package com.mobile.newFramework.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.mobile.newFramework.Parcels;
import com.mobile.newFramework.objects.catalog.CatalogPage;
import com.mobile.newFramework.objects.catalog.FeaturedBox;
import com.mobile.newFramework.objects.catalog.FeaturedItemProduct;
import com.mobile.newFramework.objects.catalog.filters.CatalogCheckFilter;
import com.mobile.newFramework.objects.catalog.filters.CatalogColorFilterOption;
import com.mobile.newFramework.objects.catalog.filters.CatalogPriceFilter;
import com.mobile.newFramework.objects.catalog.filters.CatalogRatingFilter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Catalog page, its filters and the no-results box. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /**
     * Four filters: brand is multi-select with separator "--", and its third option has no label.
     * Colour options carry hex values. Price has an object option with a range and a special_price
     * checkbox, and rating has a star range. There are 25 products in total.
     */
    private static final String CATALOG = """
        {"title": "Phones", "total_products": 25, "search_term": "phone",
         "results": [{"sku": "P1", "name": "One", "price": 100, "brand": "Acme"},
                     {"sku": "P2", "name": "Two", "price": 200, "special_price": 150}],
         "filters": [
           {"id": "brand", "name": "Brand", "multi": true, "filter_separator": "--",
            "option": [{"id": "1", "label": "Acme", "val": "acme", "total_products": 3},
                       {"id": "2", "label": "Bolt", "val": "bolt", "total_products": 2},
                       {"id": "3", "val": "nolabel", "total_products": 1}]},
           {"id": "color_family", "name": "Colour", "multi": false,
            "option": [{"label": "Red", "val": "red", "hex_value": "#f00", "total_products": 4},
                       {"label": "Blue", "val": "blue", "hex_value": "#00f", "total_products": 5}]},
           {"id": "price", "name": "Price", "multi": false, "filter_separator": "-",
            "special_price": {"id": "special_price", "label": "On sale"},
            "option": {"min": 0, "max": 500, "interval": 10}},
           {"id": "rating", "name": "Rating", "multi": false, "stars_size": {"min": 1, "max": 5},
            "option": [{"val": "4", "average": 4, "total_products": 7},
                       {"val": "5", "average": 5, "total_products": 2}]}],
         "banner": {"phone_image": "p.png", "tablet_image": "t.png", "target": "catalog::x", "title": "Sale"}}
        """;

    private static CatalogPage catalog() throws Exception {
        return new CatalogPage(new JSONObject(CATALOG));
    }

    @Test
    public void catalogPageReadsProductsFiltersBannerAndPages() throws Exception {
        CatalogPage page = catalog();
        assertEquals(2, page.products.size());
        assertEquals(150, page.products.get(1).getSpecialPrice(), 0);
        // The filter class comes from each entry: brand becomes a CatalogCheckFilter that drops
        // the label-less option (3 options down to 2). Colour options become
        // CatalogColorFilterOption, and price and rating get their own filter classes.
        assertEquals(4, page.filters.size());
        assertEquals(CatalogCheckFilter.class, page.filters.get(0).getClass());
        assertEquals(2, ((CatalogCheckFilter) page.filters.get(0)).options.size());
        assertTrue(((CatalogCheckFilter) page.filters.get(1)).options.get(0) instanceof CatalogColorFilterOption);
        assertTrue(page.filters.get(2) instanceof CatalogPriceFilter);
        assertTrue(page.filters.get(3) instanceof CatalogRatingFilter);
        assertEquals("Sale", page.banner.title);
        // 25 products give 2 pages here, while 24 in the next test give 1, so a page boundary
        // falls between those counts.
        assertEquals(2, page.pageCount);
        assertTrue(page.hasMorePages());

        CatalogPage copy = Parcels.roundTrip(page, CatalogPage.CREATOR);
        assertEquals("P2", copy.products.get(1).sku);
        assertEquals(4, copy.filters.size());
        assertEquals("#00f", ((CatalogColorFilterOption) ((CatalogCheckFilter) copy.filters.get(1)).options.get(1)).hexValue);
        assertEquals("p.png", copy.banner.phoneImage);
        assertEquals(2, copy.pageCount);
    }

    @Test
    public void catalogWithoutFiltersOrBannerStillReads() throws Exception {
        // With no filters key, filters is an empty list rather than null, and the missing banner
        // does not stop parsing.
        CatalogPage page = new CatalogPage(new JSONObject("{\"total_products\": 24, \"results\": []}"));
        assertTrue(page.filters.isEmpty());
        assertEquals(1, page.pageCount);
        assertFalse(page.hasMorePages());
    }

    @Test
    public void filtersGiveTheirContentValuesAndClear() throws Exception {
        CatalogPage page = catalog();
        CatalogCheckFilter brand = (CatalogCheckFilter) page.filters.get(0);
        CatalogCheckFilter colour = (CatalogCheckFilter) page.filters.get(1);
        CatalogPriceFilter price = (CatalogPriceFilter) page.filters.get(2);
        // With nothing selected a filter reports no selection and contributes no request values.
        assertFalse(brand.hasSelectedOptions());
        assertEquals(0, brand.toContentValues().size());

        // Selection takes two steps here: setting each option's selected flag and putting it into
        // selectedOptions under its index. hasSelectedOptions and toContentValues read the map.
        for (CatalogCheckFilter filter : new CatalogCheckFilter[] { brand, colour }) {
            for (int i = 0; i < filter.options.size(); i++) {
                filter.options.get(i).setSelected(true);
                filter.selectedOptions.put(i, filter.options.get(i));
            }
        }
        assertTrue(brand.hasSelectedOptions());
        // The multi-select brand joins the selected values with its separator: "acme" + "--" +
        // "bolt".
        assertEquals("acme--bolt", brand.toContentValues().getAsString("brand"));
        // Colour is not multi-select, so only the first selected value, "red", is sent even though
        // both options were selected.
        assertEquals("red", colour.toContentValues().getAsString("color_family"));

        assertFalse(price.hasSelectedOptions());
        // Raising selectedMin to 100 while the max stays 500 gives "100-500" with the "-"
        // separator, and ticking the special-price box adds special_price = 1.
        price.option.selectedMin = 100;
        price.option.checkBox.selected = true;
        ContentValues values = price.toContentValues();
        assertEquals("100-500", values.getAsString("price"));
        assertEquals(Integer.valueOf(1), values.getAsInteger("special_price"));

        // clearSelection has to reset both the selectedOptions map and the option flags. After it,
        // price sends no values at all.
        brand.clearSelection();
        price.clearSelection();
        assertFalse(brand.hasSelectedOptions());
        assertFalse(brand.options.get(0).isSelected());
        assertFalse(price.hasSelectedOptions());
        assertEquals(0, price.toContentValues().size());
    }

    @Test
    public void featuredBoxReadsProductsBrandsAndMessages() throws Exception {
        // The product without a sku is dropped, leaving two. A product's name gets its brand
        // prefixed when it has one, giving "Acme Phone", while "Case" has no brand and stays
        // unchanged.
        FeaturedBox box = new FeaturedBox(new JSONObject("""
            {"featured_box": [{"title": "Try these", "products": [
                {"sku": "F1", "name": "Phone", "brand": "Acme", "price": 10, "special_price": 8},
                {"sku": "F2", "name": "Case", "price": 5},
                {"name": "No sku", "price": 1}]}],
             "featured_brandbox": [{"title": "Brands", "brands": [{"name": "Acme"}, {"name": "Bolt"}]}],
             "search_tips": {"text": "Check the spelling"},
             "error_message": "No results", "notice_message": "Try again"}
            """));
        assertEquals(2, box.featuredProducts.size());
        FeaturedItemProduct first = (FeaturedItemProduct) box.featuredProducts.get(0);
        assertEquals("Acme Phone", first.name);
        assertEquals(8, first.specialPrice, 0);
        assertEquals("Case", box.featuredProducts.get(1).name);
        assertEquals(2, box.featuredBrands.size());
        // The search tip is read from the nested text of search_tips, not from the object itself.
        assertEquals("Check the spelling", box.searchTip);
        assertEquals("No results", box.errorMessage);

        FeaturedBox copy = Parcels.roundTrip(box, FeaturedBox.CREATOR);
        assertEquals("F2", ((FeaturedItemProduct) copy.featuredProducts.get(1)).sku);
        assertEquals("Bolt", copy.featuredBrands.get(1).name);
        assertEquals("Try again", copy.noticeMessage);
    }
}

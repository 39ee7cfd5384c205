/*
 * Parses JSON for categories, campaigns, home teaser groups, static pages, search suggestions,
 * external link sections and targets. Each parsed object is checked, then copied with
 * Parcels.roundTrip and checked again. Several fixtures include partial or malformed entries to
 * pin down which entries are dropped, which fields stay null and which values fall back to others.
 */
package com.mobile.newFramework.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mobile.newFramework.Parcels;
import com.mobile.newFramework.objects.campaign.Campaign;
import com.mobile.newFramework.objects.category.Category;
import com.mobile.newFramework.objects.home.TeaserCampaign;
import com.mobile.newFramework.objects.home.group.BaseTeaserGroupType;
import com.mobile.newFramework.objects.home.object.TeaserFormObject;
import com.mobile.newFramework.objects.home.object.TeaserTopSellerObject;
import com.mobile.newFramework.objects.search.Suggestion;
import com.mobile.newFramework.objects.statics.StaticPage;
import com.mobile.newFramework.objects.statics.TargetHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProductType;
import unnamed.TeaserGroupType;

/** Categories, campaigns, home teasers, static pages, suggestions, external links and targets. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Test
    public void categoryTree() throws Exception {
        Category root = new Category();
        // uppercaseLabel must be set before parseJson, and it affects only this category: the root
        // label becomes "PHONES" while the children keep "Smart" and "Android".
        root.uppercaseLabel = true;
        root.parseJson(new JSONObject("""
            {"label": "Phones", "url_key": "phones", "target": "catalog::phones", "url": "/phones",
             "children": [{"label": "Smart", "children": [{"label": "Android"}]}, {"label": "Basic", "children": []}]}
            """));
        assertEquals("PHONES", root.label);
        assertEquals("Smart", root.children.get(0).label);
        assertEquals("Android", root.children.get(0).children.get(0).label);
        // A child with no children key gets null children, whereas "children": [] gives an empty
        // list, as the copy check shows.
        assertNull(root.children.get(0).children.get(0).children);

        Category copy = Parcels.roundTrip(root, Category.CREATOR);
        assertEquals("Android", copy.children.get(0).children.get(0).label);
        assertTrue(copy.children.get(1).children.isEmpty());
        assertEquals("catalog::phones", copy.target);
        assertEquals("/phones", copy.url);
    }

    @Test
    public void campaignBannersAndItems() throws Exception {
        Campaign campaign = new Campaign();
        // desktop_banner is an empty array, so desktopBanner falls back to the first mobile
        // banner, "m.png"; mobileBanner also takes the first array entry.
        campaign.parseJson(new JSONObject("""
            {"cms": {"mobile_banner": ["m.png", "m2.png"], "desktop_banner": []},
             "campaign_entity": {"name": "Summer", "product_count": 2, "products": [
               {"sku": "C1", "name": "Hat", "price": 5}, {"sku": "C2", "name": "Cap", "price": 6}]}}
            """));
        assertEquals("m.png", campaign.mobileBanner);
        assertEquals("m.png", campaign.desktopBanner);
        assertEquals(2, campaign.items.size());

        Campaign copy = Parcels.roundTrip(campaign, Campaign.CREATOR);
        assertEquals("Cap", copy.items.get(1).name);
        assertEquals("m.png", copy.desktopBanner);

        Campaign noCms = new Campaign();
        // Without a cms object neither banner can be read, so desktopBanner stays null.
        noCms.parseJson(new JSONObject("{\"campaign_entity\": {\"products\": []}}"));
        assertNull(noCms.desktopBanner);
    }

    @Test
    public void homeTeaserGroups() throws Exception {
        // The entry without a brand is dropped (3 down to 2). For the kept entries, secondaryImage
        // is expected to equal their image, as "p.png" shows.
        BaseTeaserGroupType topSellers = new BaseTeaserGroupType(TeaserGroupType.TOP_SELLERS, new JSONObject("""
            {"title": "Top", "has_data": true, "data": [
              {"name": "Phone", "brand": "Acme", "image": "p.png", "price": 10, "price_converted": 10},
              {"name": "No brand", "image": "x.png", "price": 1, "price_converted": 1},
              {"name": "Case", "brand": "Bolt", "image": "c.png", "price": 2, "price_converted": 2, "special_price": 1}]}
            """));
        assertEquals(2, topSellers.teasers.size());
        TeaserTopSellerObject phone = (TeaserTopSellerObject) topSellers.teasers.get(0);
        assertEquals("Acme", phone.brand);
        assertEquals("p.png", phone.secondaryImage);

        // For the newsletter group, data is a single object rather than an array, and it yields
        // one TeaserFormObject whose form has the action and fields.
        BaseTeaserGroupType newsletter = new BaseTeaserGroupType(TeaserGroupType.FORM_NEWSLETTER, new JSONObject("""
            {"title": "News", "has_data": true, "data": {"action": "/subscribe", "fields": [{"key": "email"}]}}
            """));
        TeaserFormObject form = (TeaserFormObject) newsletter.teasers.get(0);
        assertEquals("/subscribe", form.form.action);

        // With has_data false, the one teaser is built from the group object's own name and image
        // fields.
        BaseTeaserGroupType empty = new BaseTeaserGroupType(TeaserGroupType.UNKNOWN, new JSONObject("""
            {"title": "Banner", "has_data": false, "name": "Default", "image": "d.png", "secondary_image": "d2.png"}
            """));
        assertEquals("d2.png", empty.teasers.get(0).secondaryImage);

        // The copy keeps the group type and the teaser subclasses, so the CREATOR restores the
        // typed teasers rather than a base type.
        BaseTeaserGroupType topCopy = Parcels.roundTrip(topSellers, BaseTeaserGroupType.CREATOR);
        assertEquals(TeaserGroupType.TOP_SELLERS, topCopy.groupType);
        assertEquals(1, ((TeaserTopSellerObject) topCopy.teasers.get(1)).specialPrice, 0);
        assertEquals("Case", topCopy.teasers.get(1).name);
        TeaserFormObject formCopy = (TeaserFormObject) Parcels.roundTrip(newsletter, BaseTeaserGroupType.CREATOR).teasers.get(0);
        assertTrue(formCopy.form.fields.containsKey("email"));
        assertEquals("Default", Parcels.roundTrip(empty, BaseTeaserGroupType.CREATOR).teasers.get(0).name);

        TeaserCampaign campaign = Parcels.roundTrip(new TeaserCampaign("Sale", "campaign::sale"), TeaserCampaign.CREATOR);
        assertEquals("Sale", campaign.title);
        assertEquals("campaign::sale", campaign.link);
    }

    @Test
    public void staticPageWithFeaturedBoxes() throws Exception {
        StaticPage page = new StaticPage();
        // The "Empty" box with no data is dropped, leaving one box, and every item is given the
        // PRODUCT_DETAIL target type.
        page.parseJson(new JSONObject("""
            {"type": "featured", "html": "<p>Hi</p>", "featured_box": [
              {"title": "Picks", "data": [{"name": "A", "brand": "X", "image": "a.png", "price": 1, "price_converted": 1},
                                         {"name": "B", "brand": "Y", "image": "b.png", "price": 2, "price_converted": 2}]},
              {"title": "Empty", "data": []}]}
            """));
        assertTrue(page.hasHtml());
        assertEquals(1, page.featuredBoxes.size());
        assertEquals(2, page.featuredBoxes.get(0).items.size());
        assertEquals(ProductType.PRODUCT_DETAIL.name(), page.featuredBoxes.get(0).items.get(1).targetType);

        StaticPage copy = Parcels.roundTrip(page, StaticPage.CREATOR);
        assertEquals("Picks", copy.featuredBoxes.get(0).title);
        assertEquals("b.png", copy.featuredBoxes.get(0).items.get(1).image);
        assertEquals(ProductType.PRODUCT_DETAIL.name(), copy.featuredBoxes.get(0).items.get(0).targetType);
    }

    @Test
    public void searchSuggestions() throws Exception {
        Suggestion byPart = new Suggestion();
        // When sub_string is present it is the display name, "pho", rather than the name "Phone".
        byPart.parseJson(new JSONObject("{\"sub_string\": \"pho\", \"name\": \"Phone\", \"target\": \"search::pho\"}"));
        assertEquals("pho", byPart.getDisplayName());
        assertEquals("search::pho", byPart.target);
        Suggestion byName = new Suggestion();
        byName.parseJson(new JSONObject("{\"name\": \"Phone\", \"target\": \"search::phone\"}"));
        assertEquals("Phone", Parcels.roundTrip(byName, Suggestion.CREATOR).text);
        assertEquals("search::pho", Parcels.roundTrip(byPart, Suggestion.CREATOR).target);

        Suggestion fallback = new Suggestion();
        // fallbackName is set before parsing. An empty name makes parseJson return false, and the
        // display name then falls back to the typed text, which also survives parcelling.
        fallback.fallbackName = "Typed text";
        assertEquals(false, fallback.parseJson(new JSONObject("{\"name\": \"\"}")));
        assertEquals("Typed text", fallback.getDisplayName());
        assertEquals("Typed text", Parcels.roundTrip(fallback, Suggestion.CREATOR).getDisplayName());
    }

    @Test
    public void externalLinksSection() throws Exception {
        ExternalLinksSection section = new ExternalLinksSection();
        // The "Broken" link has no external_link_android, so it is dropped and two links remain.
        section.parseJson(new JSONObject("""
            {"label": "Apps", "position": 2, "external_links": [
              {"label": "Shop", "external_link_android": "market://shop", "image": "s.png"},
              {"label": "Pay", "external_link_android": "market://pay", "image": "p.png"},
              {"label": "Broken"}]}
            """));
        assertEquals(2, section.links.size());
        ExternalLinksSection copy = Parcels.roundTrip(section, ExternalLinksSection.CREATOR);
        assertEquals(2, copy.position);
        assertEquals("market://pay", copy.links.get(1).externalLinkAndroid);
    }

    @Test
    public void targetSplitsNameAndKey() throws Exception {
        // The target is split on "::" into name "catalog" and key "phones".
        TargetHelper target = new TargetHelper(new JSONObject("{\"label\": \"Phones\", \"target\": \"catalog::phones\"}"));
        assertEquals("catalog", target.targetName);
        assertEquals("phones", target.targetKey);
        TargetHelper copy = Parcels.roundTrip(target, TargetHelper.CREATOR);
        assertEquals("phones", copy.targetKey);
        assertEquals("Phones", copy.label);

        // A target with no "::" has no name; "catalog:phones" with a single colon likewise gets no
        // key.
        TargetHelper noKey = new TargetHelper(new JSONObject("{\"target\": \"home\"}"));
        assertNull(noKey.targetName);

        // The key keeps everything after "::", so a URL containing "://" stays whole.
        TargetHelper url = new TargetHelper(new JSONObject("{\"target\": \"static_page::https://shop.test/help\"}"));
        assertEquals("static_page", url.targetName);
        assertEquals("https://shop.test/help", url.targetKey);
        assertNull(new TargetHelper(new JSONObject("{\"target\": \"catalog:phones\"}")).targetKey);
    }
}

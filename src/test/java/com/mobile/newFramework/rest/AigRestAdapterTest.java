/*
 * Starts a local HttpServer on a free port before each test and points a Retrofit RestAdapter
 * built by AigRestAdapter at it. The tests then check the headers the adapter sends, what its
 * converter accepts, how errors and logging behave, and what DeserializableFactory creates. The
 * server handler records the last request's headers and replies with the mutable status and body
 * fields, so a test changes those before it makes its call. AigRestContract.USER_LANGUAGE is
 * static and is reset in setup, so a language set by one test does not reach the next.
 */
package com.mobile.newFramework.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mobile.newFramework.objects.campaign.Campaign;
import com.mobile.newFramework.objects.customer.Customer;
import com.mobile.newFramework.objects.orders.Order;
import com.mobile.newFramework.rest.configs.AigRestContract;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.GET;

/**
 * The REST layer and DeserializableFactory. Also the README's example: an app's call through
 * AigRestAdapter against a server on 127.0.0.1, printing the model that it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class AigRestAdapterTest {

    /**
     * Every method GETs the same path but asks for a different return type, which lets the tests
     * see which types the converter accepts.
     */
    interface ShopApi {
        @GET("/campaign")
        Campaign campaign();

        @GET("/campaign")
        Map<String, Object> campaignAsMap();

        @GET("/campaign")
        String campaignAsString();

        @GET("/campaign")
        Customer campaignAsCustomer();
    }

    private HttpServer server;
    private Headers lastHeaders;
    /**
     * This is the reply status. Because the handler reads it on each request, changing it before a
     * call is enough.
     */
    private int status = 200;
    private String body = """
        {"cms": {"mobile_banner": ["summer.png"]},
         "campaign_entity": {"name": "Summer", "product_count": 2,
           "products": [{"sku": "C1", "name": "Hat", "price": 5}, {"sku": "C2", "name": "Cap", "price": 6}]}}
        """;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which api reads back from server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastHeaders = exchange.getRequestHeaders();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 encoding, not the character count
            // of the body.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        AigRestContract.USER_LANGUAGE = "";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ShopApi api(int cache, boolean discard) {
        String endPoint = "http://127.0.0.1:" + server.getAddress().getPort();
        return adapter(endPoint, cache, discard).create(ShopApi.class);
    }

    /**
     * The Request tells AigRestAdapter which endpoint to use, the cache value to put in
     * Cache-Control, and whether to discard the response, which keeps Retrofit's default
     * converter.
     */
    private static RestAdapter adapter(String endPoint, int cache, boolean discard) {
        return AigRestAdapter.getRestAdapter(new AigRestAdapter.Request() {
            public String getEndPoint() { return endPoint; }
            public Integer getCache() { return cache; }
            public Boolean discardResponse() { return discard; }
        });
    }

    @Test
    public void callWithoutCacheSendsHeadersAndGivesTheModel() {
        AigRestContract.USER_LANGUAGE = "fa_IR";
        Campaign campaign = api(AigRestContract.NO_CACHE, false).campaign();
        System.out.println("Got campaign: " + campaign);

        // toString joins the campaign name, the first mobile banner and the product count.
        assertEquals("Summer summer.png 2", campaign.toString());
        assertEquals("Cap", campaign.items.get(1).name);
        assertEquals("no-cache", lastHeaders.getFirst("Cache-Control"));
        // User-Agent is the http.agent system property followed by a space and
        // AUTHENTICATION_USER_AGENT.
        assertEquals(System.getProperty("http.agent") + " " + AigRestContract.AUTHENTICATION_USER_AGENT,
                lastHeaders.getFirst("User-Agent"));
        assertEquals("fa_IR", lastHeaders.getFirst("User-Language"));
    }

    @Test
    public void cachedCallWithoutLanguage() {
        api(60, false).campaign();
        // A cache value of 60 becomes "max-age=60; must-revalidate". With no language set, no
        // User-Language header is sent.
        assertEquals("max-age=60; must-revalidate", lastHeaders.getFirst("Cache-Control"));
        assertFalse(lastHeaders.containsKey("User-Language"));
    }

    @Test
    public void discardedResponseKeepsRetrofitsDefaultConverter() {
        // A discarded response goes through Retrofit's default converter, which reads the JSON
        // into a Map. Without discard, the adapter's own converter rejects a Map with a CONVERSION
        // error.
        Map<String, Object> map = api(AigRestContract.NO_CACHE, true).campaignAsMap();
        assertTrue(map.containsKey("campaign_entity"));
        try {
            api(AigRestContract.NO_CACHE, false).campaignAsMap();
            fail("only JsonParsable models are read");
        } catch (RetrofitError expected) {
            assertEquals(RetrofitError.Kind.CONVERSION, expected.getKind());
        }
    }

    @Test
    public void converterRefusesWhatIsNotAParsedModel() {
        ShopApi api = api(AigRestContract.NO_CACHE, false);
        assertConversionError(api::campaignAsString);
        // Customer is refused even though the body is valid JSON for a campaign, and an HTML body
        // is then refused even for the Campaign type.
        assertConversionError(api::campaignAsCustomer);
        body = "<html>down</html>";
        assertConversionError(api::campaign);
    }

    private static void assertConversionError(Runnable call) {
        try {
            call.run();
            fail("expected a conversion error");
        } catch (RetrofitError expected) {
            assertEquals(RetrofitError.Kind.CONVERSION, expected.getKind());
        }
    }

    @Test
    public void serverErrorReachesTheCallerAndIsLogged() {
        status = 500;
        try {
            api(AigRestContract.NO_CACHE, false).campaign();
            fail("a failed call reaches the caller");
        } catch (RetrofitError expected) {
            assertEquals(RetrofitError.Kind.HTTP, expected.getKind());
            assertEquals(500, expected.getResponse().getStatus());
        }
        // A failing call is logged with its path and status code, which ShadowLog captures.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("/campaign") && log.msg.contains("500")));
    }

    @Test
    public void debugGivesFullLoggingToLaterAdapters() {
        assertEquals(RestAdapter.LogLevel.NONE, adapter("http://127.0.0.1", 0, false).getLogLevel());
        // enableDebug is static and acts only on adapters built after it, and nothing in this test
        // resets it.
        AigRestAdapter.enableDebug();
        assertEquals(RestAdapter.LogLevel.FULL, adapter("http://127.0.0.1", 0, false).getLogLevel());
    }

    @Test
    public void factoryCreatesOnlyJsonParsableModels() throws Exception {
        // createObject instantiates a model from its class name. It gives null for a class outside
        // the models, such as StringBuilder, and throws ClassNotFoundException for a name that
        // does not exist.
        DeserializableFactory factory = new DeserializableFactory();
        assertTrue(factory.createObject(Order.class.getName()) instanceof Order);
        assertNull(factory.createObject(StringBuilder.class.getName()));
        try {
            factory.createObject("com.mobile.NoSuchModel");
            fail("an unknown name throws");
        } catch (ClassNotFoundException expected) {
        }
    }
}

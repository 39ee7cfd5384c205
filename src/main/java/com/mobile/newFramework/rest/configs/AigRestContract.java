package com.mobile.newFramework.rest.configs;

/**
 * Values that every request of the REST layer shares.
 */
public class AigRestContract {

    /**
     * What Request.getCache() returns for no caching.
     */
    public static final int NO_CACHE = 0;

    /**
     * The app's agent string, sent after the system's http.agent.
     */
    public static final String AUTHENTICATION_USER_AGENT = "AigAndroidClient";

    /**
     * Set by the app; empty sends no User-Language header.
     */
    public static String USER_LANGUAGE = "";
}

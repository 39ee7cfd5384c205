package com.mobile.newFramework.rest;

import retrofit.client.UrlConnectionClient;

/**
 * The one HTTP client that all adapters share.
 */
public class AigHttpClient extends UrlConnectionClient {

    private static final AigHttpClient INSTANCE = new AigHttpClient();

    private AigHttpClient() {
        super();
    }

    public static AigHttpClient getInstance() {
        return INSTANCE;
    }
}

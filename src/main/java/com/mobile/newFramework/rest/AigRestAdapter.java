/*
 * Builds a Retrofit RestAdapter from a Request configuration. It takes the endpoint from the
 * configuration and wraps the AigHttpClient instance through RetrofitInstrumentation. It also adds
 * an interceptor that sets cache, user agent and language headers. The custom converter and error
 * handler are set only when the request keeps its response. Full logging is controlled by a static
 * flag, so enableDebug affects only adapters built after it is called.
 */
package com.mobile.newFramework.rest;

import com.mobile.newFramework.rest.configs.AigRestContract;
import com.mobile.newFramework.rest.errors.AigErrorHandler;
import com.newrelic.agent.android.instrumentation.retrofit.RetrofitInstrumentation;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * The Factory RestAdapter class.
 *
 */
public class AigRestAdapter {
    private static boolean isDebuggable = false ;

    public static RestAdapter getRestAdapter(Request requestConfig){
        RestAdapter.Builder restBuilder = new RestAdapter.Builder()
                .setLogLevel((isDebuggable) ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);
        AigHttpClient httpClient = AigHttpClient.getInstance();
        restBuilder = RetrofitInstrumentation.setClient(restBuilder, httpClient)
                .setEndpoint(requestConfig.getEndPoint())
                .setRequestInterceptor(new HttpHeaderRequestInterceptor(requestConfig.getCache()));

        // When discardResponse is true, no converter or error handler is set, and the builder's
        // defaults apply.
        if(!requestConfig.discardResponse()){
            restBuilder.setConverter(new AigResponseConverter())
                    .setErrorHandler(new AigErrorHandler());
        }

        return restBuilder.build();
    }

    public static void enableDebug(){
        isDebuggable = true;
    }

    public interface Request {
        public String getEndPoint();
        /**
         *
         * @return the Time seconds for the cache configuration, return AigRestContract.NO_CACHE if should not have cache
         */
        public Integer getCache();
        public Boolean discardResponse();
    }

    /**
     * Adds headers to each request made through one adapter. The cache value is fixed when the
     * interceptor is built, and the agent string is read once from the "http.agent" system
     * property.
     */
    static class HttpHeaderRequestInterceptor implements RequestInterceptor {

        private Integer cache = AigRestContract.NO_CACHE;

        private String agent;

        public HttpHeaderRequestInterceptor(Integer cache)
        {
            this.cache = cache;
            agent = System.getProperty("http.agent");
        }

        @Override
        public void intercept(RequestFacade request)
        {

            // For example, a cache value of 60 produces "max-age=60; must-revalidate".
            if(cache == AigRestContract.NO_CACHE)
            {
                request.addHeader("Cache-Control", "no-cache");
            }
            else
            {
                request.addHeader("Cache-Control", "max-age=" + cache + "; must-revalidate");
            }

            request.addHeader("User-Agent", agent + " " + AigRestContract.AUTHENTICATION_USER_AGENT);

            // The language is read from the static contract field on every request, so a later
            // change to it applies to adapters that already exist. An empty value sends no header.
            if(StringUtils.isNotEmpty(AigRestContract.USER_LANGUAGE)) {
                request.addHeader("User-Language", AigRestContract.USER_LANGUAGE);
            }
        }
    }

}

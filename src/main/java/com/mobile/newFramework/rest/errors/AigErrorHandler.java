package com.mobile.newFramework.rest.errors;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

import unnamed.Logger;

/**
 * Logs a failed request and hands the error on to the caller.
 */
public class AigErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError cause) {
        String status = cause.getResponse() != null ? " (HTTP " + cause.getResponse().getStatus() + ")" : "";
        Logger.e("Request failed: " + cause.getUrl() + status, cause);
        return cause;
    }
}

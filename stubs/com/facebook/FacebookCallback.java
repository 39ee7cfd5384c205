/*
 * Stand-in for the Facebook SDK (Facebook Login, a sign-in service that is not rebuilt here).
 * Only the members that this project calls; nobody is signed in and no request reaches Facebook.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

/*
 * Stand-in for the Facebook SDK (Facebook Login, a sign-in service that is not rebuilt here).
 * Only the members that this project calls; nobody is signed in and no request reaches Facebook.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}

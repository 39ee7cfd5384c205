/*
 * Stand-in for the Facebook SDK (Facebook Login, a sign-in service that is not rebuilt here).
 * Only the members that this project calls; nobody is signed in and no request reaches Facebook.
 */
package com.facebook;

public class AccessToken {

    /**
     * @return null: nobody is signed in here
     */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}

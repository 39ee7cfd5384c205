/*
 * Stand-in for the Facebook SDK (Facebook Login, a sign-in service that is not rebuilt here).
 * Only the members that this project calls; nobody is signed in and no request reaches Facebook.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    /**
     * The fields asked for; there is no service here to send them to.
     */
    public void setParameters(Bundle parameters) {
    }

    /**
     * With no Facebook service the request completes at once without user data.
     */
    public void executeAsync() {
        callback.onCompleted(null, new GraphResponse());
    }
}

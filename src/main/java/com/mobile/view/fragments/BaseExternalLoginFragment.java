/*
 * Runs a Facebook sign-in and turns its result into profile data for a login submission.
 * Subclasses route the SDK's results through callbackManager, so onSuccess, onCancel and onError
 * arrive here. onSuccess starts an asynchronous Graph "me" request with this fragment as its
 * callback, and onCompleted either passes the profile to submitSocialLogin or asks again for the
 * email permission. Cancel and error clear loginInProgress, hide the loader and set pendingRetry
 * when offline; retryPendingLogin consumes that flag.
 */
package com.mobile.view.fragments;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;

import com.bamilo.android.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

import unnamed.FragmentEvent;
import unnamed.LoadingIndicator;
import unnamed.Logger;
import unnamed.NetworkUtils;

public abstract class BaseExternalLoginFragment extends BaseFragment implements FacebookCallback<LoginResult>, GraphRequest.GraphJSONObjectCallback {

    private static final String LOG_TAG = BaseExternalLoginFragment.class.getSimpleName();

    /**
     * Cleared here on cancel and error; it is never set true in this class.
     */
    protected boolean loginInProgress = false;

    /**
     * Created in onCreate, so it is null until then.
     */
    protected CallbackManager callbackManager;

    /**
     * True only when the last cancel or error happened while the device was offline.
     */
    protected boolean pendingRetry = false;

    public BaseExternalLoginFragment(Set<FragmentEvent> event) {
        super(event,
                0,
                R.layout.session_login_fragment,
                0, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Collection<String> deniedPermissions = loginResult.getRecentlyDeniedPermissions();
        // A denied email only triggers a warning; the profile request still runs, and onCompleted
        // handles the missing address.
        if (deniedPermissions.contains("email")) {
            // Tell the user the e-mail permission was denied
            getBaseActivity().showWarningMessage(1, getString(R.string.facebook_permission));
        }
        Bundle parameters = new Bundle();
        // These are exactly the fields onCompleted reads back from the JSON.
        parameters.putString("fields", "first_name,last_name,gender,email");

        // Make graph request
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), this);
        request.setParameters(parameters);
        // The answer arrives in onCompleted, not here.
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        loginInProgress = false;
        LoadingIndicator.hide();
        showFragmentContentContainer();
        // Called after the loader is hidden, so a cancel while offline leaves a retry queued.
        updateConnectivityState();
    }

    @Override
    public void onError(FacebookException e) {
        loginInProgress = false;
        e.printStackTrace();
        LoadingIndicator.hide();
        updateConnectivityState();
    }

    /**
     * Check if there is connectivity, and if not, flag a pending retry
     */
    private void updateConnectivityState() {
        // If no connection flag retry
        pendingRetry = !NetworkUtils.isConnected(getBaseActivity().getApplicationContext());
    }

    protected final void retryPendingLogin() {
        if (pendingRetry) {
            retry();
            // The flag is cleared after the retry, so a second call does nothing until another
            // offline failure.
            pendingRetry = false;
        }
    }

    @Override
    public void onCompleted(JSONObject json, GraphResponse response) {
        // A null response means an error
        if (json != null) {
            // Check if e-mail is present
            String email = json.optString("email");
            // optString gives an empty string when the key is absent, so an absent email and a
            // blank one take the same branch.
            if (TextUtils.isEmpty(email)) {
                if (!stopping) {
                    // Dialog to request for e-mail
                    showFragmentLoading();

                    try {
                        // Granting the permission comes back through onSuccess, which makes a new
                        // profile request.
                        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"));
                    } catch (NullPointerException ex) {
                        Logger.e("Error trying to launch facebook dialog for requesting permissions", ex);
                        showFragmentContentContainer();
                    }
                }
            } else {
                // Submit social login data
                ContentValues values = new ContentValues();
                values.put("email", email);
                values.put("first_name", json.optString("first_name"));
                values.put("last_name", json.optString("last_name"));
                values.put("gender", json.optString("gender"));
                // Boolean marker sent with the profile fields for submitSocialLogin.
                values.put("__autologin_requested__", true);
                submitSocialLogin(values);
            }
        } else {
            // A null JSON object ends the flow with only the loader hidden; no retry flag is set.
            LoadingIndicator.hide();
            showFragmentContentContainer();
        }
    }

    public abstract void submitSocialLogin(ContentValues values);
}

/*
 * Runs a BaseActivity under Robolectric, adds a LoginFragment that records what it submits and
 * counts its retries, then calls the Facebook login callbacks directly. Each check reads the
 * visibility of the fragment's loading and content views, the latest toast, or the recorded
 * values. GraphRequest.executeAsync here calls onCompleted at once with a null object, so a
 * successful login runs straight through the "me" step.
 */
package com.mobile.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.bamilo.android.R;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.mobile.view.BaseActivity;

import java.util.EnumSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.FragmentEvent;

/** The Facebook login callbacks of a BaseExternalLoginFragment in a BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseExternalLoginFragmentTest {

    /** What the library's caller writes: it submits the login and retries. */
    public static class LoginFragment extends BaseExternalLoginFragment {
        /**
         * This holds the last values passed to submitSocialLogin and stays null when nothing is
         * submitted.
         */
        ContentValues submitted;
        /**
         * This counts retry calls, which retryPendingLogin should make only once per pending
         * login.
         */
        int retries;

        public LoginFragment() {
            super(EnumSet.noneOf(FragmentEvent.class));
        }

        @Override
        public void submitSocialLogin(ContentValues values) {
            submitted = values;
        }

        @Override
        protected void retry() {
            retries++;
        }
    }

    private ActivityController<BaseActivity> controller;
    private LoginFragment fragment;

    @Before
    public void showFragment() {
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        fragment = new LoginFragment();
        // commitNow adds the fragment synchronously, so getView is ready for the helpers below.
        controller.get().getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private boolean loadingShown() {
        return fragment.getView().findViewById(R.id.fragment_loading).getVisibility() == View.VISIBLE;
    }

    private boolean contentShown() {
        return fragment.getView().findViewById(R.id.fragment_content).getVisibility() == View.VISIBLE;
    }

    @Test
    public void deniedEmailWarnsAndTheMeRequestStillRuns() {
        fragment.showFragmentLoading();
        // Denying "email" shows the facebook_permission toast but does not stop the flow.
        fragment.onSuccess(new LoginResult(null, Set.of("public_profile"), Set.of("email")));
        assertEquals(controller.get().getString(R.string.facebook_permission), ShadowToast.getTextOfLatestToast());
        // The stand-in's "me" request completes at once without user data.
        assertFalse(loadingShown());
        assertTrue(contentShown());
    }

    @Test
    public void meDataWithEmailIsSubmittedAndWithoutItTheEmailIsAskedAgain() throws Exception {
        // Complete "me" data is submitted. A missing last_name is stored as "", and the auto-login
        // flag is set.
        fragment.onCompleted(new JSONObject("{\"email\": \"ann@test\", \"first_name\": \"Ann\", \"gender\": \"female\"}"), null);
        assertEquals("ann@test", fragment.submitted.getAsString("email"));
        assertEquals("Ann", fragment.submitted.getAsString("first_name"));
        assertEquals("", fragment.submitted.getAsString("last_name"));
        assertTrue(fragment.submitted.getAsBoolean("__autologin_requested__"));

        // This reset lets the next call show that nothing was submitted.
        fragment.submitted = null;
        // An empty email is not submitted, and the fragment stays on its loading view with the
        // content hidden.
        fragment.onCompleted(new JSONObject("{\"first_name\": \"Ann\", \"email\": \"\"}"), null);
        assertNull(fragment.submitted);
        assertTrue(loadingShown());
        assertFalse(contentShown());
    }

    @Test
    public void withoutEmailWhileStoppingNothingIsAsked() throws Exception {
        // Once the activity is paused and stopped, a reply without an email does not leave loading
        // shown, and the content comes back instead.
        controller.pause().stop();
        fragment.onCompleted(new JSONObject("{\"first_name\": \"Ann\"}"), null);
        assertFalse(loadingShown());
        assertTrue(contentShown());
    }

    @Test
    public void cancelOfflineFlagsOneRetryAndErrorOnlineNone() {
        ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the fragment treat itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fragment.showFragmentLoading();
        fragment.onCancel();
        assertFalse(loadingShown());
        assertTrue(contentShown());
        // A cancel while offline leaves one pending retry, and the first retryPendingLogin clears
        // it, so two calls give one retry.
        fragment.retryPendingLogin();
        fragment.retryPendingLogin();
        assertEquals(1, fragment.retries);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        fragment.showFragmentLoading();
        // Online, an error hides the loading view without showing the content again and leaves no
        // pending retry, so the count stays at 1.
        fragment.onError(new FacebookException("network"));
        assertFalse(loadingShown());
        assertFalse("an error does not show the content again", contentShown());
        fragment.retryPendingLogin();
        assertEquals(1, fragment.retries);
    }
}

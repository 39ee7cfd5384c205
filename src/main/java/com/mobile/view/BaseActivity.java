package com.mobile.view;

import android.app.Activity;
import android.widget.Toast;

/**
 * The activity that hosts the app's fragments.
 */
public class BaseActivity extends Activity {

    /**
     * Shows the warning message to the user.
     *
     * @param type the kind of warning
     */
    public void showWarningMessage(int type, String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}

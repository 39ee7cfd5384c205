/*
 * Writes the app's messages to the Android log under the one tag "Framework": log at info level, d
 * at debug and e at error, each with an optional Throwable whose stack trace Log appends.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, over android.util.Log.
 */
public final class Logger {

    private static final String TAG = "Framework";

    private Logger() {}

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

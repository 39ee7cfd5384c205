package unnamed;

import android.os.Build;

public final class DeviceInfoHelper {

    private DeviceInfoHelper() {}

    /**
     * Whether this Android version draws the login button's icon (Android 5.0, API 21, and later).
     */
    public static boolean isButtonIconSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}

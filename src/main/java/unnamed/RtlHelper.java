package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public final class RtlHelper {

    private RtlHelper() {}

    /**
     * Whether the default locale lays out right to left.
     */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}

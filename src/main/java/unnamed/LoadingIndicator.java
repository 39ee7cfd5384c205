package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The loading view that a screen shows while it waits.
 */
public final class LoadingIndicator {

    private static WeakReference<View> shown = new WeakReference<>(null);

    private LoadingIndicator() {}

    public static void show(View loadingView) {
        loadingView.setVisibility(View.VISIBLE);
        shown = new WeakReference<>(loadingView);
    }

    /**
     * Takes away the loading view that show() showed.
     */
    public static void hide() {
        View loadingView = shown.get();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}

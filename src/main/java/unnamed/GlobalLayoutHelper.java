package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a callback once, after the view's next global layout pass (when its size is known).
 */
public final class GlobalLayoutHelper {

    private GlobalLayoutHelper() {
    }

    public static void onGlobalLayout(final View view, final Callback callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.onCompleted();
            }
        });
    }
}

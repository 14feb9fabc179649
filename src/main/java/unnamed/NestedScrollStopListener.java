package unnamed;

import android.view.View;

/**
 * Listener notified when a nested scroll stops.
 */
public interface NestedScrollStopListener {
    /**
     * Callback called on stopping nested scrolls.
     *
     * @param view {@link View} on which nested scroll stopped.
     */
    void onStopNestedScroll(View view);
}

package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import pl.galnovex.common.map.ui.MapActivity;

/**
 * Keeps the map screen's keep-alive flag in step with the app's visibility: set when the app comes
 * to the foreground, cleared when it goes to the background (the tracker takes only values that
 * agree with the map screen's own visibility).
 */
public final class AppVisibilityObserver implements DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner owner) {
        MapActivity.foregroundTracker.updateKeepAlive(true);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        MapActivity.foregroundTracker.updateKeepAlive(false);
    }
}

package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The app's state as the process lifecycle sees it (ScreenManager darkens the map screen only while
 * the app is active).
 */
public final class AppStateHolder {
    public static final AppStateHolder instance = new AppStateHolder();

    public static AppStateHolder getInstance() {
        return instance;
    }

    /**
     * True while an activity of the app is resumed.
     */
    public boolean isActive() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}

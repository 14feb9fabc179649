package unnamed;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * The current registration session: the screens registered in it and the callback its outcome goes
 * to. A screen that leaves (ConfigurationMailActivity on back) drops the callback, unregisters
 * itself and clears the session.
 */
public final class SessionManager {

    private static final Set<Activity> activities = new HashSet<>();

    private static Object callback;

    public static synchronized void setCallback(Object newCallback) {
        callback = newCallback;
    }

    public static synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Forgets every registered screen and the callback.
     */
    public static synchronized void clear() {
        activities.clear();
        callback = null;
    }
}

package unnamed;

import android.content.Context;

/**
 * A receiver kept for one app state (getStateName), unregistered from the context when that state
 * ends.
 */
public interface StateBoundReceiver {
    String getStateName();

    void unregister(Context context);
}

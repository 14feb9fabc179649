/*
 * Activity hooks: attach a listener with a gate, then start, destroy and message callbacks.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallbacks {
    void setListener(Activity activity, Gate gate);
    void onStart(Activity activity);
    void onDestroy(Activity activity);
    void onMessage(Activity activity, String reason);
}

package unnamed;

import android.app.Activity;

/**
 * Callback that receives an activity together with an action string.
 */
public interface ActivityActionListener {
    void onActivityAction(Activity activity, String action);
}

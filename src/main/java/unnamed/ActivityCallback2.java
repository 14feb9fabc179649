/*
 * Single-method callback that hands an Activity to its implementer.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback2 {
    void onActivityAvailable(Activity activity);
}

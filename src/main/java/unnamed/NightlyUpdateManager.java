package unnamed;

import pl.galnovex.common.util.activity.BaseAppCompatActivity;

/**
 * Opens the nightly map update's error dialog on the screen now in front (the debug settings use it).
 */
public final class NightlyUpdateManager {

    /** Does nothing when no screen is in front. */
    public void showErrorDialog() {
        BaseAppCompatActivity activity = BaseAppCompatActivity.getCurrentActivity();
        if (activity != null) {
            activity.getComponent().openNightlyUpdateError();
        }
    }
}

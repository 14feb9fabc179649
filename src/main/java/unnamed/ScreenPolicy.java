package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * Tells whether the redesigned settings and options screens are used: they are when this build
 * declares their activities, else the legacy screens open.
 */
public final class ScreenPolicy {
    private final Activity activity;

    public ScreenPolicy(Activity activity) {
        this.activity = activity;
    }

    public boolean supportsRedesignedSettings() {
        return declares("pl.galnovex.common.settings.SettingsActivity");
    }

    public boolean supportsRedesignedOptions() {
        return declares("pl.galnovex.common.options.OptionsListActivity");
    }

    private boolean declares(String className) {
        try {
            activity.getPackageManager().getActivityInfo(new ComponentName(activity, className), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

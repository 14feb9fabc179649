/*
 * Wraps a platform ActivityOptions so callers can set how pending intents may start activities
 * from the background on any SDK level and then get a Bundle. makeBasic returns the wrapping
 * subclass, whose setter returns the same object so calls can chain before toBundle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;

public class ActivityOptionsCompat {
    public static ActivityOptionsCompat makeBasic() {
        return new ActivityOptionsImpl(ActivityOptions.makeBasic());
    }

    public ActivityOptionsCompat setPendingIntentBackgroundActivityStartMode(int mode) {
        throw null;
    }

    public Bundle toBundle() {
        throw null;
    }

    public static class ActivityOptionsImpl extends ActivityOptionsCompat {
        public final ActivityOptions options;

        public ActivityOptionsImpl(ActivityOptions activityOptions) {
            this.options = activityOptions;
        }

        @Override // unnamed.ActivityOptionsCompat
        @SuppressLint("WrongConstant")
        public ActivityOptionsCompat setPendingIntentBackgroundActivityStartMode(int mode) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From SDK 34 the int mode goes straight to the platform setter.
            if (sdkInt >= 34) {
                this.options.setPendingIntentBackgroundActivityStartMode(mode);
                return this;
            }
            // SDK 33 only has an allowed/not-allowed flag, so the mode is collapsed to a boolean;
            // below 33 nothing is set and the options return unchanged.
            if (sdkInt >= 33) {
                // Mode 2 means the background start is not allowed
                boolean allowed = mode != 2;
                this.options.setPendingIntentBackgroundActivityLaunchAllowed(allowed);
            }
            return this;
        }

        @Override // unnamed.ActivityOptionsCompat
        public Bundle toBundle() {
            return this.options.toBundle();
        }
    }
}

/*
 * Wraps an activity as a VoidAction that asks it to finish and then runs an optional callback; the
 * one-argument constructor leaves that callback null, so only finish() happens.
 */
package unnamed;

import android.app.Activity;

public class ActivityFinisher implements VoidAction {
    public final Runnable onFinish;
    public final Activity activity;

    public ActivityFinisher(final Activity activity) {
        this(activity, null);
    }

    public ActivityFinisher(final Activity activity, Runnable onFinish) {
        this.activity = activity;
        this.onFinish = onFinish;
    }

    @Override
    public void invoke() {
        activity.finish();
        if (onFinish != null) {
            onFinish.run();
        }
    }
}

package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Runs work once an activity's content has been laid out.
 */
public final class ActivityHelper {

    public static void runWhenReady(Activity activity, Function0<?> action) {
        activity.getWindow().getDecorView().post(action::invoke);
    }

    private ActivityHelper() {
    }
}

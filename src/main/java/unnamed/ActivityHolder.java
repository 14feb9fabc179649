/*
 * Tracks at most one current Activity through a weak reference, so holding it does not keep that
 * Activity alive. Replacing it finishes the previous Activity if it still exists, and clearing
 * forgets only the Activity that is actually held.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {
    public WeakReference<Activity> activityRef;

    public final boolean isActivityCleared() {
        WeakReference<Activity> weakReference = this.activityRef;
        return (weakReference != null ? weakReference.get() : null) == null;
    }

    public final void replaceActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The old Activity is finished before the new one is stored, so only one stays open; a
        // reference that was already collected is skipped.
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null) {
            Activity activity2 = weakReference.get();
            if (activity2 != null) {
                activity2.finish();
            }
        }

        this.activityRef = new WeakReference<>(activity);
    }

    public final void clearActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        WeakReference<Activity> weakReference = this.activityRef;
        // Because of this comparison, a late clear from an older, replaced Activity leaves the
        // newer one in place.
        if (Intrinsics.areEqual(weakReference != null ? weakReference.get() : null, activity)) {
            this.activityRef = null;
        }
    }
}

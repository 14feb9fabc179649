/*
 * Wraps the ActivityManager.TaskDescription constructor that takes a label, an icon resource id
 * and a primary colour.
 */
package unnamed;

import android.app.ActivityManager;

public final class TaskDescriptionFactory {
    public static ActivityManager.TaskDescription create(String label, int iconResourceId, int primaryColor) {
        return new ActivityManager.TaskDescription(label, iconResourceId, primaryColor);
    }
}

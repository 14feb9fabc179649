/*
 * Reports the first frame the app draws. Each new activity's decor view gets a draw listener, and
 * the first onDraw posts a task that notifies StartupTracker, sets drawn and detaches that
 * listener. pendingActivities holds hooked activities weakly, so each is hooked once and none is
 * kept alive.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class FirstDrawDetector implements ActivityListener {

    public final Set<Activity> pendingActivities =
            Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public volatile boolean drawn;

    @Override
    public void onActivityAvailable(final Activity activity) {
        // Skips work after the first draw, and for an activity already in the set, since add
        // returns false for it.
        if (drawn || !pendingActivities.add(activity)) {
            return;
        }

        final View decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                final ViewTreeObserver.OnDrawListener listener = this;
                // The work is posted because a ViewTreeObserver rejects removing a draw listener
                // while it is dispatching onDraw.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        StartupTracker.getInstance().onFirstDraw();
                        drawn = true;
                        // Removes only the listener of the activity that drew.
                        removeDrawListener(decorView, listener);
                        pendingActivities.clear();
                    }
                });
            }
        });
    }

    public static void removeDrawListener(View view, ViewTreeObserver.OnDrawListener listener) {
        view.getViewTreeObserver().removeOnDrawListener(listener);
    }
}

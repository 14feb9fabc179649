/*
 * Recreates an Activity, reaching into android.app.ActivityThread by reflection on API levels
 * below 28. The static fields resolve, once at class load, the ActivityThread class, Activity's
 * mMainThread and mToken fields, and the performStopActivity and requestRelaunchActivity methods;
 * each is null if its lookup fails. recreateActivity registers a RecreationCallbacks and then
 * either calls requestRelaunchActivity (API 26 and 27) or Activity.recreate. When the tracked
 * instance has been destroyed and an activity is paused without the instance having started,
 * stopActivityForRecreate checks the token and posts a performStopActivity call to the front of
 * the main looper's queue.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

final public class ActivityRecreator {
    /**
     * Every reflective stop call, the token hand-off and each callback unregistration go through
     * this main-looper handler, so they run on the UI thread in queue order.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Static initialisers run in textual order, so this must stay above the fields that pass
     * activityThreadClass to their finders; placed below them, those finders would receive null
     * and return null.
     */
    public static final Class<?> activityThreadClass = findActivityThreadClass();
    public static final
    Field mainThreadField = findMainThreadField();
    public static final
    Field mTokenField = findTokenField();
    public static final
    Method performStopWithReason = findPerformStopWithReason(activityThreadClass);
    public static final
    Method performStopMethod = findPerformStop(activityThreadClass);
    public static final
    Method relaunchMethod = findRequestRelaunch(activityThreadClass);

    /**
     * Every Throwable is swallowed and null returned, so a missing class makes the dependent
     * lookups null instead of failing class initialisation.
     */
    public static Class<?> findActivityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static
    Field findMainThreadField() {
        try {
            // getDeclaredField looks only at Activity itself, not its superclasses; setAccessible
            // is needed to read a non-public field, and any failure yields null.
            Field mainThreadField = Activity.class.getDeclaredField("mMainThread");
            mainThreadField.setAccessible(true);

            return mainThreadField;
        } catch (Throwable ignored) { }

        return null;
    }

    public static
    Field findTokenField() {
        try {
            Field fieldToken = Activity.class.getDeclaredField("mToken");
            fieldToken.setAccessible(true);

            return fieldToken;
        } catch (Throwable ignored) { }

        return null;
    }

    /**
     * Looks up the three-argument overload that takes a reason string; when it is absent, the
     * two-argument form from findPerformStop is used instead.
     */
    public static
    Method findPerformStopWithReason(Class<?> activityThreadClass) {

        if (activityThreadClass == null) return null;

        try {
            Method performStopMethod = activityThreadClass.getDeclaredMethod(
                    "performStopActivity", IBinder.class, boolean.class, String.class);
            performStopMethod.setAccessible(true);

            return performStopMethod;
        } catch (Throwable ignored) { }

        return null;
    }

    public static
    Method findPerformStop(Class<?> activityThreadClass) {

        if (activityThreadClass == null) return null;

        try {
            Method performStopMethod = activityThreadClass.getDeclaredMethod(
                    "performStopActivity", IBinder.class, boolean.class);
            performStopMethod.setAccessible(true);
            return performStopMethod;
        } catch (Throwable ignored) { }

        return null;
    }

    public static
    Method findRequestRelaunch(Class<?> activityThreadClass) {

        // Resolved only on API 26 and 27, the only levels where recreateActivity calls it;
        // elsewhere it stays null.
        if (!isAffectedSdk() || activityThreadClass == null) return null;

        try {
            // The nine parameter types must match the declared method exactly, or
            // getDeclaredMethod throws and null is returned.
            Method relaunchMethod = activityThreadClass.getDeclaredMethod(
                    "requestRelaunchActivity",
                    IBinder.class,
                    List.class,
                    List.class,
                    int.class,
                    boolean.class,
                    Configuration.class,
                    Configuration.class,
                    boolean.class,
                    boolean.class);
            relaunchMethod.setAccessible(true);
            return relaunchMethod;
        } catch (Throwable ignored) { }

        return null;
    }

    /**
     * True only for O (API 26) and O_MR1 (API 27).
     */
    public static boolean isAffectedSdk() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }

    /**
     * Returns false without scheduling anything unless the activity's current mToken is the very
     * same object as token and its hashCode equals activityHash. A null token fails this whenever
     * mToken is set. On a match it posts the stop and returns true at once, so the stop's later
     * outcome never changes the result. A failure while reading the fields is logged and gives
     * false.
     */
    public static boolean stopActivityForRecreate(
            final Object token,
            final int activityHash,
            final Activity activity
    ) {
        try {
            Object activityToken = mTokenField.get(activity);
            if (activityToken != token || activity.hashCode() != activityHash) {
                return false;
            }
            final Object mainThread = mainThreadField.get(activity);
            // Front of the queue, so the stop runs before any message already waiting on the main
            // thread.
            mainHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Prefers the overload with a reason string. recreateActivity registers
                        // callbacks only when at least one of the two methods was found.
                        if (performStopWithReason != null) {
                            performStopWithReason.invoke(mainThread, token, false, "AppCompat recreation");
                        } else {
                            performStopMethod.invoke(mainThread, token, false);
                        }
                    } catch (RuntimeException ex) {
                        // Only a plain RuntimeException, not a subclass, whose message starts with
                        // "Unable to stop" is rethrown out of run() on the main thread. Other
                        // RuntimeExceptions are dropped silently, and other Throwables, including
                        // reflective invocation errors, are only logged.
                        if (ex.getClass() == RuntimeException.class
                                && ex.getMessage() != null
                                && ex.getMessage().startsWith("Unable to stop")) {
                            throw ex;
                        } // else ignore
                    } catch (Throwable t) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    }
                }
            });
            return true;
        } catch (Throwable t) {
            Log.e("ActivityRecreator", "Exception while fetching field values", t);
        }

        return false;
    }

    /**
     * Returns true once a recreation request has been issued, and false when a needed reflective
     * member or value is missing or any step throws. On API 28 and above it only calls recreate.
     * Below that it needs either performStopActivity form, and on API 26 and 27 also
     * requestRelaunchActivity.
     */
    public static boolean recreateActivity(final Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            activity.recreate();
            return true;
        }
        if (isAffectedSdk() && relaunchMethod == null) {
            return false;
        }
        if (performStopMethod == null && performStopWithReason == null) {
            return false;
        }

        try {
            final Object activityToken = mTokenField.get(activity);
            if (activityToken == null) {
                return false;
            }
            final Object mainThread = mainThreadField.get(activity);
            if (mainThread == null) {
                return false;
            }
            final Application application = activity.getApplication();
            // Registered before the relaunch request so the old instance's destroy and the
            // following pause reach the callbacks; the activity's hashCode is captured now for the
            // later identity check.
            final RecreationCallbacks callbacks = new RecreationCallbacks(activity);
            application.registerActivityLifecycleCallbacks(callbacks);
            // The token reaches the callbacks only when this message runs, so the field is written
            // on the main thread, where the lifecycle callbacks also run.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.token = activityToken;
                }
            });
            try {
                if (isAffectedSdk()) {
                    // Passes the token, then nulls, zero and false for every remaining parameter.
                    relaunchMethod.invoke(mainThread, activityToken,
                            null, null, 0, false, null, null, false, false);
                } else {
                    activity.recreate();
                }
            } catch (Throwable t) {
                // Unregistration is still posted on failure; the rethrow then reaches the outer
                // catch, which returns false.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        application.unregisterActivityLifecycleCallbacks(callbacks);
                    }
                });
                throw t;
            }
            // Posted after the request, so any main-thread message queued ahead of it, including
            // ones the relaunch may enqueue, still runs while the callbacks are registered.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    application.unregisterActivityLifecycleCallbacks(callbacks);
                }
            });
            return true;
        } catch (Throwable t) { }

        // Reached when any step in the try block throws, including a rethrow from the inner catch.
        return false;
    }

    /**
     * Tracks one Activity instance through lifecycle events delivered for every activity in the
     * application. started, destroyed and recreated only ever go from false to true, and activity
     * is cleared on destroy so the old instance is no longer referenced here.
     */
    public static final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
        public Activity activity;
        public Object token;
        public final int activityHash;
        public boolean started = false;
        public boolean destroyed = false;
        public boolean recreated = false;

        public RecreationCallbacks(Activity activity) {
            this.activity = activity;
            this.activityHash = activity.hashCode();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Ignored
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Identity comparison, so only the tracked instance counts; once activity is null
            // after destroy, no later start can match.
            if (this.activity == activity) {
                this.started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Ignored
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Runs for whichever activity is paused after the tracked one is destroyed without
            // having started. Setting recreated and clearing token after one successful stop makes
            // it act at most once.
            if (this.destroyed && !this.recreated && !this.started) {
                // destroyed and paused with no start => recreation
                if (stopActivityForRecreate(this.token, this.activityHash, activity)) {
                    this.recreated = true;
                    this.token = null;
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Ignored
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            // Ignored
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (this.activity == activity) {
                // Clearing the reference stops onActivityStarted from ever matching again and
                // releases the destroyed instance.
                this.activity = null;
                this.destroyed = true;
            }
        }
    }

}

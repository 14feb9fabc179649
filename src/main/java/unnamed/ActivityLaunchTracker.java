/*
 * Tracks one expected activity launch, identified by a class name plus an extra string, and the
 * time it started. start records the pair and the current time and clears the acceptance time.
 * isWithinTimeout and verifyActivity compare a caller's pair with the recorded one and throw
 * WrongClassNameException on a mismatch; verifyActivity also records when the pair was accepted.
 * isStale compares the pair and the two times without throwing. reset, which the constructor also
 * runs, sets both strings to empty and both times to zero.
 */
package unnamed;

import pl.galnovex.common.map.ui.OnlyOne.WrongClassNameException;
import pl.galnovex.common.util.PrefKeys;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLaunchTracker {
    public static final String TAG = PrefKeys.classTag(ActivityLaunchTracker.class);
    public String activityClassName;
    public String activityExtra;
    /**
     * Stays zero after start until verifyActivity accepts a matching pair; isStale compares it
     * with startTimeMillis.
     */
    public long lastAcceptedMillis;
    public long startTimeMillis;
    public static final Companion Companion = new Companion(null);
    /**
     * Milliseconds after start during which isWithinTimeout returns true.
     */
    public static final int TIMEOUT_MS = 5000;

    public ActivityLaunchTracker() {
        // Running reset here fills both string fields, so the getters do not reach their
        // uninitialized-property branch on a new object.
        reset();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void reset() {
        setActivityClassName("");
        setActivityExtra("");
        this.startTimeMillis = 0L;
        this.lastAcceptedMillis = 0L;
    }

    public final String getActivityClassName() {
        String str = this.activityClassName;
        if (str != null) {
            return str;
        }
        // Reached only if the public field was set to null directly; the Kotlin intrinsic throws,
        // so the return after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("activityClassName");
        return null;
    }

    public final String getActivityExtra() {
        String str = this.activityExtra;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityExtra");
        return null;
    }

    public final void start(String activityClassName, String activityExtra) {
        Intrinsics.checkNotNullParameter(activityClassName, "activityClassName");
        Intrinsics.checkNotNullParameter(activityExtra, "activityExtra");
        setActivityClassName(activityClassName);
        setActivityExtra(activityExtra);
        this.startTimeMillis = System.currentTimeMillis();
        // Clearing the acceptance time makes isStale return false for this pair until
        // verifyActivity is called.
        this.lastAcceptedMillis = 0L;
    }

    public final void setActivityClassName(String activityClassName) {
        Intrinsics.checkNotNullParameter(activityClassName, "<set-?>");
        this.activityClassName = activityClassName;
    }

    public final void setActivityExtra(String activityExtra) {
        Intrinsics.checkNotNullParameter(activityExtra, "<set-?>");
        this.activityExtra = activityExtra;
    }

    public final boolean isWithinTimeout(String activityClassName, String activityExtra) throws WrongClassNameException {
        Intrinsics.checkNotNullParameter(activityClassName, "activityClassName");
        Intrinsics.checkNotNullParameter(activityExtra, "activityExtra");
        if (Intrinsics.areEqual(getActivityClassName(), activityClassName) && Intrinsics.areEqual(getActivityExtra(), activityExtra)) {
            // For a start at 10000 ms, a call at 14999 ms gives 15000 > 14999, which is true; a
            // call at 15000 ms gives false.
            return this.startTimeMillis + ((long) TIMEOUT_MS) > System.currentTimeMillis();
        }
        throw new WrongClassNameException("Wrong class name: " + activityClassName + " (" + activityExtra + ")");
    }

    public final void verifyActivity(String activityClassName, String activityExtra) throws WrongClassNameException {
        Intrinsics.checkNotNullParameter(activityClassName, "activityClassName");
        Intrinsics.checkNotNullParameter(activityExtra, "activityExtra");
        if (!Intrinsics.areEqual(getActivityClassName(), activityClassName) || !Intrinsics.areEqual(getActivityExtra(), activityExtra)) {
            throw new WrongClassNameException("Wrong class name: " + activityClassName + " (expected: " + getActivityClassName() + "), extras: " + getActivityExtra() + " (expected " + activityExtra + ")");
        }
        // The time is recorded only when both the class name and the extra match exactly.
        this.lastAcceptedMillis = System.currentTimeMillis();
    }

    public final boolean isStale(String activityClassName, String activityExtra) throws WrongClassNameException {
        Intrinsics.checkNotNullParameter(activityClassName, "activityClassName");
        Intrinsics.checkNotNullParameter(activityExtra, "activityExtra");
        // A pair other than the tracked one counts as stale instead of throwing, unlike the two
        // methods above.
        if (!Intrinsics.areEqual(getActivityClassName(), activityClassName) || !Intrinsics.areEqual(getActivityExtra(), activityExtra)) {
            return true;
        }
        // After reset both times are 0, so 0 >= 0 makes the pair stale; after start it becomes
        // stale once verifyActivity records a time at or after the start.
        if (this.lastAcceptedMillis >= this.startTimeMillis) {
            return true;
        }
        return false;
    }
}

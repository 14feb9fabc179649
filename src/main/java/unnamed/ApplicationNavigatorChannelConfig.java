/*
 * Holds, as an immutable value, the six things a navigation channel is built from: a weak activity
 * reference, the search and settings navigators, the close callback, the splash screen controller
 * and a Handler. The constructor checks each argument once for null and stores it in a final
 * field, which a getter then exposes. equals, hashCode and toString all walk the same six fields
 * in the same order, so equal configs always hash alike.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

import pl.galnovex.common.info.SplashScreenController;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationNavigatorChannelConfig {
    public final SearchNavigator applicationNavigator;
    public final ActivityCallback closeWrapper;
    public final Handler handler;
    public final NavigationActions settingsNavigator;
    public final SplashScreenController splashScreenController;
    /**
     * Only a weak reference is kept, so the activity can still be collected while this config
     * lives; users must allow get() to return null.
     */
    public final WeakReference<Activity> activityRef;

    public ApplicationNavigatorChannelConfig(WeakReference<Activity> activityRef, SearchNavigator applicationNavigator, ActivityCallback closeWrapper, NavigationActions settingsNavigator, SplashScreenController splashScreenController, Handler handler) {
        // Each check throws NullPointerException carrying the given name, so no field can be null
        // afterwards; the reference is reported as "activity", not "activityRef".
        Intrinsics.checkNotNull(activityRef, "activity");
        Intrinsics.checkNotNull(applicationNavigator, "applicationNavigator");
        Intrinsics.checkNotNull(closeWrapper, "closeWrapper");
        Intrinsics.checkNotNull(settingsNavigator, "settingsNavigator");
        Intrinsics.checkNotNull(splashScreenController, "splashScreenController");
        Intrinsics.checkNotNull(handler, "handler");

        this.activityRef = activityRef;
        this.applicationNavigator = applicationNavigator;
        this.closeWrapper = closeWrapper;
        this.settingsNavigator = settingsNavigator;
        this.splashScreenController = splashScreenController;
        this.handler = handler;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final SearchNavigator getApplicationNavigator() {
        return this.applicationNavigator;
    }

    public final SplashScreenController getSplashScreenController() {
        return this.splashScreenController;
    }

    public final ActivityCallback getCloseWrapper() {
        return this.closeWrapper;
    }

    public final WeakReference<Activity> getActivityRef() {
        return this.activityRef;
    }

    public final NavigationActions getSettingsNavigator() {
        return this.settingsNavigator;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationNavigatorChannelConfig)) {
            return false;
        }
        ApplicationNavigatorChannelConfig other = (ApplicationNavigatorChannelConfig) obj;
        // WeakReference does not override equals, so two configs match here only when they share
        // the same reference object, not merely the same activity.
        if (!Intrinsics.areEqual(this.activityRef, other.activityRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationNavigator, other.applicationNavigator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.closeWrapper, other.closeWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settingsNavigator, other.settingsNavigator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.splashScreenController, other.splashScreenController)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handler, other.handler)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes with multiplier 31 in the same order equals compares them; no
        // null guard is needed because the constructor rejected nulls.
        int result = ((((this.activityRef.hashCode() * 31) + this.applicationNavigator.hashCode()) * 31) + this.closeWrapper.hashCode());
        int result2 = ((((((result * 31) + this.settingsNavigator.hashCode()) * 31) + this.splashScreenController.hashCode()) * 31) + this.handler.hashCode());
        return result2;
    }

    @Override
    public String toString() {
        WeakReference weakReference = this.activityRef;
        SearchNavigator applicationNavigator = this.applicationNavigator;
        ActivityCallback activityCallback = this.closeWrapper;
        NavigationActions navigationActions = this.settingsNavigator;
        SplashScreenController splashScreenController = this.splashScreenController;
        Handler handler = this.handler;
        // Prints the WeakReference object itself, not the activity it points to.
        return "ApplicationNavigatorChannelConfig(activity=" + weakReference + ", applicationNavigator=" + applicationNavigator + ", closeWrapper=" + activityCallback + ", settingsNavigator=" + navigationActions + ", splashScreenController=" + splashScreenController + ", handler=" + handler + ")";
    }
}

/*
 * Watches the app lifecycle for start and stop events and, on each, passes the name of the most
 * recently resumed screen to EventBroadcaster, skipping the call while that name is empty. The
 * constructor registers a nested ScreenNameTracker as activity lifecycle callbacks on the
 * Application. The two handlers read that tracker's currentScreenName. The name is set when an
 * activity implementing LabeledText resumes and reset to empty when any other activity resumes.
 * The handlers only fire once this observer has been added to a Lifecycle.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import pl.galnovex.common.util.PrefKeys;
import kotlin.jvm.internal.Intrinsics;

public final class AppForegroundObserver implements LifecycleObserver
{
    public final String tag;
    public final ScreenNameTracker callbacks;

    public AppForegroundObserver(Context context)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast below needs an Application, so any other Context, such as an Activity, is
        // rejected with IllegalArgumentException before any callbacks are registered.
        if( !( context instanceof Application ) )
        {
            throw new IllegalArgumentException("Expected to be Application Context");
        }

        this.callbacks = new ScreenNameTracker();
        ( ( Application ) context ).registerActivityLifecycleCallbacks(this.callbacks);
        this.tag = PrefKeys.classTag(AppForegroundObserver.class);
    }

    @OnLifecycleEvent( Lifecycle.Event.ON_START )
    public final void onAppBeingForeground()
    {
        // An empty name means the last resumed activity was not a LabeledText, or none has resumed
        // yet, so no event is sent.
        if( this.callbacks.getCurrentScreenName().length() == 0 )
        {
            return;
        }
        EventBroadcaster.broadcastAuthToken(callbacks.getCurrentScreenName());
    }

    @OnLifecycleEvent( Lifecycle.Event.ON_STOP )
    public final void onAppBeingBackground()
    {
        if( this.callbacks.getCurrentScreenName().length() == 0 )
        {
            return;
        }
        // Uses the same empty-name guard as the start handler; only the EventBroadcaster method
        // differs.
        EventBroadcaster.broadcastLocation(callbacks.getCurrentScreenName());
    }

    public static final class ScreenNameTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Goes up on each activity creation and down on each destruction, so it counts activities
         * created but not yet destroyed, not activities started.
         */
        public int startedCount;

        /**
         * Starts empty, so both handlers stay silent until a LabeledText activity resumes.
         */
        public String currentScreenName = "";

        public final String getCurrentScreenName() {
            return this.currentScreenName;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.startedCount++;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.startedCount--;
            if (this.startedCount <= 0) {
                // The comparison result is not used.
                Intrinsics.areEqual(this.currentScreenName, "");
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Example: if a LabeledText activity whose getSecondaryText() returns "Map" resumes,
            // the next start or stop broadcasts "Map". If a plain activity resumes after that, the
            // name resets to empty and both handlers go silent.
            if (activity instanceof LabeledText) {
                String screenName = ((LabeledText) activity).getSecondaryText();
                // Throws if getSecondaryText() returns null, so currentScreenName is never set to
                // null.
                Intrinsics.checkNotNullExpressionValue(screenName, "getAnalyticsScreenName(...)");
                this.currentScreenName = screenName;
            } else {
                this.currentScreenName = "";
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(outState, "outState");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }
    }
}

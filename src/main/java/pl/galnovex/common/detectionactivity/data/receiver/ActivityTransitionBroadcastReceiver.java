/*
 * Receives broadcasts carrying Google Play services activity-transition results and forwards the
 * activity type of each event to the app's activity-type sink. Intents with any other action are
 * logged and dropped before their extras are read. For a matching intent, each transition event in
 * the extracted result is pushed to the sink fetched from the app component and then logged
 * together with its transition type. Logging happens only while the static logger is non-null.
 */
package pl.galnovex.common.detectionactivity.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import pl.galnovex.common.AppBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger4;
import unnamed.ActivityTypeSink;

public final class ActivityTransitionBroadcastReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);
    public static final Logger4 logger = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (!Intrinsics.areEqual("pl.galnovex.automapaTRANSITION_ACTION_RECEIVER", intent.getAction())) {
            Logger4 logger = ActivityTransitionBroadcastReceiver.logger;
            if (logger != null) {
                logger.debug("Unsupported action received " + intent + ".action");
            }
            return;
        }
        // hasResult guards extractResult, so a matching intent without transition data ends here
        // without any logging.
        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            if (result != null) {
                for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                    int activity = event.getActivityType();
                    int transition = event.getTransitionType();
                    // The sink is looked up again for every event. A null sink skips only the
                    // update, and the event is still logged. Only the activity type reaches the
                    // sink; the transition type appears only in the log line.
                    ActivityTypeSink sink = AppBase.getAppComponent().getActivityTypeSink();
                    if (sink != null) {
                        sink.update(activity);
                    }
                    Logger4 logger = ActivityTransitionBroadcastReceiver.logger;
                    if (logger != null) {
                        logger.debug("activity type " + activity + ", transType " + transition);
                    }
                }
            }
        }
    }

    /**
     * Holder with no members; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}

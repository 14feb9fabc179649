package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.galnovex.common.AppBase;

/**
 * Sends notification events to Firebase Analytics, under the event's own name.
 */
public final class NotificationEvents {

    private NotificationEvents() {
    }

    public static void report(NotificationEvent event) {
        if (event.eventName != null) {
            FirebaseAnalytics.getInstance(AppBase.getAppCtx()).logEvent(event.eventName, event.toBundle());
        }
    }
}

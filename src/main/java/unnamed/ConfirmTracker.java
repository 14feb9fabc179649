package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.galnovex.common.AppBase;

/**
 * Reports the user's answers to auto-radar objects on the Flutter page as analytics events.
 */
public final class ConfirmTracker {
    public static final ConfirmTracker INSTANCE = new ConfirmTracker();

    public final void trackAutoradarConfirm() {
        FirebaseAnalytics.getInstance(AppBase.getAppCtx()).logEvent("autoradar_confirm", null);
    }

    public final void trackAutoradarReject() {
        FirebaseAnalytics.getInstance(AppBase.getAppCtx()).logEvent("autoradar_reject", null);
    }
}

package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.galnovex.common.AppBase;

/**
 * Reports user navigation of the legacy screens to Firebase Analytics.
 */
public final class SearchDispatcher {

    /** The user left the named screen with the back action. */
    public static void onBack(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen", screenName);
        FirebaseAnalytics.getInstance(AppBase.getAppCtx()).logEvent("back_pressed", params);
    }
}

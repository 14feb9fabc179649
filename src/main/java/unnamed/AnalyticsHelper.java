/*
 * Gives out the FirebaseAnalytics instance for the app context only when network-state, internet
 * and wake-lock permissions are all granted, and returns null otherwise. Callers of getAnalytics
 * must therefore handle a null result.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticsHelper {
    public static final Companion COMPANION = new Companion(null);
    public static final Logger4 UNSET = null;

    @SuppressLint("MissingPermission")
    public final FirebaseAnalytics getAnalytics() {
        // Checking first means FirebaseAnalytics is never fetched while a required permission is
        // missing.
        if (!hasRequiredPermissions()) {
            return null;
        }
        return FirebaseAnalytics.getInstance(LibCore.getAppContext());
    }

    public final boolean hasRequiredPermissions() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so any other result, such as a
        // denial, fails this check.
        if (ContextCompat.checkSelfPermission(LibCore.getAppContext(), "android.permission.ACCESS_NETWORK_STATE") != 0) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(LibCore.getAppContext(), "android.permission.INTERNET") != 0) {
            return false;
        }
        return ContextCompat.checkSelfPermission(LibCore.getAppContext(), "android.permission.WAKE_LOCK") == 0;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

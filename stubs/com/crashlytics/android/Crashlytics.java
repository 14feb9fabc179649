// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android), which no registry serves:
// hands the report on to Firebase Crashlytics, its served successor.
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}

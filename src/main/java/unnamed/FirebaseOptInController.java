/*
 * Applies the user's analytics consent to Firebase: applyCollectionSettings reads the opt-in flag
 * from the wrapped shared preferences and switches both Crashlytics and Analytics collection to
 * match. The flag is read on each call, so a changed preference takes effect only when the method
 * runs again.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsValues;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseOptInController {
   public final PreferenceStore4 sharedPrefs;
   public final AppBase appBase;
   public static final FirebaseOptInController.Companion Companion = new FirebaseOptInController.Companion((DefaultConstructorMarker)null);
   public static final Logger4 logger = null;

   /**
    * Both arguments are checked for null first, so a null throws before any field is set.
    */
   public FirebaseOptInController(PreferenceStore4 sharedPrefSynchronizedWrapper, AppBase appBase) {
      Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
      Intrinsics.checkNotNullParameter(appBase, "appBase");
      this.sharedPrefs = sharedPrefSynchronizedWrapper;
      this.appBase = appBase;
   }

   public final void applyCollectionSettings() {
      SharedPreferences preferences = this.sharedPrefs.getPreferences();
      // With no stored value, the default from SettingsValues decides the flag.
      boolean firebaseOptIn = preferences.getBoolean(SettingsValues.AnalyticsSettings.firebaseAnalyticsKey, SettingsValues.AnalyticsSettings.firebaseAnalyticsDefault);
      Logger4 logger = FirebaseOptInController.logger;
      if (logger != null) {
         logger.info("OptInOut: firebase = " + firebaseOptIn);
      }

      // Crashlytics is always switched, even when Analytics below cannot be.
      FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(firebaseOptIn);
      FirebaseAnalytics analytics = AppBase.getAppComponent().getAnalyticsHelper().getAnalytics();
      // The helper may give no Analytics instance; then only Crashlytics collection is changed.
      if (analytics != null) {
         analytics.setAnalyticsCollectionEnabled(firebaseOptIn);
      }

   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

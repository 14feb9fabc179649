package unnamed;

import dagger.internal.Preconditions;

/**
 * A static factory that builds the setting from three inputs and passes it through Preconditions.checkNotNullFromProvides.
 */
public final class TripleArgConverter implements Provider2<FirebaseAnalyticsSetting> {
   public static FirebaseAnalyticsSetting convert(PreferenceStore4 firebaseAnalytics, ResourceAccessor resourceProvider, FirebaseOptInController firebaseSmartlookOptIn) {
      return Preconditions.checkNotNullFromProvides(AnalyticsSettingFactory.createFirebaseAnalyticsSetting(firebaseAnalytics, resourceProvider, firebaseSmartlookOptIn));
   }
}

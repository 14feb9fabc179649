package unnamed;

/**
 * A static factory that builds the setting from three inputs and passes it through Wrappers.wrap.
 */
public final class TripleArgConverter implements Provider2<FirebaseAnalyticsSetting> {
   public static FirebaseAnalyticsSetting convert(Bundle2 firebaseAnalytics, ResourceProvider resourceProvider, FirebaseOptInController firebaseSmartlookOptIn) {
      return Wrappers.wrap(AnalyticsSettingFactory.createFirebaseAnalyticsSetting(firebaseAnalytics, resourceProvider, firebaseSmartlookOptIn));
   }
}

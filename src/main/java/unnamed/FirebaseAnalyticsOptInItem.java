/*
 * A settings entry with a fixed title and subtitle resource. When clicked, it asks the navigation
 * actions to show the Firebase Analytics opt-in settings.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class FirebaseAnalyticsOptInItem extends LocalizedItem<FirebaseAnalyticsSetting> {
  public FirebaseAnalyticsOptInItem(ResourceAccessor resourceProvider,
      NavigationActions uiEventBusWithContext,
      FirebaseAnalyticsSetting propertySetting, ProviderRegistry preferences) {
    super(resourceProvider, R.string.optinout_firebase_analytics,
        R.string.optinout_firebase_analytics_subtitle, uiEventBusWithContext, propertySetting,
        preferences);
  }

  @Override
  public void onClick() {
    resource.showFirebaseAnalyticsOptInSettings();
  }

  @Override
  public int getPosition() {
    // The position is the enum ordinal, so reordering the SettingKey constants moves this item.
    return SettingKey.OPTINOUT_FIREBASE_ANALYTICS.ordinal();
  }
}

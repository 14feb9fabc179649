/*
 * Supplies an AppConfig2 through the static create method, which passes the sound data source,
 * remote search rules, feature toggle preferences and app settings straight to
 * FeatureFactory.createAppConfig in that order.
 */
package unnamed;

import pl.galnovex.common.configuration.remote.data.OnlineSearchRulesRemoteConfig;
import dagger.internal.Preconditions;

public final class AppConfigProvider implements ObjectProvider<AppConfig2> {

  /**
   * Static factory. The created app config goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static AppConfig2 create(
      ContentLoader navigationSoundsServiceDataSource,
      OnlineSearchRulesRemoteConfig remoteConfigProvider,
      PreferenceStore4 featureTogglePreferences,
      AppSettings3 appSettingsProvider) {

    // A null result from the factory throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createAppConfig(navigationSoundsServiceDataSource,
        remoteConfigProvider, featureTogglePreferences, appSettingsProvider));
  }
}

package unnamed;

public final class AppConfigProvider implements ObjectProvider<AppConfig2> {

  /**
   * Static factory. The created app config goes through Providers.checkNotNull before it is
   * returned.
   */
  public static AppConfig2 create(
      ContentLoader navigationSoundsServiceDataSource,
      RemoteConfigResult remoteConfigProvider,
      PreferenceStore4 featureTogglePreferences,
      AppSettings3 appSettingsProvider) {

    return Providers.checkNotNull(FeatureFactory.createAppConfig(navigationSoundsServiceDataSource,
        remoteConfigProvider, featureTogglePreferences, appSettingsProvider));
  }
}

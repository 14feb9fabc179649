package unnamed;

public final class AnalyticsProvider implements ObjectProvider<SettingProvider> {
   /**
    * Returns the provider built for the given setting, passed through Providers.wrap.
    */
   public static SettingProvider provide(BuildingHeightSetting setting) {
      return Providers.wrap(ComponentFactory5.createSettingProvider(setting));
   }
}

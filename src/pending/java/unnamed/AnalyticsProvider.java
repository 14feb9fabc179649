package unnamed;

import dagger.internal.Preconditions;

public final class AnalyticsProvider implements ObjectProvider<SettingProvider> {
   /**
    * Returns the provider built for the given setting, passed through Preconditions.checkNotNullFromProvides.
    */
   public static SettingProvider provide(BuildingHeightSetting setting) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSettingProvider(setting));
   }
}

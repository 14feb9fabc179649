/*
 * Settings list entry whose title and subtitle come from the night-time map update string
 * resources. Clicking it opens the nightly auto-update settings through the navigator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.automapa.R;

public final class NightlyUpdateSettingItem extends SelectableItemsViewModel {
   public final int positionOffset;
   public final NavigationActions settingsNavigator;

   @Override
   public void onClick() {
      this.settingsNavigator.showNightlyAutoUpdateSettings();
   }

   @Override
   public int getPosition() {
      // Example: with positionOffset 2 and NIGHTLY_AUTO_UPDATE at ordinal 3, the item reports
      // position 5. Reordering SettingKey moves the item.
      return this.positionOffset + SettingKey.NIGHTLY_AUTO_UPDATE.ordinal();
   }

   public NightlyUpdateSettingItem(ResourceAccessor resourceProvider, AutoNightlyUpdatePreference useCaseNightly, ProviderRegistry appSchedulers, NavigationActions settingsNavigator, int positionOffset) {
      super(resourceProvider.getString(R.string.settings_update_maps_at_night_setting_title),
            resourceProvider.getString(R.string.settings_update_maps_at_night_setting_subtitle), useCaseNightly, appSchedulers);
      Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
      Intrinsics.checkNotNullParameter(useCaseNightly, "useCaseNightly");
      Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
      Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
      this.settingsNavigator = settingsNavigator;
      this.positionOffset = positionOffset;
   }
}

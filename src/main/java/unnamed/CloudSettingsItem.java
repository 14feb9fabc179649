/*
 * Lists a selectable map cloud settings entry whose title and subtitle come from string resources
 * and which is backed by the cloud settings preference. Clicks are forwarded to the navigation
 * actions. Its list position is derived from the setting key's ordinal plus the offset given at
 * construction.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Enabled state follows the presenter's observable; the subscription is handed to addDisposable.
 */
public class CloudSettingsItem extends SelectableItemsViewModel {
  public final NavigationActions settingsRepository;
  public final int positionOffset;

  public CloudSettingsItem(MapCloudSettingsPreference mapCloudSettingsPreference,
      CloudControlPresenter cloudControlPresenter, ResourceAccessor uiResourceRepository,
      ProviderRegistry adviceContentEligibilityRepository, NavigationActions settingsRepository,
      int positionOffset) {
    super(uiResourceRepository.getString(
            R.string.settings_map_cloud_settings),
        uiResourceRepository.getString(
            R.string.settings_map_cloud_settings_subtitle),
        mapCloudSettingsPreference, adviceContentEligibilityRepository);
    this.settingsRepository = settingsRepository;
    this.positionOffset = positionOffset;
    addDisposable(cloudControlPresenter.getEnabledObservable()
        .subscribe(enabled::setValue));
  }

  @Override
  public int count() {
    // The item always reports four, whatever its state.
    return 4;
  }

  @Override
  public void onClick() {
    settingsRepository.onForwardPressed();
  }

  @Override
  public int getPosition() {
    // For example, if the key's ordinal is 3 and positionOffset is 10, the position is 13.
    return SettingKey.MAP_CLOUD_SETTINGS.ordinal() + positionOffset;
  }
}

/*
 * Settings row for the navigate-during-sleep option: its title and subtitle come from string
 * resources, its stored value comes from the given preference, a click goes to the navigator, and
 * its list position is the option's enum ordinal shifted by a fixed offset.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class NavigateDuringSleepSettingsItem extends SelectableItemsViewModel {

  public final NavigationActions settingsNavigator;
  public final int positionOffset;

  public NavigateDuringSleepSettingsItem(ResourceAccessor stringProvider,
      NavigateSettingsPreference dayNightPreference,
      ProviderRegistry appSchedulers,
      NavigationActions navigator,
      int positionOffset) {
    super(stringProvider.getString(R.string.settings_navigate_during_sleep_title),
        stringProvider.getString(R.string.settings_navigate_during_sleep_subtitle),
        dayNightPreference,
        appSchedulers);
    // Kept so that onClick can hand the click to the navigator.
    this.settingsNavigator = navigator;
    this.positionOffset = positionOffset;
  }

  @Override
  public void onClick() {
    // The click only notifies the navigator; this class changes no stored value here.
    settingsNavigator.onConstraintsChanged();
  }

  @Override
  public int getPosition() {
    // Example: if the constant's ordinal is 3 and positionOffset is 2, the row reports position 5.
    return SettingKey.NAVIGATE_DURING_SLEEP_OPTION.ordinal() + positionOffset;
  }

}

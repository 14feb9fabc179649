package unnamed;

import pl.galnovex.automapa.R;

/**
 * Settings row for the Map Cloud licences (the title and empty subtitle of the first-commit
 * LicenseOptionViewModel). Clicking it opens the licence details screen.
 */
public class CloudLicensesItem
  extends SelectableItemsViewModel
{

  public final NavigationActions action;

  public CloudLicensesItem( ResourceAccessor resources, CloudLicensesSource source, ProviderRegistry registry, NavigationActions actions )
  {
    super( resources.getString( R.string.settings_map_cloud_licenses ), "", source, registry );
    action = actions;
  }


  @Override
  public int getPosition()
  {
    return SettingKey.LICENSE.ordinal();
  }

  @Override
  public void onClick()
  {
    action.onBeaconSent();
  }
}

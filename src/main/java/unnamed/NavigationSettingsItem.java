/*
 * Settings list entry for the navigation view: its title is the capitalized navigation-view
 * string, its position is the NAVIGATION key's ordinal, and a click is forwarded to
 * NavigationActions.onCategorySelected.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class NavigationSettingsItem
  extends SelectableItemsViewModel
{

  public final NavigationActions action;

  public NavigationSettingsItem( ResourceAccessor resources, Auto3dSwitchSetting setting, ProviderRegistry registry, NavigationActions actions )
  {
    super( StringUtils3.capitalize( resources.getString( R.string.settings_navigation_view_title ) ), resources.getString( R.string.settings_navigation_view_subtitle ), setting, registry );
    action = actions;
  }


  @Override
  public int getPosition()
  {
    return SettingKey.NAVIGATION.ordinal();
  }

  @Override
  public void onClick()
  {
    action.onCategorySelected();
  }
}

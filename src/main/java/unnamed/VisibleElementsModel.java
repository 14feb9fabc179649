package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the estate numeration (from which speed house numbers are shown), on the visible elements page. A click
 * opens the option's details.
 */
public class VisibleElementsModel extends LocalizedItem<EstateNumerationSpeedSetting> {
    public VisibleElementsModel(ResourceAccessor resourceAccessor, NavigationActions navigationActions, EstateNumerationSpeedSetting setting, ProviderRegistry providerRegistry) {
        super(resourceAccessor, R.string.settings_estate_numeration_title, R.string.settings_estate_numeration_subtitle, navigationActions, setting, providerRegistry);
    }

    @Override
    public int getPosition() {
        return SettingKey.VISIBLE_ELEMENTS_ESTATE_NUMERATION.ordinal();
    }

    @Override
    public void onClick() {
        resource.onProfileSelected();
    }
}

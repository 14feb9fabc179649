package unnamed;

import pl.galnovex.automapa.R;

public class MapScaleBeforeManeuverSetting extends SelectableItemsViewModel {

    public final NavigationActions scaleSetting;

    public MapScaleBeforeManeuverSetting(ResourceAccessor resourceAccessor,
                                         NavigationActions navigationActions,
                                         SettingItemHost settingItemHost,
                                         SettingsObservable settingsObservable,
                                         ProviderRegistry providerRegistry) {
        super(resourceAccessor.getString(R.string.settings_map_scale_before_manoeuvre_value_title),
                resourceAccessor.getString(R.string.settings_map_scale_before_manoeuvre_value_subtitle),
                settingItemHost, providerRegistry);
        // Every settings emission sets whether the row is enabled from the entry's value through
        // Boolean.parseBoolean, so only "true" in any case enables it and any other value or null
        // disables it.
        addDisposable(settingsObservable.getFlow()
                .subscribe(namedItem -> selectSilently(namedItem)));
        scaleSetting = navigationActions;
    }

    private void selectSilently(NamedItem2 namedItem) throws Exception {
        // The emitted item must be a BaseEntry, or this cast throws.
        enabled.postValue(Boolean.parseBoolean(((BaseEntry) namedItem).getValue()));
    }

    @Override
    public void onClick() {
        scaleSetting.onFinalized();
    }

    @Override
    public int getPosition() {
        // The position is the ordinal of a SettingKey constant, so reordering that enum moves this
        // item.
        return SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE.ordinal();
    }
}

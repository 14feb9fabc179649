/*
 * A settings row for the POI map scale. Its title and subtitle come from string resources, and the
 * scale setting and registry go to the base model. Its enabled state follows the values emitted by
 * a second setting, and a click is forwarded to the navigation actions.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class AutomaticPoiZoomSetting extends SelectableItemsViewModel {
    public final NavigationActions mSetting;

    public AutomaticPoiZoomSetting(ResourceAccessor resourceAccessor, NavigationActions navigationActions, PoiDriveScaleSetting poiDriveScaleSetting, AutoZoomPoiWarnerSetting autoZoomPoiWarnerSetting, ProviderRegistry providerRegistry) {
        super(resourceAccessor.getString(R.string.settings_map_scale_POI_value_title), resourceAccessor.getString(R.string.settings_map_scale_POI_value_subtitle), poiDriveScaleSetting, providerRegistry);
        AutomaticPoiZoomSetting setting = this;
        // Each emitted item toggles the enabled state, and addDisposable ties the subscription to
        // the model's own disposables.
        addDisposable(autoZoomPoiWarnerSetting.getFlow().subscribe(namedItem2 -> setting.selectSilently(namedItem2)));
        this.mSetting = navigationActions;
    }

    private void selectSilently(NamedItem2 namedItem2) throws Exception {
        // The item must be a BaseEntry or the cast throws. Only a value equal to "true", ignoring
        // case, enables the row.
        enabled.postValue(Boolean.parseBoolean(((BaseEntry) namedItem2).getValue()));
    }

    @Override
    public void onClick() {
        this.mSetting.onRouteRecalculated();
    }

    @Override
    public int getPosition() {
        // The position is the enum ordinal, so reordering SettingKey changes the value returned.
        return SettingKey.AUTOMATIC_POI_ZOOM_VALUE.ordinal();
    }
}

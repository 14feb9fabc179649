/*
 * Settings row for the map cloud. Its subtitle is chosen once at construction, and a click toggles
 * the cloud switch.
 */
package unnamed;

import android.text.TextUtils;

import pl.galnovex.automapa.R;

public class MapCloudSetting extends BaseStateViewModel {
    public final int positionOffset;
    public final NavigationActions cloudSwitch;

    public MapCloudSetting(
            ResourceAccessor resourcesProvider,
            ProviderRegistry appSchedulers,
            MapCloudSession cloudSettingsHandler,
            NavigationActions cloudSwitch,
            int positionOffset
    ) {
        super(resolveSubtitle(cloudSettingsHandler, resourcesProvider), appSchedulers);
        this.positionOffset = positionOffset;
        this.cloudSwitch = cloudSwitch;
    }

    private static String resolveSubtitle(MapCloudSession cloudSettingsHandler, ResourceAccessor resourcesProvider) {
        String version = cloudSettingsHandler.getValue();

        // Subtitle order: a non-empty value wins, then an empty string when the session is
        // visible, and otherwise the resource subtitle.
        if (!TextUtils.isEmpty(version)) {
            return version;
        } else if (cloudSettingsHandler.isVisible()) {
            return "";
        } else {
            return resourcesProvider.getString(R.string.settings_map_cloud_subtitle);
        }
    }

    @Override
    public void onClick() {
        cloudSwitch.onSwitchToggled();
    }

    @Override
    public int getPosition() {
        // The offset shifts the row past the enum slot; an offset of 2 places it two after
        // MAP_CLOUD's ordinal.
        return SettingKey.MAP_CLOUD.ordinal() + positionOffset;
    }
}

package unnamed;

import io.reactivex.Observable;

import pl.galnovex.common.settings.SettingsValues;

/**
 * Whether the compass is shown on the map (CompassView reads the same key). The map channel
 * reads isCompassVisible and follows settingChanges.
 */
public class PlaceArgs extends BooleanPreference {

    public PlaceArgs(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return SettingsValues.MapSettings.mapShowCompassKey;
    }

    @Override
    public String getFallbackKey() {
        return String.valueOf(SettingsValues.MapSettings.mapShowCompassDefault);
    }

    public boolean isCompassVisible() {
        return readBoolean();
    }

    public Observable<NamedItem2> settingChanges() {
        return getFlow();
    }
}

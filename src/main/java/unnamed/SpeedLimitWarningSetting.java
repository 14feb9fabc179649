/*
 * Settings list entry for the warning shown when the speed limit is exceeded, with a title and
 * subtitle taken from string resources. It subscribes to the warning setting's flow, so each
 * emitted item sets the enabled state without user action. A click calls onTripSaved on the
 * inherited resource field.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SpeedLimitWarningSetting extends LocalizedItem<SoundSpeedLimitSetting> {

    public SpeedLimitWarningSetting(ResourceAccessor loc, NavigationActions rp, SoundSpeedLimitSetting subscribe,
                                    SoundSpeedLimitWarningSetting state, ProviderRegistry registry) {
        super(loc, R.string.settings_sound_speed_limit_exceeded_by_title,
                R.string.settings_sound_speed_limit_exceeded_by_subtitle, rp, subscribe, registry);
        // Registered with addDisposable so the subscription's lifetime is tied to this item.
        addDisposable(state.getFlow().subscribe(this::selectSilently));
    }

    private void selectSilently(NamedItem2 item) throws Exception {
        BaseEntry t = (BaseEntry)item;
        // The item must be a BaseEntry, or the cast throws; parseBoolean enables the entry only
        // for "true", in any letter case.
        enabled.setValue(Boolean.parseBoolean(t.getValue()));
    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public int getPosition() {
        // Taken from the enum ordinal, so reordering the SettingKey constants moves this entry.
        return SettingKey.SPEED_EXCEEDED_WARN_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        resource.onTripSaved();
    }
}

/*
 * A settings row showing the GPS window title, placed at GPS_TITLE's ordinal shifted by the given
 * offset.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Title of the GPS section.
 */
public class TrackingSettingsItem extends BaseStateViewModel {
    public final int offset;

    public TrackingSettingsItem(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, int offset) {
        super(resourceAccessor.getString(R.string.settings_gps_window), providerRegistry);
        this.offset = offset;
    }

    @Override
    public int getPosition() {
        // For example, offset 2 puts the row two slots after GPS_TITLE's ordinal; offset 0 puts it
        // exactly there.
        return SettingKey.GPS_TITLE.ordinal() + offset;
    }
}

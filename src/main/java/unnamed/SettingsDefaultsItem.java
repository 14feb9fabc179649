/*
 * Settings list row for restoring factory defaults, with a title and subtitle read from string
 * resources. Clicking the row calls the navigator's onInfoDismissed.
 */
package unnamed;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDefaultsItem extends TextLiveDataItem {
    public final int offset;
    public final NavigationActions settingsNavigator;

    public SettingsDefaultsItem(ResourceAccessor resourceProvider, ProviderRegistry appSchedulers, NavigationActions settingsNavigator, int offset) {
        // super must run first, so a null resourceProvider fails here inside getString rather than
        // at the checkNotNull below.
        super(resourceProvider.getString(R.string.settings_general_factory_defaults_title), resourceProvider.getString(R.string.settings_general_factory_defaults_subtitle), appSchedulers);
        Intrinsics.checkNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNull(appSchedulers, "appSchedulers");
        Intrinsics.checkNotNull(settingsNavigator, "settingsNavigator");
        this.settingsNavigator = settingsNavigator;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        this.settingsNavigator.onInfoDismissed();
    }

    @Override
    public int getPosition() {
        // The row position is the FACTORY_DEFAULT ordinal shifted by offset; an ordinal of 3 with
        // offset 2 gives position 5.
        return SettingKey.FACTORY_DEFAULT.ordinal() + this.offset;
    }
}

/*
 * Settings list entry for automatic screen rotation: it passes a localized title and subtitle, the
 * orientation use case and schedulers to SelectableItemsViewModel, and its clicks call the
 * navigator's onTosAccepted.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import pl.galnovex.automapa.R;

public final class AutoScreenRotationSetting extends SelectableItemsViewModel {
    public final NavigationActions navigator;

    public AutoScreenRotationSetting(ResourceAccessor resourceProvider, NavigationActions settingsNavigator, ScreenOrientationPreference useCase, ProviderRegistry appSchedulers) {
        super(resourceProvider.getString(R.string.settings_map_auto_screen_rotaction_title), resourceProvider.getString(R.string.settings_map_auto_screen_rotaction_subtitle), useCase, appSchedulers);
        Intrinsics.checkNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNull(settingsNavigator, "settingsNavigator");
        Intrinsics.checkNotNull(useCase, "useCase");
        Intrinsics.checkNotNull(appSchedulers, "appSchedulers");
        this.navigator = settingsNavigator;
    }

    @Override
    public void onClick() {
        this.navigator.onTosAccepted();
    }

    @Override
    public int getPosition() {
        // The position is the ordinal of SCREEN_ORIENTATION, so reordering the SettingKey
        // constants changes the value returned here.
        return SettingKey.SCREEN_ORIENTATION.ordinal();
    }
}

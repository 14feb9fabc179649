/*
 * Dagger-style provider whose create builds an ExtendedDsl3 through SoundSettingsFactories and
 * throws if that returns null, so no null is handed on.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ActionViewModelFactory implements ObjectProvider<ExtendedDsl3> {

    public static ExtendedDsl3 create(ScreenLifecycle screenLifecycle, RouteDistanceSoundSetting routeDistanceSoundSettingItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideExtendedDsl(screenLifecycle, routeDistanceSoundSettingItem, themeViewModel));
    }
}

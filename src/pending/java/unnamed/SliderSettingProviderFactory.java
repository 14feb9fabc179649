/*
 * Maps a DriveScale3DSettingsSlider to a SliderSettingProvider through
 * ComponentFactory5.providerOfSlider, throwing if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SliderSettingProviderFactory implements ObjectProvider<SliderSettingProvider> {
    public static SliderSettingProvider map(final DriveScale3DSettingsSlider model) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfSlider(model));
    }
}

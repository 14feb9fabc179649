/*
 * Provider factory for the scale slider item, built from a lifecycle owner, the third sound
 * sequence command setting and the theme view model. A null result throws instead of being
 * returned.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ListItemFactory implements ObjectProvider<ScaleSliderItem> {
    /**
     * Delegates to SoundSettingsFactories.provideScaleSliderItem and returns the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ScaleSliderItem create(LifecycleOwner lifecycleOwner, SoundSequenceThirdCommandSetting soundSequenceThirdCommandSetting, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideScaleSliderItem(lifecycleOwner, soundSequenceThirdCommandSetting, themeViewModel));
    }
}

/*
 * Builds a DslWrapper3 from the lifecycle owner, sound settings and theme view model through
 * SoundSettingsFactories, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ScreenStateFactory implements ObjectProvider<DslWrapper3> {
    public static DslWrapper3 create(LifecycleOwner fragment, SoundCommandsSetting settings, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideDslWrapper3(fragment, settings, themeViewModel));
    }
}

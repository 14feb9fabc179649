/*
 * Dagger provider helper. create builds the lifecycle-bound subscription through
 * SoundSettingsFactories, and checkNotNullFromProvides throws if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateMapper implements ObjectProvider<LifecycleBoundSubscription> {
    public static LifecycleBoundSubscription create(LifecycleOwner lifecycleOwner, SoundStraightAheadSetting soundStraighAheadSetting, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideSubscription(lifecycleOwner, soundStraighAheadSetting, themeViewModel));
    }
}

/*
 * Dagger provider helper that builds LimitsWarnings from a lifecycle owner, a speed limit item and
 * a theme view model through ProviderHelper, failing on a null result.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

public final class LimitsWarningsFactory implements Provider2<LimitsWarnings> {
    public static LimitsWarnings provide(LifecycleOwner context, SpeedLimitFerryRoadItem speedLimitItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ProviderHelper.createLimitsWarnings(context, speedLimitItem, themeViewModel));
    }
}

/*
 * Provider method that builds a MaxSpeedVolumeSetting through ComponentFactory5 and, via Dagger's
 * check, throws if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SettingsProviderAdapter implements Provider2<MaxSpeedVolumeSetting> {
    public static MaxSpeedVolumeSetting provide(PreferenceStore4 bundle2, ResourceAccessor resourceProvider) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createMaxSpeedVolumeSetting(bundle2, resourceProvider));
    }
}

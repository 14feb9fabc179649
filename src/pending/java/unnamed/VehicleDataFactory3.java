/*
 * Dagger-style factory whose static create builds the preference through ComponentFactory5 and,
 * through checkNotNullFromProvides, throws instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class VehicleDataFactory3 implements ObjectProvider<SoundNavigationFirstOnlyPreference> {
    public static SoundNavigationFirstOnlyPreference create(PreferenceStore4 sharedPreferences, ResourceAccessor resources) {
        SoundNavigationFirstOnlyPreference provided = ComponentFactory5.createPreference(sharedPreferences, resources);
        return Preconditions.checkNotNullFromProvides(provided);
    }
}

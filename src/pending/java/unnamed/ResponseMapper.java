package unnamed;

import dagger.internal.Preconditions;

public final class ResponseMapper implements ObjectProvider<AutoRadarOption> {

    public static AutoRadarOption map(
            PreferenceStore4 preferenceStore
    ) {
        // Static, with no instance state; the created option is wrapped by Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createAutoRadarOption(preferenceStore));
    }

}

package unnamed;

import dagger.internal.Preconditions;

public final class TrackProvider implements Provider2<OptInOutSettings> {
    public static OptInOutSettings get(PreferenceStore4 preferenceStore4) {
        // The factory result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createOptInOutSettings(preferenceStore4));
    }
}

package unnamed;

public final class TrackProvider implements Provider2<OptInOutSettings> {
    public static OptInOutSettings get(PreferenceStore4 preferenceStore4) {
        // The factory result passes through Providers.requireProvided before it is returned.
        return Providers.requireProvided(FeatureFactory.createOptInOutSettings(preferenceStore4));
    }
}

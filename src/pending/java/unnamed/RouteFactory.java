package unnamed;

public final class RouteFactory implements ObjectProvider<SoundCornersPreference> {
    public static SoundCornersPreference fromRouteResult(final PreferenceStore4 preferenceStore, final ResourceAccessor context) {
        return Providers.wrap(
                ComponentFactory5.createSoundCornersPreference(
                        preferenceStore, context
                )
        );
    }
}

package unnamed;

public final class GoogleAdTargetingSettingFactory implements ObjectProvider<GoogleAdTargetingSetting> {

    /**
     * Builds the setting through ComponentFactory5 with optInSync and passes it through
     * Providers.checkNotNull.
     */
    public static GoogleAdTargetingSetting provide(final PreferenceStore4 preferenceStore, final ResourceAccessor resourceAccessor, final GoogleOptInSync optInSync) {
        return Providers.checkNotNull(ComponentFactory5.createGoogleAdTargetingSetting(preferenceStore, resourceAccessor, optInSync));
    }
}

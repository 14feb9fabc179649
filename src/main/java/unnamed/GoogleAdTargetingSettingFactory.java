package unnamed;

import dagger.internal.Preconditions;

public final class GoogleAdTargetingSettingFactory implements ObjectProvider<GoogleAdTargetingSetting> {

    /**
     * Builds the setting through ComponentFactory5 with optInSync and passes it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static GoogleAdTargetingSetting provide(final PreferenceStore4 preferenceStore, final ResourceAccessor resourceAccessor, final GoogleOptInSync optInSync) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createGoogleAdTargetingSetting(preferenceStore, resourceAccessor, optInSync));
    }
}

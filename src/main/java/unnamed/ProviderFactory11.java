package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory11 implements ObjectProvider<ExternalAnalyticsSetting> {
    /**
     * Construction is delegated to ComponentFactory5, and the result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ExternalAnalyticsSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resources, AnalyticsOptInController optInController) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createExternalAnalyticsSetting(preferenceStore, resources, optInController));
    }
}

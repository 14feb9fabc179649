package unnamed;

public final class ProviderFactory11 implements ObjectProvider<ExternalAnalyticsSetting> {
    /**
     * Construction is delegated to ComponentFactory5, and the result passes through
     * Providers.provide.
     */
    public static ExternalAnalyticsSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resources, AnalyticsOptInController optInController) {
        return Providers.provide(ComponentFactory5.createExternalAnalyticsSetting(preferenceStore, resources, optInController));
    }
}

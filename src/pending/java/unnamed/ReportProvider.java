package unnamed;

public final class ReportProvider implements ObjectProvider<DslAdapter2> {
    /**
     * Creates a new adapter on every call and passes it to Providers.of.
     */
    public static DslAdapter2 provide(final LifecycleOwner lifecycleOwner, final OptInOutExternalAnalyticsItem optInOutExternalAnalyticsItem, final ThemeViewModel themeViewModel) {
        return Providers.of(ComponentFactory3.createDslAdapter(lifecycleOwner, optInOutExternalAnalyticsItem, themeViewModel));
    }
}

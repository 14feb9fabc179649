package unnamed;

/**
 * Builds the handler through ViewModelFactories2 from the three inputs, wrapped by Providers.
 */
public final class DefaultSessionHandlerProvider implements ObjectProvider<DefaultSessionHandler> {
    public static DefaultSessionHandler create(LifecycleOwner lifecycleOwner, SpeedRoadOverallItem speedRoadOverallItem, ThemeViewModel themeViewModel) {
        return Providers.wrap(ViewModelFactories2.createDefaultSessionHandler(lifecycleOwner, speedRoadOverallItem, themeViewModel));
    }
}

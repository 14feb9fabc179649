package unnamed;

public final class PoiSettingsItemProvider implements ObjectProvider<PoiSettingsItem> {
    /**
     * Builds a new item on every call from the four given dependencies and returns it through
     * Providers.wrap.
     */
    public static PoiSettingsItem provide(DependencyHolder poiDetailsAccessor, ResourceAccessor stringResourceProvider, NavigationActions settingsAccessor, ProviderRegistry extensionLicenseProvider) {
        return Providers.wrap(Builder.createPoiSettingsItem(poiDetailsAccessor, stringResourceProvider, settingsAccessor, extensionLicenseProvider));
    }
}

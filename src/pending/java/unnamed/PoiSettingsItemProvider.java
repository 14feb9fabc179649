package unnamed;

import dagger.internal.Preconditions;

public final class PoiSettingsItemProvider implements ObjectProvider<PoiSettingsItem> {
    /**
     * Builds a new item on every call from the four given dependencies and returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static PoiSettingsItem provide(DependencyHolder poiDetailsAccessor, ResourceAccessor stringResourceProvider, NavigationActions settingsAccessor, ProviderRegistry extensionLicenseProvider) {
        return Preconditions.checkNotNullFromProvides(Builder.createPoiSettingsItem(poiDetailsAccessor, stringResourceProvider, settingsAccessor, extensionLicenseProvider));
    }
}

package unnamed;

import dagger.internal.Preconditions;

public final class SectionPresenterFactory implements ObjectProvider<SectionPresenter> {
    public static SectionPresenter create(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, SettingItemHost settingItemHost, NavigationActions navigationActions, SettingsObservable settingsObservable) {
        // Each call builds a new presenter through the module and returns it passed through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideSectionPresenter(providerRegistry, resourceAccessor, settingItemHost, navigationActions, settingsObservable));
    }
}

/*
 * Creates NavigationSettingsItem view models from the injected setting, NavigationActions and
 * ResourceAccessor plus the inherited viewModel field; any other requested class is rejected.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory32 extends AbstractViewModelFactory {
    public final Auto3dSwitchSetting repository;
    public final NavigationActions settings;
    public final ResourceAccessor resources;

    public ViewModelFactory32(ProviderRegistry providerRegistry, Auto3dSwitchSetting autoNavigationSetting, NavigationActions navigationSettings, ResourceAccessor resourceAccessor) {
        super(providerRegistry);
        this.repository = autoNavigationSetting;
        this.settings = navigationSettings;
        this.resources = resourceAccessor;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts NavigationSettingsItem or any supertype of it, such as
        // ViewModel itself; anything else throws IllegalArgumentException.
        if (cls.isAssignableFrom(NavigationSettingsItem.class)) {
            return (T) new NavigationSettingsItem(this.resources, this.repository, this.viewModel, this.settings);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}

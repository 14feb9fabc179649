/*
 * ViewModel factory that builds the auto-rotate setting row from the navigation actions, the
 * resources, the setting and the inherited viewModel field. Any other requested class is refused
 * with an IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class NavigationViewModelFactory2 extends AbstractViewModelFactory {
    public final NavigationActions navigator;
    public final ResourceAccessor resources;
    public final AutoRotateToDirectionSetting settingsRepository;

    public NavigationViewModelFactory2(ProviderRegistry ProviderRegistry, NavigationActions NavigationActions, ResourceAccessor ResourceAccessor, AutoRotateToDirectionSetting autoRotateToDirectionSetting) {
        super(ProviderRegistry);
        this.navigator = NavigationActions;
        this.resources = ResourceAccessor;
        this.settingsRepository = autoRotateToDirectionSetting;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also accepts supertypes of AutoRotateSetting, so a request for a
        // broader class that it extends still yields an AutoRotateSetting.
        if (cls.isAssignableFrom(AutoRotateSetting.class)) {
            return (T) new AutoRotateSetting(this.resources, this.settingsRepository, this.viewModel, this.navigator);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}

/*
 * ViewModel factory that builds only MapScale2DThirdItem, from the resources, an item collection,
 * the navigation actions and the inherited viewModel field. Other classes get an
 * IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class SettingsViewModelFactory8 extends AbstractViewModelFactory {
    public final ResourceAccessor resources;
    public final NavigationActions settingsRepository;
    public final ItemCollection navigator;

    public SettingsViewModelFactory8(ProviderRegistry ProviderRegistry, ResourceAccessor ResourceAccessor, NavigationActions NavigationActions, ItemCollection mapScale2DSetting) {
        super(ProviderRegistry);
        this.resources = ResourceAccessor;
        this.settingsRepository = NavigationActions;
        this.navigator = mapScale2DSetting;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        if (cls.isAssignableFrom(MapScale2DThirdItem.class)) {
            // The constructor order is: resources, the item collection held in navigator, the
            // inherited viewModel, then the navigation actions held in settingsRepository.
            return (T) new MapScale2DThirdItem(this.resources, this.navigator, this.viewModel, this.settingsRepository);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}

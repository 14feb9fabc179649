/*
 * Factory that builds only the POI settings item view model, from the stored repository and
 * provider, and rejects any other requested class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class PoiViewModelFactory2 extends AbstractViewModelFactory {
    public final NavigationActions provider;
    public final ResourceAccessor repository;

    /**
     * The registry goes to the superclass, while provider and repository are kept for create.
     */
    public PoiViewModelFactory2(ProviderRegistry context, NavigationActions provider, ResourceAccessor repository) {
        super(context);
        this.provider = provider;
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> c) {
        // True only for PoiSettingsItem or a supertype of it; any other class throws
        // IllegalArgumentException.
        if (c.isAssignableFrom(PoiSettingsItem.class)) {
            return (T) new PoiSettingsItem(this.repository, viewModel, this.provider);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}

/*
 * Builds the licence row's view model from the source, navigation actions and resources given at
 * construction.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class CloudLicensesViewModelFactory extends AbstractViewModelFactory {
    public final CloudLicensesSource source;
    public final NavigationActions settings;
    public final ResourceAccessor resources;

    public CloudLicensesViewModelFactory(ProviderRegistry providerRegistry, CloudLicensesSource cloudLicensesSource, NavigationActions navigationActions, ResourceAccessor resourceAccessor) {
        super(providerRegistry);
        this.source = cloudLicensesSource;
        this.settings = navigationActions;
        this.resources = resourceAccessor;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Because of isAssignableFrom, CloudLicensesItem or any supertype of it is accepted. Any
        // other class throws.
        if (cls.isAssignableFrom(CloudLicensesItem.class)) {
            // The arguments follow CloudLicensesItem's constructor order: resources, source,
            // registry, actions. The inherited viewModel field fills the registry parameter.
            return (T) new CloudLicensesItem(this.resources, this.source, this.viewModel, this.settings);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}

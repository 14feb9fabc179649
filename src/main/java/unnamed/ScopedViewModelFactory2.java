/*
 * View model factory that can build only SoundsWhileCallingItem. It wires the item with the three
 * collaborators given to the constructor plus the inherited viewModel field.
 */
package unnamed;

public class ScopedViewModelFactory2 extends AbstractViewModelFactory {

    public final NavigationActions repository;

    public final ResourceAccessor dataSource;

    public final SoundsWhileCallingOption navigator;

    public ScopedViewModelFactory2(ProviderRegistry providerRegistry, NavigationActions navigationActions, ResourceAccessor resourceAccessor, SoundsWhileCallingOption soundsWhileCallingOption) {
        super(providerRegistry);
        this.repository = navigationActions;
        this.dataSource = resourceAccessor;
        this.navigator = soundsWhileCallingOption;
    }

    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(final Class<T> scopedViewModel) {
        // isAssignableFrom accepts SoundsWhileCallingItem itself or any of its supertypes, so
        // asking for such a supertype still yields a SoundsWhileCallingItem.
        if (scopedViewModel.isAssignableFrom(SoundsWhileCallingItem.class)) {
            return (T) new SoundsWhileCallingItem(navigator, dataSource, this.viewModel, repository);
        }
        // Every other requested class fails here instead of returning null.
        throw new IllegalArgumentException("Wrong ViewModel");
    }

}

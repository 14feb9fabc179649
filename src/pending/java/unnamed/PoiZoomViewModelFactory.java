/*
 * View model factory that builds only PoiZoomItem, passing repository, dispatcher, the inherited
 * owner and navigator in that order; any other class gets IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class PoiZoomViewModelFactory extends AbstractViewModelFactory {
    public final NavigationActions navigator;
    public final ResourceAccessor repository;
    public final AutoZoomPoiWarnerSetting dispatcher;

    public PoiZoomViewModelFactory(ProviderRegistry owner,
                             NavigationActions navigator,
                             ResourceAccessor repository,
                             AutoZoomPoiWarnerSetting dispatcher) {
        super(owner);

        this.navigator = navigator;
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A request for any supertype of PoiZoomItem, such as ViewModel, also passes this check.
        if (!modelClass.isAssignableFrom(PoiZoomItem.class)) {
            throw new IllegalArgumentException("Wrong view model");
        }
        return (T) new PoiZoomItem(repository, dispatcher, owner, navigator);
    }
}

/*
 * ViewModel factory that builds only TrackingSettingsItem, passing the repository, the viewModel
 * field inherited from the base factory, and the page size.
 */
package unnamed;

public class ViewModelFactory2 extends AbstractViewModelFactory {
    public final ResourceAccessor repository;
    public final int pageSize;

    public ViewModelFactory2(ProviderRegistry registry, ResourceAccessor repository, int pageSize) {
        super(registry);
        this.repository = repository;
        this.pageSize = pageSize;
    }

    @Override
    public <ViewModel extends androidx.lifecycle.ViewModel> ViewModel create(Class<ViewModel> modelClass) {
        // Accepts any requested class that TrackingSettingsItem is assignable to, including its
        // supertypes.
        if (modelClass.isAssignableFrom(TrackingSettingsItem.class)) {
            //noinspection unchecked
            return (ViewModel) new TrackingSettingsItem(repository, viewModel, pageSize);
        }
        // Any other class, including unrelated ViewModel subclasses, fails with
        // IllegalArgumentException.
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}

/*
 * Creates only Params view models, built from the repository, data source and scope passed in plus
 * a viewModel value from the superclass. A class that Params cannot be assigned to is rejected
 * with IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class UrrViewModelFactory extends AbstractViewModelFactory {
    public final ResourceAccessor repository;
    public final ItemCollection dataSource;
    public final NavigationActions scope;

    public UrrViewModelFactory(
            ResourceAccessor repository,
            ItemCollection dataSource,
            ProviderRegistry vm,
            NavigationActions scope
    ) {
        super(vm);
        this.repository = repository;
        this.dataSource = dataSource;
        this.scope = scope;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> c) {
        // Params itself or any supertype of it passes this check.
        if (c.isAssignableFrom(Params.class)) {
            return (T)new Params(repository, dataSource, viewModel, scope);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}

/*
 * Builds OptInOutItem view models only, from the accessor, navigation actions and id given at
 * construction plus a viewModel value taken from the superclass.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class IlyViewModelFactory extends AbstractViewModelFactory {
    public final NavigationActions owner;
    public final ResourceAccessor viewModelSource;
    public final int ownerId;

    public IlyViewModelFactory(
            ProviderRegistry vm,
            NavigationActions owner,
            ResourceAccessor viewModelSource,
            int ownerId
    ) {
        super(vm);
        this.owner = owner;
        this.viewModelSource = viewModelSource;
        this.ownerId = ownerId;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> c) {
        // Passes for OptInOutItem or any supertype of it. Every other class reaches the exception.
        if (c.isAssignableFrom(OptInOutItem.class)) {
            return (T)new OptInOutItem(this.viewModelSource, viewModel, owner, ownerId);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}

/*
 * Builds FactoryViewModel from the resource accessor, navigation actions, model and payload held
 * by BaseModelViewModel, and rejects other classes with IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory43 extends BaseModelViewModel<ViewModelPayload> {
    public ViewModelFactory43(ProviderRegistry registry, ResourceAccessor resourceProvider, NavigationActions repository, ViewModelPayload viewModel) {
        super(registry, resourceProvider, repository, viewModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T createViewModel(Class<T> cls) {
        // Matches FactoryViewModel itself or any supertype such as ViewModel; a subclass request
        // fails.
        if (cls.isAssignableFrom(FactoryViewModel.class)) {
            return (T) new FactoryViewModel(this.resourceProvider, this.repository, this.model, this.viewModel);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}

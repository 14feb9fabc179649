/*
 * Factory that builds only FetchOptions view models, wiring in dependencies kept by its base
 * class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory35 extends BaseModelViewModel<GpsCoordsPreference> {

	public ViewModelFactory35 (ProviderRegistry registry, ResourceAccessor resourceAccessor,
			NavigationActions navActions, GpsCoordsPreference rangeManager) {
		super(registry, resourceAccessor, navActions, rangeManager);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ViewModel> T create(Class<T> mt) {
		// Matches FetchOptions or any supertype such as ViewModel; every other requested class
		// throws IllegalArgumentException.
		if (mt.isAssignableFrom(FetchOptions.class)) {
			return (T) new FetchOptions(resourceProvider, repository, model, viewModel);
		}
		throw new IllegalArgumentException("Wrong ViewModel");
	}

}

/*
 * Builds a CompensateDeviationItem view model from the repository, mapper, settings and mode
 * passed to the constructor, together with the superclass's viewModel field; any class that does
 * not match raises IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ModelFactory5 extends AbstractViewModelFactory {
    public final GpsLatencyCompensationPreference mapper;
    public final NavigationActions settings;
    public final ResourceAccessor repository;
    public final int mode;

    public ModelFactory5(ProviderRegistry viewModel, ResourceAccessor repository,
                         NavigationActions settings, GpsLatencyCompensationPreference mapper,
                         int mode) {
        super(viewModel);
        this.repository = repository;
        this.settings = settings;
        this.mapper = mapper;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts CompensateDeviationItem itself or any of its supertypes, so
        // asking for such a supertype also yields a new CompensateDeviationItem.
        if (cls.isAssignableFrom(CompensateDeviationItem.class)) {
            return (T) new CompensateDeviationItem(this.repository, this.mapper, this.viewModel, this.settings, this.mode);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}

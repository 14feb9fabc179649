/*
 * Factory that builds only one view model type, passing the inherited resources and setting to its
 * constructor. Every other requested class is rejected.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * This class has the factory for the creation of
 * OptInOutExternalAnalyticsItem class object.
 */
public class CloudControlViewModelFactory extends BaseModelViewModel<ExternalAnalyticsSetting> {

    public CloudControlViewModelFactory(final ProviderRegistry schedulers,
                                        final ResourceAccessor resourceProvider,
                                        final NavigationActions listener,
                                        final ExternalAnalyticsSetting setting) {
        super(schedulers, resourceProvider, listener, setting);
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        // isAssignableFrom also accepts a requested supertype of the item class, not only the
        // class itself; anything else throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(OptInOutExternalAnalyticsItem.class)) {
            return (T) new OptInOutExternalAnalyticsItem(resourceProvider, repository, model, setting);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}

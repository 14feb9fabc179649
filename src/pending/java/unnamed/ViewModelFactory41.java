package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Factory class for creating {@link FirebaseAnalyticsOptInItem} instances.
 */
public class ViewModelFactory41 extends BaseModelViewModel<FirebaseAnalyticsSetting> {

    /**
     * Constructs a new factory for {@link FirebaseAnalyticsOptInItem} instances.
     *
     * @param lruObjectPool the provider registry
     * @param resourceProvider the resource accessor
     * @param repository the navigation actions
     * @param model the Firebase analytics setting model
     */
    public ViewModelFactory41(
            ProviderRegistry lruObjectPool,
            ResourceAccessor resourceProvider,
            NavigationActions repository,
            FirebaseAnalyticsSetting model
    ) {
        super(lruObjectPool, resourceProvider, repository, model);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also matches supertypes of FirebaseAnalyticsOptInItem. Every matching
        // call builds a new instance.
        if (modelClass.isAssignableFrom(FirebaseAnalyticsOptInItem.class)) {
            // The unchecked cast holds because the check above proves the instance is assignable
            // to T.
            return (T) new FirebaseAnalyticsOptInItem(
                    resourceProvider,
                    repository,
                    model,
                    settings
            );
        }

        // Any other class is rejected rather than answered with null.
        throw new IllegalArgumentException("Wrong view model");
    }
}

/*
 * Builds CloudFavoritesEntry view models from dependencies fixed at construction. The registry
 * goes to the base constructor, and create passes every stored value plus the inherited viewModel
 * field into the entry. Any other class is rejected.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class PlanViewModelFactory2 extends AbstractViewModelFactory {
    public final NavigationActions planRepository;
    public final ResourceAccessor planSource;
    public final CloudControlPresenter planParams;
    public final CloudFavoritesSetting planSettings;
    public final int planMode;

    public PlanViewModelFactory2(ProviderRegistry viewModel,
                                NavigationActions planRepository,
                                ResourceAccessor planSource,
                                CloudControlPresenter planParams,
                                CloudFavoritesSetting planSettings,
                                int planMode) {
        super(viewModel);
        this.planRepository = planRepository;
        this.planSource = planSource;
        this.planParams = planParams;
        this.planSettings = planSettings;
        this.planMode = planMode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matches when modelClass is CloudFavoritesEntry or a supertype of it, so the unchecked
        // cast holds; every other class reaches the IllegalArgumentException.
        if (modelClass.isAssignableFrom(CloudFavoritesEntry.class))
            return (T) new CloudFavoritesEntry(planSettings, planParams, planSource, viewModel, planRepository, planMode);

        throw new IllegalArgumentException("Wrong ViewModel");
    }

}

/*
 * Builds the account-removal item model from dependencies captured at construction. Only
 * RemoveMapCloudAccountItem or one of its supertypes can be requested; anything else throws.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class RemoveAccountViewModelFactory extends AbstractViewModelFactory {
    public final NavigationActions navigationActions;
    public final ResourceAccessor resourceAccessor;
    public final CloudControlPresenter cloudControlPresenter;
    public final ApiConfig2 apiConfig;
    public final MapCloudSession accountStore;
    /**
     * Passed unchanged to each created item; the factory does no arithmetic with it.
     */
    public final int positionOffset;

    public RemoveAccountViewModelFactory(ProviderRegistry viewModel,
                                         NavigationActions navigationActions,
                                         ResourceAccessor resourceAccessor,
                                         CloudControlPresenter cloudControlPresenter,
                                         ApiConfig2 apiConfig,
                                         MapCloudSession accountStore,
                                         int positionOffset) {
        // The ProviderRegistry goes to the base class, whose viewModel field create() later hands
        // to each item.
        super(viewModel);
        this.navigationActions = navigationActions;
        this.resourceAccessor = resourceAccessor;
        this.cloudControlPresenter = cloudControlPresenter;
        this.apiConfig = apiConfig;
        this.accountStore = accountStore;
        this.positionOffset = positionOffset;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts the item class and any supertype of it, such as
        // ViewModel.class, so those requests also get a RemoveMapCloudAccountItem; the unchecked
        // cast depends on this check.
        if (modelClass.isAssignableFrom(RemoveMapCloudAccountItem.class))
            return (T) new RemoveMapCloudAccountItem(apiConfig, cloudControlPresenter, resourceAccessor, viewModel, navigationActions, accountStore, positionOffset);

        throw new IllegalArgumentException("Wrong ViewModel");
    }

}

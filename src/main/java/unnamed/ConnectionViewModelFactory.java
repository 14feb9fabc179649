/*
 * Builds NavigateDuringSleepSettingsItem view models from the collaborators and mode stored at
 * construction, plus the inherited viewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ConnectionViewModelFactory extends AbstractViewModelFactory {

    public final ResourceAccessor navigator;
    public final NavigationActions dataSource;
    public final NavigateSettingsPreference resolver;
    public final int mode;

    public ConnectionViewModelFactory(ProviderRegistry registry, ResourceAccessor navigator, NavigationActions dataSource,NavigateSettingsPreference resolver, int mode) {
        super(registry);
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.resolver = resolver;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> paramClass) {
        // isAssignableFrom accepts the item class itself or any supertype, such as
        // ViewModel.class; any other class, even another ViewModel, throws
        // IllegalArgumentException.
        if (!paramClass.isAssignableFrom(NavigateDuringSleepSettingsItem.class)) {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
        // The argument order differs from the constructor's: resolver comes before the inherited
        // viewModel, and dataSource after it.
        return (T) new NavigateDuringSleepSettingsItem(navigator, resolver, viewModel, dataSource, mode);
    }

}

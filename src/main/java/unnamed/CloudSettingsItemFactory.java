/*
 * Creates CloudSettingsItem view models, keeping the navigation, resource, presenter and
 * cloud-preference dependencies plus a mode integer from construction and passing them, with the
 * inherited viewModel value, to each new item.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class CloudSettingsItemFactory extends AbstractViewModelFactory {
    public final NavigationActions repository;
    public final ResourceAccessor sessionInfo;
    public final CloudControlPresenter navigator;
    public final MapCloudSettingsPreference router;
    public final int mode;

    public CloudSettingsItemFactory(ProviderRegistry appSchedulers, NavigationActions navigationRepository, ResourceAccessor presentation, CloudControlPresenter flowManager, MapCloudSettingsPreference config, int mode) {
        super(appSchedulers);
        this.repository = navigationRepository;
        this.sessionInfo = presentation;
        this.navigator = flowManager;
        this.router = config;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> viewModel) {
        // isAssignableFrom accepts CloudSettingsItem or any of its supertypes and rejects every
        // other class, so the returned item is always an instance of the requested type.
        if (!viewModel.isAssignableFrom(CloudSettingsItem.class)) {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
        return (T) new CloudSettingsItem(this.router, this.navigator, this.sessionInfo, this.viewModel, this.repository, this.mode);
    }
}

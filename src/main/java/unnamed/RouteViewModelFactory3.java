/*
 * Builds SoundVoiceSetting view models from the resources, the navigation actions, the
 * DecodedResult setting and the viewModel field inherited from AbstractViewModelFactory, which the
 * constructor's first argument fills.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class RouteViewModelFactory3 extends AbstractViewModelFactory {
    public final ResourceAccessor resources;
    public final NavigationActions navigationActions;
    public final DecodedResult secondMessageSetting;

    public RouteViewModelFactory3(ProviderRegistry viewModel,
                                  ResourceAccessor resources,
                                  NavigationActions navigationActions,
                                  DecodedResult secondMessageSetting) {
        super(viewModel);
        this.resources = resources;
        this.navigationActions = navigationActions;
        this.secondMessageSetting = secondMessageSetting;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom serves a request for SoundVoiceSetting or any of its supertypes; any
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SoundVoiceSetting.class))
            return (T) new SoundVoiceSetting(resources, navigationActions, secondMessageSetting, viewModel);

        throw new IllegalArgumentException("Wrong ViewModel");
    }

}

/*
 * Factory that builds MinimalVolumeSetting from the stored preference repository, presenter,
 * resources, navigator and level, together with a viewModel value that is not declared in this
 * class. Requests for any other class throw.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class RouteViewModelFactory7 extends AbstractViewModelFactory
{
    public final SoundVolumeMinSpeedPreference repository;
    public final NavigationActions settingsNavigator;
    public final ResourceAccessor resourceProvider;
    public final SoundControlPresenter scheduler;
    public final int level;

    public RouteViewModelFactory7(ProviderRegistry appSchedulers,
                                  SoundVolumeMinSpeedPreference repository,
                                  SoundControlPresenter scheduler,
                                  NavigationActions settingsNavigator,
                                  ResourceAccessor resourceProvider,int level) {
      super(appSchedulers);
      this.repository = repository;
      this.settingsNavigator = settingsNavigator;
      this.resourceProvider = resourceProvider;
      this.scheduler = scheduler;
      this.level = level;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom succeeds for MinimalVolumeSetting or any supertype of it, such as
        // ViewModel, which makes the unchecked cast valid; a subclass of it is rejected.
        if (modelClass.isAssignableFrom(MinimalVolumeSetting.class)) {
            return (T)new MinimalVolumeSetting(repository,scheduler,resourceProvider,viewModel,settingsNavigator,level);
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }
}

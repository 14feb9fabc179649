/*
 * Builds MaxVolumeSetting view models from dependencies fixed at construction. The registry goes
 * to the base constructor, and create passes every stored value plus the inherited viewModel
 * field, in its own order, into the new object. Any other class is rejected.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class RouteViewModelFactory5 extends AbstractViewModelFactory {

    public final MaxSpeedVolumeSetting routeRepository;
    public final NavigationActions routeSource;
    public final ResourceAccessor routeParams;
    public final SoundControlPresenter routeSettings;
    public final int routeMode;

    /**
     * The parameter order differs from the field order, so callers must pass settings before
     * source and params.
     */
    public RouteViewModelFactory5(ProviderRegistry viewModel,
                            MaxSpeedVolumeSetting routeRepository,
                            SoundControlPresenter routeSettings,
                            NavigationActions routeSource,
                            ResourceAccessor routeParams,
                            int routeMode) {

        super(viewModel);
        this.routeRepository = routeRepository;
        this.routeSource = routeSource;
        this.routeParams = routeParams;
        this.routeSettings = routeSettings;
        this.routeMode = routeMode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matches when modelClass is MaxVolumeSetting or a supertype of it, so the unchecked cast
        // holds; every other class reaches the IllegalArgumentException.
        if (modelClass.isAssignableFrom(MaxVolumeSetting.class))
            return (T) new MaxVolumeSetting(routeRepository, routeSettings, routeParams, viewModel, routeSource, routeMode);

        throw new IllegalArgumentException("Wrong ViewModel");
    }
}

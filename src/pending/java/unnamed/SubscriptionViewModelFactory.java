/*
 * Builds view models on request: createViewModel returns a new ScaleBeforeManeuverItem and throws
 * IllegalArgumentException for other classes, while the scheduler registry only reaches the
 * ViewModelBase constructor.
 */
package unnamed;

public class SubscriptionViewModelFactory extends ViewModelBase {
    public final SettingsObservable provider;
    public final ResourceAccessor resources;
    public final NavigationActions settings;

    public SubscriptionViewModelFactory(ProviderRegistry schedulers,
      NavigationActions settings,
                                        ResourceAccessor resources,
      SettingsObservable provider) {
        super(schedulers);
        this.settings = settings;
        this.resources = resources;
        this.provider = provider;
    }

    @Override
    public <T extends Pep> T createViewModel(Class<T> modelClass) {
        // isAssignableFrom accepts ScaleBeforeManeuverItem or any supertype of it, so asking for a
        // supertype also yields this item.
        if (modelClass.isAssignableFrom(ScaleBeforeManeuverItem.class)) {
            return (T) new ScaleBeforeManeuverItem(resources, provider, viewModel, settings);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}

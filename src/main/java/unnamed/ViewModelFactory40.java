package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * MapCloudSettingsItem factory
 */
public class ViewModelFactory40 extends AbstractViewModelFactory {

    /**
     * Fields are public and final, set once in the constructor.
     */
    public final NavigationActions actions;
    public final ResourceAccessor settings;
    public final CloudControlPresenter syncLogic;
    public final int routeIndex;
    public final MapCloudSession routeMode;

    /**
     * Arg constructor
     *
     * @param creator Creator interface
     * @param factory navigation actions
     * @param savedSettings {@link  ResourceAccessor} saved settings
     * @param logic {@link CloudControlPresenter} common map cloud logic
     * @param routeIndex Route index
     * @param mode Route mode
     */
    public ViewModelFactory40(ProviderRegistry creator,
                              NavigationActions factory,
                              ResourceAccessor savedSettings,
                              CloudControlPresenter logic,
                              int routeIndex, MapCloudSession mode) {
        super(creator);
        this.actions = factory;
        this.settings = savedSettings;
        this.syncLogic = logic;
        // Building this factory replaces the presenter's listener with these actions, so the most
        // recently built factory's actions receive presenter callbacks.
        syncLogic.setListener(actions);
        this.routeIndex = routeIndex;
        this.routeMode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This accepts MapCloudSettingsItem or any supertype of it, which is why the unchecked
        // cast to T holds. Every other class throws.
        if (modelClass.isAssignableFrom(MapCloudSettingsItem.class)) {
            return (T) new MapCloudSettingsItem(syncLogic,
                    settings, viewModel, actions, this.routeMode, this.routeIndex);
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }
}

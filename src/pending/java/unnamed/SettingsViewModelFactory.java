package unnamed;

import androidx.lifecycle.ViewModel;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public class SettingsViewModelFactory extends AbstractViewModelFactory {
    public final NavigationActions settingsNavigator;
    public final ResourceAccessor resourceProvider;

    public SettingsViewModelFactory(ProviderRegistry schedulers, NavigationActions settingsNavigator, ResourceAccessor resourceProvider) {
        super(schedulers);
        this.settingsNavigator = settingsNavigator;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only MapScaleSetting or one of its supertypes is accepted. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(MapScaleSetting.class)) {
            return (T) (new MapScaleSetting(this.resourceProvider, this.viewModel, this.settingsNavigator));
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }

    public static SettingsViewModel provide(SettingsActivity settingsActivity, SettingsDependencies dependencies) {
        // The created view model is checked for null before it is returned.
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel10(settingsActivity, dependencies));
    }
}

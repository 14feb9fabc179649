/*
 * View model factory that can only make SpeedLimitRepeatOption, passing it the base class's
 * resources, repository, model and navigation plus the speed limit warning setting.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class SpeedLimitRepeatOptionFactory extends BaseModelViewModel<SpeedLimitRepeatRepository> {

    public final SoundSpeedLimitWarningSetting dependencies;

    public SpeedLimitRepeatOptionFactory(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, NavigationActions navigation, SpeedLimitRepeatRepository repository, SoundSpeedLimitWarningSetting dependencies) {
        super(providerRegistry, resourceAccessor, navigation, repository);
        this.dependencies = dependencies;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts SpeedLimitRepeatOption or any supertype, such as ViewModel; any
        // other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(SpeedLimitRepeatOption.class)) {
            throw new IllegalArgumentException("Wrong view model");
        }

        //noinspection unchecked
        return (T) new SpeedLimitRepeatOption(resourceProvider, repository, model, dependencies, navigation);
    }
}

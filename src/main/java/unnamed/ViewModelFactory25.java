/*
 * Factory that builds an IgnoreGpsDeviationsSetting from the resource accessor, location data,
 * navigation actions and mode given at construction, plus the inherited viewModel field; it
 * refuses every other requested class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory25 extends AbstractViewModelFactory {
    public final NavigationActions config;
    public final LocationData callback;
    public final ResourceAccessor source;
    public final int mode;

    public ViewModelFactory25(ProviderRegistry vm, ResourceAccessor source, NavigationActions config, LocationData callback, int mode) {
        super(vm);
        this.source = source;
        this.config = config;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also lets through a requested supertype such as ViewModel itself; any
        // class the setting cannot be cast to is rejected.
        if (!modelClass.isAssignableFrom(IgnoreGpsDeviationsSetting.class)) {
            throw new IllegalArgumentException("Wrong ViewModel");
        }

        //noinspection unchecked
        return (T) new IgnoreGpsDeviationsSetting(source, callback, this.viewModel, config, mode);
    }
}

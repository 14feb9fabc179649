/*
 * Factory that answers requests for Settings3 with a new instance, built from its three fields and
 * the inherited viewModel, and rejects every other class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory22 extends AbstractViewModelFactory {
    public ViewModelFactory22(ProviderRegistry vm, ResourceAccessor repository, NavigationActions gpsProvider, DriveScale3DSettingsSlider mapProvider) {
        super(vm);
        this.repository = repository;
        this.gpsProvider = gpsProvider;
        this.mapProvider = mapProvider;
    }

    public final ResourceAccessor repository;
    public final NavigationActions gpsProvider;
    public final DriveScale3DSettingsSlider mapProvider;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts Settings3 itself or any of its supertypes.
        if (modelClass.isAssignableFrom(Settings3.class)) {
            //noinspection unchecked
            return (T) new Settings3(repository, mapProvider, viewModel, gpsProvider);
        }
        // Any class that is neither Settings3 nor a supertype of it ends here.
        throw new IllegalArgumentException("Wrong view model");
    }
}

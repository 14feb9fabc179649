/*
 * Builds only ScanSettings, passing in the stored resources, settings, navigation actions and mode
 * plus the inherited viewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory38 extends AbstractViewModelFactory {

    public final ResourceAccessor resources;
    public final NavigationActions volumeSetting;
    public final RouteOverburdenToAvoidReverseSetting settings;
    public final int mode;

    public ViewModelFactory38(ProviderRegistry vm, ResourceAccessor resources, NavigationActions volumeSetting, RouteOverburdenToAvoidReverseSetting settings, int mode) {
        super(vm);
        this.resources = resources;
        this.volumeSetting = volumeSetting;
        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself returns a
        // ScanSettings; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ScanSettings.class)) {
            return modelClass.cast(new ScanSettings(resources, settings, viewModel, volumeSetting, mode));
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }
}

/*
 * Factory that builds only AutomaticPoiZoomSetting, passing it the four injected dependencies plus
 * the viewModel registry held by the base class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory9 extends AbstractViewModelFactory {

    public final NavigationActions dataSource;
    public final ResourceAccessor navigator;
    public final PoiDriveScaleSetting resources;
    public final AutoZoomPoiWarnerSetting listener;

    public ViewModelFactory9(ProviderRegistry viewModel, NavigationActions dataSource, ResourceAccessor navigator, PoiDriveScaleSetting resources, AutoZoomPoiWarnerSetting listener) {
        super(viewModel);
        this.dataSource = dataSource;
        this.navigator = navigator;
        this.resources = resources;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        // Accepts AutomaticPoiZoomSetting or any supertype such as ViewModel; a subclass or
        // unrelated class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(AutomaticPoiZoomSetting.class)) {
            throw new IllegalArgumentException("Wrong view model");
        }

        // navigator comes before dataSource here, unlike the field order; keep this order matching
        // the AutomaticPoiZoomSetting constructor.
        return (T) new AutomaticPoiZoomSetting(navigator, dataSource, resources, listener, viewModel);
    }
}

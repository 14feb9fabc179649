/*
 * Presenter for the truck length preference whose factory method builds a TruckLengthViewModel
 * from the inherited router, model and callbacks and the resource accessor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory21 extends AbstractPresenter<TruckLengthPreference> {

    public ViewModelFactory21(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, TruckLengthPreference preference, TruckSettingPreference truckSettingPreference) {
        super(providerRegistry, resourceAccessor, preference, truckSettingPreference);
    }

    @Override
    public <T extends ViewModel> T createViewModel(Class<T> cls) {
        // Accepts TruckLengthViewModel or any supertype of it, for example ViewModel. Every
        // other class throws.
        if (cls.isAssignableFrom(TruckLengthViewModel.class)) {
            // The unchecked cast holds because the isAssignableFrom check guarantees that T is a
            // supertype of TruckLengthViewModel.
            return (T) new TruckLengthViewModel(router, model, callbacks, resourceAccessor);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}

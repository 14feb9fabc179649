/*
 * Creates the view model for the favored truck passage setting. create accepts any requested class
 * that TruckPassageViewModel can be assigned to, including ViewModel itself. It builds the model
 * from two string resources read through the inherited router, plus the inherited model, callbacks
 * and preference. The unchecked cast relies on that assignability test, and every other class
 * raises IllegalArgumentException.
 */
package unnamed;

import pl.galnovex.automapa.R;
import androidx.lifecycle.ViewModel;

public class TruckPassageViewModelFactory extends AbstractPresenter<TruckPrivilegedSetting> {
    public TruckPassageViewModelFactory(ProviderRegistry providerRegistry,
                                        ResourceAccessor resourceAccessor,
                                        TruckPrivilegedSetting truckPrivilegedSetting,
                                        TruckSettingPreference truckSettingPreference) {
        super(providerRegistry, resourceAccessor, truckPrivilegedSetting, truckSettingPreference);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(TruckPassageViewModel.class)) {
            return (T) new TruckPassageViewModel(this.router.getString(R.string.settings_vehicle_data_truck_favored_passage),
                    this.router.getString(R.string.settings_vehicle_data_privileged_truck_subtitle),
                    this.model,
                    this.callbacks,
                    this.preference);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}

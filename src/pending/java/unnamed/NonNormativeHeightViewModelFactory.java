/*
 * Creates the view model for the truck's non-normative height setting. It builds a
 * TruckHeightsItem from localized title and subtitle strings plus the inherited model, callbacks
 * and module options.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class NonNormativeHeightViewModelFactory extends AbstractPresenter<ServerResponse> {

    public NonNormativeHeightViewModelFactory(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider,
                                              ServerResponse serverResponse, TruckSettingPreference preferencesDeduction) {
        super(appSchedulers, resourceProvider, serverResponse, preferencesDeduction);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModelBase> T create(Class<T> modelClass) {
        // isAssignableFrom accepts TruckHeightsItem itself or any of its supertypes.
        if (modelClass.isAssignableFrom(TruckHeightsItem.class)) {
            return (T) new TruckHeightsItem (
                    router.getString(R.string.settings_vehicle_data_truck_non_normative_height),
                    router.getString(R.string.settings_vehicle_data_non_normative_heights_subtitle),
                    model,
                    callbacks,
                    moduleOptions
            );
        }
        // Any class that cannot hold a TruckHeightsItem is rejected here.
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}

/*
 * Settings list item for the truck's non-normative heights. Its position is that setting key's
 * ordinal, it reports a count of 4, and a click asks the callback to open the matching settings.
 */
package unnamed;

public class TruckHeightsItem extends BasePresenter<ServerResponse> {
    public TruckHeightsItem(String title, String subtitle, ServerResponse response, TruckSettingPreference store, ProviderRegistry providerRegistry) {
        super(title, subtitle, response, store, providerRegistry);
    }

    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS.ordinal();
    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public void onClick() {
        callback.showNonNormativeHeightsSettings();
    }

}

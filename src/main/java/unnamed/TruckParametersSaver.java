/*
 * Turns a truck-parameter JSON object into stored preferences and then starts a native car-profile
 * setup with the same JSON. Each save method writes one value under a key read from string
 * resources, then notifies the matching setting object. applyJson is the entry point: it parses
 * all six values, calls the six save methods in a fixed order and hands a SetupCarProfileTask to
 * EventBus2. Its onFinished callback is tied to that task's onEnd, not to applyJson returning.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.automapa.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TruckParametersSaver {
    public final AxleLoadSettingsItem axleLoadSettings;
    public final TruckLengthPreference lengthSettings;
    public final PreferenceStore4 sharedPreferences;
    public final ResourceAccessor resourceProvider;
    public final TruckLimitSetting weightSettings;
    public final TruckWidthSetting widthSettings;
    public final TruckHeightSetting2 heightSettings;
    public final TruckSettingPreference isTruckSettings;

    /**
     * Every argument is checked non-null. The fields take shorter names than the parameters, for
     * example truckParametersAxelLoadSettingsUseCase is stored as axleLoadSettings.
     */
    public TruckParametersSaver(PreferenceStore4 sharedPreferences, TruckSettingPreference isTruckSettingsUseCase, AxleLoadSettingsItem truckParametersAxelLoadSettingsUseCase, TruckLengthPreference truckParametersLengthSettingsUseCase, TruckLimitSetting truckParametersWeightSettingsUseCase, TruckWidthSetting truckParametersWidthSettingsUseCase, TruckHeightSetting2 truckParametersHeightSettingsUseCase, ResourceAccessor resourceProvider) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(isTruckSettingsUseCase, "isTruckSettingsUseCase");
        Intrinsics.checkNotNullParameter(truckParametersAxelLoadSettingsUseCase, "truckParametersAxelLoadSettingsUseCase");
        Intrinsics.checkNotNullParameter(truckParametersLengthSettingsUseCase, "truckParametersLengthSettingsUseCase");
        Intrinsics.checkNotNullParameter(truckParametersWeightSettingsUseCase, "truckParametersWeightSettingsUseCase");
        Intrinsics.checkNotNullParameter(truckParametersWidthSettingsUseCase, "truckParametersWidthSettingsUseCase");
        Intrinsics.checkNotNullParameter(truckParametersHeightSettingsUseCase, "truckParametersHeightSettingsUseCase");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.sharedPreferences = sharedPreferences;
        this.isTruckSettings = isTruckSettingsUseCase;
        this.axleLoadSettings = truckParametersAxelLoadSettingsUseCase;
        this.lengthSettings = truckParametersLengthSettingsUseCase;
        this.weightSettings = truckParametersWeightSettingsUseCase;
        this.widthSettings = truckParametersWidthSettingsUseCase;
        this.heightSettings = truckParametersHeightSettingsUseCase;
        this.resourceProvider = resourceProvider;
    }

    public final void saveAxleLoad(VehicleSettings settings) {
        // Numbers are stored as text formatted by DecimalPreference.shortFloatFormat, not as
        // numeric preferences. The write comes before notifyChanged, so anything that reads the
        // preference when notified sees the new value.
        this.sharedPreferences.putValue(this.resourceProvider.getString(R.string.settings_vehicle_data_truck_axle_load_key), DecimalPreference.shortFloatFormat.format(settings.getAxleLoad()));
        this.axleLoadSettings.notifyChanged();
    }

    public final void saveHeight(VehicleSettings settings) {
        this.sharedPreferences.putValue(this.resourceProvider.getString(R.string.settings_vehicle_data_truck_height_key), DecimalPreference.shortFloatFormat.format(settings.getHeight()));
        this.heightSettings.notifyChanged();
    }

    public final void saveWeight(VehicleSettings settings) {
        this.sharedPreferences.putValue(this.resourceProvider.getString(R.string.settings_vehicle_data_truck_total_weight_key), DecimalPreference.shortFloatFormat.format(settings.getWeight()));
        this.weightSettings.notifyChanged();
    }

    public final void saveWidth(VehicleSettings settings) {
        this.sharedPreferences.putValue(this.resourceProvider.getString(R.string.settings_vehicle_data_truck_width_key), DecimalPreference.shortFloatFormat.format(settings.getWidth()));
        this.widthSettings.notifyChanged();
    }

    public final void saveIsTruck(VehicleSettings settings) {
        // The truck flag is stored as the boolean itself, and applyTruckSetting is called here
        // instead of notifyChanged.
        this.sharedPreferences.putValue(this.resourceProvider.getString(R.string.settings_vehicle_data_truck_is_truck_key), settings.isTruck());
        this.isTruckSettings.applyTruckSetting();
    }

    public final void saveLength(VehicleSettings settings) {
        this.sharedPreferences.putValue(this.resourceProvider.getString(R.string.settings_vehicle_data_truck_length_key), DecimalPreference.shortFloatFormat.format(settings.getLength()));
        this.lengthSettings.notifyChanged();
    }

    public final void applyJson(String json, Function0<Unit> onFinished) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(onFinished, "onFinished");
        // Malformed text throws JSONException here. A missing or unconvertible key among the six
        // throws in the getters below. Both cases happen before any save, so a bad JSON leaves
        // every preference unchanged.
        JSONObject jsonObject = new JSONObject(json);
        // The constructor order is truck flag, axle load, weight, length, width, height. It maps
        // the keys bIsTruck, fAxleLoad, fTruckWeight, fTruckLength, fTruckWidth, fTruckHeight.
        VehicleSettings settings = new VehicleSettings(
            jsonObject.getBoolean("bIsTruck"),
            jsonObject.getDouble("fAxleLoad"),
            jsonObject.getDouble("fTruckWeight"),
            jsonObject.getDouble("fTruckLength"),
            jsonObject.getDouble("fTruckWidth"),
            jsonObject.getDouble("fTruckHeight")
        );
        // The truck flag is saved first, then the five dimensions in the order axle load, weight,
        // length, width, height.
        saveIsTruck(settings);
        saveAxleLoad(settings);
        saveWeight(settings);
        saveLength(settings);
        saveWidth(settings);
        saveHeight(settings);
        // The native task gets the original JSON string, not the parsed settings. onFinished runs
        // from the task's onEnd.
        EventBus2.getInstance().execute(new SetupCarProfileTask(json, onFinished));
    }
}

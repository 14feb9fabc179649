package unnamed;

/**
 * Forwards the eight dependencies, in this order, to FeatureFactory.createTruckParametersSaver and
 * returns the result through Providers.wrap.
 */
public final class PipelineFactory implements ObjectProvider<TruckParametersSaver> {

    public static TruckParametersSaver create(PreferenceStore4 preferenceStore, TruckSettingPreference settingsProvider, AxleLoadSettingsItem axleLoadSettingProvider, TruckLengthPreference truckLengthPrefProvider, AxleCountSetting setProfileAxleCountProvider, TruckWidthSetting truckWidthSettingProvider, TruckHeightSetting2 truckHeightSettingProvider, ResourceAccessor resourceAccessor) {
        return Providers.wrap(
                FeatureFactory.createTruckParametersSaver(preferenceStore,
                        settingsProvider,
                        axleLoadSettingProvider,
                        truckLengthPrefProvider,
                        setProfileAxleCountProvider,
                        truckWidthSettingProvider,
                        truckHeightSettingProvider,
                        resourceAccessor));
    }
}

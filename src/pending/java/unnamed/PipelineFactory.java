/*
 * Builds a TruckParametersSaver from preference, resource and truck-dimension settings objects.
 * The static create keeps no state, and checkNotNullFromProvides makes a null result from
 * FeatureFactory fail with a NullPointerException instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Forwards the eight dependencies, in this order, to FeatureFactory.createTruckParametersSaver and
 * returns the result through Preconditions.checkNotNullFromProvides.
 */
public final class PipelineFactory implements ObjectProvider<TruckParametersSaver> {

    public static TruckParametersSaver create(PreferenceStore4 preferenceStore, TruckSettingPreference settingsProvider, AxleLoadSettingsItem axleLoadSettingProvider, TruckLengthPreference truckLengthPrefProvider, AxleCountSetting setProfileAxleCountProvider, TruckWidthSetting truckWidthSettingProvider, TruckHeightSetting2 truckHeightSettingProvider, ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(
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

package pl.galnovex.common.settings;

import android.preference.Preference;

/**
 * Preference keys that the settings screens treat as known. The order has no effect on lookups,
 * and a key listed twice costs only one extra comparison. A new preference needs its key added
 * here, or isKnownKey reports false for it.
 */
public class SettingsKeys {
    // Preference keys recognised by isKnownKey
    public static final String[] keys = new String[]{
            SettingsValues.MainSettings.mainGeneralKey,
            SettingsValues.MainSettings.mainMapKey,
            SettingsValues.MainSettings.mainSoundKey,
            SettingsValues.MainSettings.mainRouteKey,
            SettingsValues.MainSettings.mainGpsKey,
            SettingsValues.GeneralSettings.panelsScaleKey,
            SettingsValues.GeneralSettings.generalDayThemeKey,
            SettingsValues.GeneralSettings.generalToolbarKey,
            SettingsValues.GeneralSettings.generalNavigationBarKey,
            SettingsValues.GeneralSettings.generalAndroidScreenKeepOnKey,
            SettingsValues.GeneralSettings.generalSearchOnlyExactStreetsKey,
            SettingsValues.GeneralSettings.generalUnitsKey,
            SettingsValues.GeneralSettings.generalDebugPropertiesKey,
            SettingsValues.GeneralSettings.generalLicenseDeviceIdKey,
            SettingsValues.GeneralSettings.generalLicenseNumberKey,
            SettingsValues.GeneralSettings.generalLicenseEmailKey,
            SettingsValues.MapSettings.mapColorsDayKey,
            SettingsValues.MapSettings.mapColorsNightKey,
            SettingsValues.MapSettings.threeDSlopeKey,
            SettingsValues.MapSettings.threeDHorizonKey,
            SettingsValues.MapSettings.threeDBuildingsHeightKey,
            SettingsValues.MapSettings.selectLabelsSizeKey(),
            SettingsValues.MapSettings.mapAutoSwitch3dKey,
            SettingsValues.MapSettings.mapAutoRotateToDirectionKey,
            SettingsValues.MapSettings.mapScreenOrientation,
            SettingsValues.MapSettings.mapScaleAutoKey,
            SettingsValues.MapSettings.mapRoadsOutlineThicknessKey,
            SettingsValues.MapSettings.mapDriveScaleCity2dKey,
            SettingsValues.MapSettings.mapDriveScaleMiddle2dKey,
            SettingsValues.MapSettings.mapDriveScaleReview2dKey,
            SettingsValues.MapSettings.mapDriveScaleCity3dKey,
            SettingsValues.MapSettings.mapDriveScaleMiddle3dKey,
            SettingsValues.MapSettings.mapDriveScaleReview3dKey,
            SettingsValues.MapSettings.mapAutoZoomInPoiWarnerKey,
            SettingsValues.MapSettings.mapScaleBeforeManoeuvreKey,
            SettingsValues.MapSettings.mapDriveScalePoi2dKey,
            SettingsValues.MapSettings.mapDriveScalePoi3dKey,
            SettingsValues.MapSettings.mapDriveScaleManoeuvre2dKey,
            SettingsValues.MapSettings.mapDriveScaleManoeuvre3dKey,
            SettingsValues.MapSettings.mapAutoSwitchNightModeKey,
            SettingsValues.MapSettings.mapScreenRotactionKey,
            SettingsValues.MapSettings.mapShowProgressRouteKey,
            SettingsValues.MapSettings.mapShowPiquetageMarksDrawKey,
            SettingsValues.MapSettings.mapShowRoadsHorizontalLabelsKey,
            SettingsValues.MapSettings.mapShowCompassKey,
            SettingsValues.MapSettings.mapShowTrafficLightsKey,
            SettingsValues.MapSettings.mapShowDirMarksKey,
            SettingsValues.MapSettings.mapShowGpsCoordsKey,
            SettingsValues.VehicleSettings.vehicleDataIncludeInRoutesKey,
            SettingsValues.VehicleSettings.truckIsTruckKey,
            SettingsValues.VehicleSettings.breakB1SignKey,
            SettingsValues.VehicleSettings.physicalObstaclesKey,
            SettingsValues.VehicleSettings.speedRoadOverallKey,
            SettingsValues.VehicleSettings.speedRoadHighwayKey,
            SettingsValues.VehicleSettings.speedRoadExpressKey,
            SettingsValues.VehicleSettings.speedRoadInternationalKey,
            SettingsValues.VehicleSettings.speedRoadMainKey,
            SettingsValues.VehicleSettings.speedRoadSecondClassKey,
            SettingsValues.VehicleSettings.speedRoadCityMainKey,
            SettingsValues.VehicleSettings.speedRoadCityKey,
            SettingsValues.VehicleSettings.speedRoadDirtyKey,
            SettingsValues.VehicleSettings.speedRoadFerryKey,
            SettingsValues.VehicleSettings.speedRoadCrossCountryKey,
            SettingsValues.VehicleSettings.speedRoadOnFootKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadHighwayKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadExpressKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadInternationalKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadMainKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadSecondClassKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadCityMainKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadCityKey,
            SettingsValues.VehicleSettings.fuelConsumptionRoadDirtyKey,
            SettingsValues.VehicleSettings.truckLengthKey,
            SettingsValues.VehicleSettings.truckWidthKey,
            SettingsValues.VehicleSettings.truckHeightKey,
            SettingsValues.VehicleSettings.truckTotalWeightKey,
            SettingsValues.VehicleSettings.truckAxleLoadKey,
            SettingsValues.VehicleSettings.truckPrivilegedTruckKey,
            SettingsValues.VehicleSettings.truckUseViadSignKey,
            SettingsValues.VehicleSettings.routeTrafficLivedriveKey,
            SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey,
            SettingsValues.VehicleSettings.routeTrafficLivedriveDataRangeKey,
            SettingsValues.VehicleSettings.routeParametersKey,
            SettingsValues.VehicleSettings.routeParametersFerriesKey,
            SettingsValues.VehicleSettings.routeParametersHighwaysKey,
            SettingsValues.VehicleSettings.routeParametersTollRoadsKey,
            SettingsValues.VehicleSettings.routeOverburdenToAvoidReverseKey,
            SettingsValues.VehicleSettings.routeOverburdenToAvoidCrossBordersKey,
            SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadKey,
            SettingsValues.VehicleSettings.routeOverburdenToAvoidRoadCategoriesKey,
            SettingsValues.VehicleSettings.routeAfterCreatingRouteKey,
            SettingsValues.VehicleSettings.routeAutoDeleteWhenFinishReachedKey,
            SettingsValues.VehicleSettings.routeAutoByRoutePointsSortOnInsertKey,
            SettingsValues.VehicleSettings.routeGpsTrackAutoRecordingKey,
            SettingsValues.SoundSettings.soundLector,
            SettingsValues.SoundSettings.activeCommandWelcomeKey,
            SettingsValues.SoundSettings.activeCommandNavigationKey,
            SettingsValues.SoundSettings.activeCommandPoiKey,
            SettingsValues.SoundSettings.activeCommandLostRouteKey,
            SettingsValues.SoundSettings.activeCommandGpsOnOffKey,
            SettingsValues.SoundSettings.activeCommandGpsSignalSearchKey,
            SettingsValues.SoundSettings.activeCommandRouteDistanceKey,
            SettingsValues.SoundSettings.activeCommandRouteDistanceIntervalKey,
            SettingsValues.SoundSettings.speedLimitExceededWarnKey,
            SettingsValues.SoundSettings.speedLimitExceededByKey,
            SettingsValues.SoundSettings.speedLimitExceededWarnFrequencyKey,
            SettingsValues.SoundSettings.navigationCommandsFirstKey,
            SettingsValues.SoundSettings.navigationCommandsFirstBeforeManoeuvreKey,
            SettingsValues.SoundSettings.navigationCommandsFirstOnlyAboveKey,
            SettingsValues.SoundSettings.navigationCommandsSecondKey,
            SettingsValues.SoundSettings.navigationCommandsSecondBeforeManoeuvreKey,
            SettingsValues.SoundSettings.navigationCommandsThirdKey,
            SettingsValues.SoundSettings.activeCommandStraightAheadKey,
            SettingsValues.SoundSettings.activeCommandCornersKey,
            SettingsValues.SoundSettings.activeCommandSkipCornersKey,
            SettingsValues.SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreKey,
            SettingsValues.SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreKey,
            SettingsValues.SoundSettings.volumeControlKey,
            SettingsValues.SoundSettings.volumeSpeedKey,
            SettingsValues.SoundSettings.minSpeedKey,
            SettingsValues.SoundSettings.volumeAtMinSpeedKey,
            SettingsValues.SoundSettings.maxSpeedKey,
            SettingsValues.SoundSettings.volumeAtMaxSpeedKey,
            SettingsValues.SoundSettings.volumeSliderKey,
            SettingsValues.GpsSettings.gpsIgnoreDeviationsKey,
            SettingsValues.GpsSettings.gpsCompensateSignalLatencyKey,
            SettingsValues.GpsSettings.gpsCompensateSignalLatencyDelayByKey,
            SettingsValues.GpsSettings.gpsAutostartKey,
            SettingsValues.GeneralSettings.generalNavigationNavigateWhenScreenIsOffKey
    };

    /**
     * Scans linearly with String.equals and stops at the first match, so a call costs up to one
     * comparison per array entry. A null preference throws NullPointerException, because the array
     * is never empty and getKey is called on the first pass. The array is built once, when the
     * class initialises, so selectLabelsSizeKey() is read only that one time. A different value it
     * returns later is not recognised here.
     */
    public static boolean isKnownKey(Preference preference) {
        for (String key : keys) {
            // The array element is the receiver of equals, so a preference with no key (getKey
            // returning null) compares false instead of throwing. Every entry must be non-null,
            // because a null entry throws here.
            if (key.equals(preference.getKey())) {
                return true;
            }
        }
        // Reached both for a null key and for any key not in the list. Matching is case-sensitive.
        return false;
    }
}

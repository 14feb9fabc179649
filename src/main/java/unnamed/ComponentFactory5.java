/*
 * Builds the application's settings objects and wraps them for registration, through static
 * methods of three kinds. The create methods call a constructor and return a new object on every
 * call. Most pass a PreferenceStore4 and a ResourceAccessor in that order, plus any collaborator a
 * given setting needs. The providerOf methods take an object that already exists and return an
 * ItemCollectionProvider lambda that hands back that same object. The listProviderOf methods
 * return a MapController2 lambda that hands back a Provider5 rather than an instance. No method
 * keeps state, so whether settings share a store, callback or trigger depends only on what the
 * caller passes, and a setting must be created before a providerOf method can wrap it.
 */
package unnamed;

import pl.galnovex.common.AppBase;

/**
 * The class is abstract and holds only static methods, so callers reach everything through the
 * class name and there are no fields or instance state to initialize or keep consistent.
 */
public abstract class ComponentFactory5 {
  /**
   * Captures the given setting in a lambda, and every call to the returned provider yields that
   * exact reference, not a new object. Each providerOf method below follows this pattern. Because
   * they all return ItemCollectionProvider, the lambda's single abstract method must have a return
   * type that accepts every wrapped type. If null is passed, the provider returns null when
   * invoked, since the lambda only hands back what it captured.
   */
  public static ItemCollectionProvider providerOfMaxSpeedVolumeSetting(
      final MaxSpeedVolumeSetting maxSpeedVolumeSetting) {
    return () -> {
      return maxSpeedVolumeSetting;
    };
  }

  /**
   * Passes the three dependencies straight to the constructor in the order received. The
   * NavigationCallback is not created here. For several settings to share one callback, the caller
   * must build it once with createNavigationCallback and pass that same result to each of them.
   */
  public static PrivilegedTruckSetting createPrivilegedTruckSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new PrivilegedTruckSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  /**
   * Takes no dependencies and returns a new ItemCollectionRegistry on every call. Anything that needs one
   * shared registry must keep and reuse a single result.
   */
  public static ItemCollectionRegistry createQprRegistry() {
    return new ItemCollectionRegistry();
  }

  /**
   * Uses only the preference store and resource accessor, the two-argument shape most create
   * methods in this class follow. Nothing is cached, so two calls give two distinct
   * TurnDownMusicSetting objects even with identical arguments.
   */
  public static TurnDownMusicSetting createTurnDownMusicSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new TurnDownMusicSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Wraps an existing PrivilegedTruckSetting. Pass it the result of createPrivilegedTruckSetting
   * so the provider hands out the instance built with the caller's store, accessor and callback.
   */
  public static ItemCollectionProvider providerOfPrivilegedTruckSetting(
      final PrivilegedTruckSetting privilegedTruckSetting) {
    return () -> {
      return privilegedTruckSetting;
    };
  }

  public static RoadLabelsSetting createRoadLabelsSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new RoadLabelsSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfGpsCoordsPreference(
      final GpsCoordsPreference gpsCoordsPreference) {
    return () -> {
      return gpsCoordsPreference;
    };
  }

  public static FirstCommandPreference createFirstCommandPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new FirstCommandPreference(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Unlike the plain two-argument settings, this one also needs a RepositoryClearer, which comes
   * first in both the parameter list and the constructor call, ahead of the store and accessor.
   */
  public static MapShowAutoCbSetting createMapShowAutoCbSetting(final RepositoryClearer rmc,
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new MapShowAutoCbSetting(rmc, updatePreferenceStore, resourceAccessor);
  }

  public static SoundRouteDistanceSetting createSoundRouteDistanceSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SoundRouteDistanceSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Follows the same three-argument shape as the other settings that take a callback: store,
   * accessor, then NavigationCallback, all passed through unchanged.
   */
  public static RoadSpeedSetting createRoadSpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new RoadSpeedSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ItemCollectionProvider providerOfTruckSettingPreference(
      final TruckSettingPreference truckSettingPreference) {
    return () -> {
      return truckSettingPreference;
    };
  }

  public static ItemCollectionProvider providerOfSoundSpeedLimitSetting(
      final SoundSpeedLimitSetting speedLimitSetting) {
    return () -> {
      return speedLimitSetting;
    };
  }

  /**
   * Example: if p = providerOfRoadLabelsSetting(s), invoking p twice returns s both times. A fresh
   * RoadLabelsSetting requires another call to createRoadLabelsSetting.
   */
  public static ItemCollectionProvider providerOfRoadLabelsSetting(final RoadLabelsSetting roadLabelsSetting) {
    return () -> {
      return roadLabelsSetting;
    };
  }

  /**
   * Returns a MapController2 lambda that yields the Provider5 object itself. The lambda never asks
   * the Provider5 for a DriveScale3DSettingsSlider, so whether and when an instance is obtained is
   * left to whoever receives the Provider5. By contrast, providerOfDriveScale3DSettingsSlider
   * wraps an instance that already exists. Every listProviderOf method follows this pattern, so
   * MapController2's method must return a type that each Provider5 here is assignable to.
   */
  public static MapController2 listProviderOfDriveScale3DSettingsSlider(
      final Provider5<DriveScale3DSettingsSlider> driveScale3DSettingsSliderProvider) {
    return () -> {
      return driveScale3DSettingsSliderProvider;
    };
  }

  public static ItemCollectionProvider providerOfAutoNightlyUpdatePreference(
      final AutoNightlyUpdatePreference nightlyUpdatePref) {
    return () -> {
      return nightlyUpdatePref;
    };
  }

  public static ItemCollectionProvider providerOfTurnDownMusicSetting(final TurnDownMusicSetting setting) {
    return () -> {
      return setting;
    };
  }

  /**
   * Builds and returns a NavigationMessagesSetting from the store and accessor alone.
   * providerOfImageLoader accepts this same type, so the result can be wrapped there.
   */
  public static NavigationMessagesSetting createImageLoader(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new NavigationMessagesSetting(updatePreferenceStore, resourceAccessor);
  }

  public static RouteAfterCreatingPreference createRouteAfterCreatingPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new RouteAfterCreatingPreference(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Takes a NavigationMessagesSetting, the type createImageLoader returns, and returns a provider
   * that yields it unchanged on every call.
   */
  public static ItemCollectionProvider providerOfImageLoader(final NavigationMessagesSetting local) {
    return () -> {
      return local;
    };
  }

  public static ItemCollectionProvider providerOfSoundCornersPreference(final SoundCornersPreference setting) {
    return () -> {
      return setting;
    };
  }

  public static ItemCollectionProvider providerOfCrossBordersOverburdenSetting(
      final CrossBordersOverburdenSetting setting) {
    return () -> {
      return setting;
    };
  }

  public static ItemCollectionProvider providerOfActiveCommandPoiSetting(final ActiveCommandPoiSetting setting) {
    return () -> {
      return setting;
    };
  }

  public static SoundNavigationFirstOnlyPreference createSoundNavigationFirstOnlyPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SoundNavigationFirstOnlyPreference(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Needs a VehicleBreakSignSetting as its fourth argument, so createVehicleBreakSignSetting must
   * run first and its result be passed here. If a different VehicleBreakSignSetting is passed than
   * the one wrapped by providerOfVehicleBreakSignSetting, the two consumers refer to different
   * objects.
   */
  public static PhysicalObstaclesSettingItem createPhysicalObstaclesSettingItem(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient,
      final VehicleBreakSignSetting vehicleBreakSignSetting) {
    return new PhysicalObstaclesSettingItem(updatePreferenceStore, resourceAccessor, navClient,
        vehicleBreakSignSetting);
  }

  public static FirstCommandSoundSetting createFirstCommandSoundSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new FirstCommandSoundSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfStraightAheadSoundSetting(
      final StraightAheadSoundSetting setting) {
    return () -> {
      return setting;
    };
  }

  public static ItemCollectionProvider providerOfFirebaseAnalyticsSetting(
      final FirebaseAnalyticsSetting firebaseAnalyticsSetting) {
    return () -> {
      return firebaseAnalyticsSetting;
    };
  }

  /**
   * Wraps a caller-built OverburdenAvoidRoadSetting. Its counterpart,
   * createOverburdenAvoidRoadSetting, needs only the store and accessor.
   */
  public static ItemCollectionProvider providerOfOverburdenAvoidRoadSetting(
      final OverburdenAvoidRoadSetting overburdenAvoidRoadSetting) {
    return () -> {
      return overburdenAvoidRoadSetting;
    };
  }

  public static LiveDataRangeSetting createLiveDataRangeSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new LiveDataRangeSetting(updatePreferenceStore, resourceAccessor);
  }

  public static AutoRotateToDirectionSetting createAutoRotateToDirectionSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new AutoRotateToDirectionSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Store, accessor and NavigationCallback go to the constructor unchanged. Like every create
   * method here, nothing is cached, so a second call returns a second
   * IncludeVehicleDataInRoutesSetting.
   */
  public static IncludeVehicleDataInRoutesSetting createIncludeVehicleDataInRoutesSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new IncludeVehicleDataInRoutesSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static CityDriveScaleSetting2 createCityDriveScaleSetting2(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new CityDriveScaleSetting2(updatePreferenceStore, resourceAccessor);
  }

  /**
   * The instance counterpart of listProviderOfDriveScale3DSettingsSlider: this provider returns an
   * already built DriveScale3DSettingsSlider, the same one on every invocation.
   */
  public static ItemCollectionProvider providerOfDriveScale3DSettingsSlider(
      final DriveScale3DSettingsSlider item) {
    return () -> {
      return item;
    };
  }

  public static ItemCollectionProvider providerOfSoundsWhileCallingOption(
      final SoundsWhileCallingOption setting) {
    return () -> {
      return setting;
    };
  }

  /**
   * The only create method here that takes an AnalyticsWrapper. It is passed last, after the
   * NavigationCallback, and the argument order matches the constructor exactly.
   */
  public static TruckSettingPreference createTruckSettingPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient, final AnalyticsWrapper analyticsWrapper) {
    return new TruckSettingPreference(updatePreferenceStore, resourceAccessor, navClient, analyticsWrapper);
  }

  public static ItemCollectionProvider providerOfMapCloudSettingsPreference(
      final MapCloudSettingsPreference setting) {
    return () -> {
      return setting;
    };
  }

  public static ToolbarSettingPreference createToolbarSettingPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ToolbarSettingPreference(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Hands back the Provider5 for CityDriveScaleSetting2 without invoking it.
   * providerOfCityDriveScaleSetting2 is the counterpart that wraps a finished instance instead.
   */
  public static MapController2 listProviderOfCityDriveScaleSetting2(
      final Provider5<CityDriveScaleSetting2> cityDriveScaleSetting2Provider) {
    return () -> {
      return cityDriveScaleSetting2Provider;
    };
  }

  public static ItemCollectionProvider providerOfCloudFavoritesSetting(
      final CloudFavoritesSetting cloudFavoritesSetting) {
    return () -> {
      return cloudFavoritesSetting;
    };
  }

  public static SoundsWhileCallingOption createSoundsWhileCallingOption(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SoundsWhileCallingOption(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Wraps a Provider5 of ColorModeController in a MapController2 lambda. The lambda returns the
   * provider object itself, so no ColorModeController is requested here.
   */
  public static MapController2 listProviderOfColorModeController(
      final Provider5<ColorModeController> colorModeControllerProvider) {
    return () -> {
      return colorModeControllerProvider;
    };
  }

  /**
   * The lambda returns the captured Provider5 of DriveScale3DSetting2 untouched. The instance form
   * is providerOfDriveScale3DSetting2.
   */
  public static MapController2 listProviderOfDriveScale3DSetting2(
      final Provider5<DriveScale3DSetting2> settingItemContext) {
    return () -> {
      return settingItemContext;
    };
  }

  public static ItemCollectionProvider providerOfIncludeVehicleDataInRoutesSetting(
      final IncludeVehicleDataInRoutesSetting includeVehicleDataInRoutesSetting) {
    return () -> {
      return includeVehicleDataInRoutesSetting;
    };
  }

  public static ItemCollectionProvider providerOfToolbarSettingPreference(
      final ToolbarSettingPreference setting) {
    return () -> {
      return setting;
    };
  }

  public static FerrySpeedSetting createFerrySpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new FerrySpeedSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static AutoZoomPoiWarnerSetting createAutoZoomPoiWarnerSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new AutoZoomPoiWarnerSetting(updatePreferenceStore, resourceAccessor);
  }

  public static AutomaticNightModeOptionUseCase createAutomaticNightModeOptionUseCase(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new AutomaticNightModeOptionUseCase(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfAutoZoomPoiWarnerSetting(
      final AutoZoomPoiWarnerSetting autoZoomPoiWarnerSetting) {
    return () -> {
      return autoZoomPoiWarnerSetting;
    };
  }

  /**
   * Builds a ServerResponse from the same three arguments the settings that take a callback use:
   * store, accessor and NavigationCallback, in that order.
   */
  public static ServerResponse createServerResponse(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor, final NavigationCallback navClient) {
    return new ServerResponse(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ActiveCommandPoiSetting createActiveCommandPoiSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ActiveCommandPoiSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfLiveDataRangeSetting(
      final LiveDataRangeSetting liveDataRangeSetting) {
    return () -> {
      return liveDataRangeSetting;
    };
  }

  public static HighwaySpeedSetting createHighwaySpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new HighwaySpeedSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static MaxSpeedVolumeSetting createMaxSpeedVolumeSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new MaxSpeedVolumeSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Its result is also a constructor argument of PhysicalObstaclesSettingItem, so it has to be
   * built before that item. Passing this same instance to both createPhysicalObstaclesSettingItem
   * and providerOfVehicleBreakSignSetting keeps them pointing at one object.
   */
  public static VehicleBreakSignSetting createVehicleBreakSignSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new VehicleBreakSignSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ItemCollectionProvider providerOfMinSpeedSoundSetting(
      final MinSpeedSoundSetting minSpeedSoundSetting) {
    return () -> {
      return minSpeedSoundSetting;
    };
  }

  /**
   * Returns the Provider5 of PoiDriveScaleSetting itself. PoiDriveScaleSetting has both this
   * deferred form and the instance form providerOfPoiDriveScaleSetting, and each wraps a different
   * kind of value.
   */
  public static MapController2 listProviderOfPoiDriveScaleSetting(
      final Provider5<PoiDriveScaleSetting> poiDriveScaleSetting) {
    return () -> {
      return poiDriveScaleSetting;
    };
  }

  /**
   * Takes an AnalyticsOptInController as its third argument. The Firebase, Google and general
   * analytics settings below each receive their own, different opt-in collaborator type.
   */
  public static ExternalAnalyticsSetting createExternalAnalyticsSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final AnalyticsOptInController analyticsOptInController) {
    return new ExternalAnalyticsSetting(updatePreferenceStore, resourceAccessor, analyticsOptInController);
  }

  public static RouteSortOnInsertSetting createRouteSortOnInsertSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new RouteSortOnInsertSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Wraps whichever TestDataProvider the caller passes and returns it unchanged.
   * createTestDataProvider builds one with no arguments.
   */
  public static ItemCollectionProvider providerOfTestDataProvider(final TestDataProvider testDataProvider) {
    return () -> {
      return testDataProvider;
    };
  }

  public static KeepScreenOnSetting createKeepScreenOnSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new KeepScreenOnSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ShowDirMarksSetting createShowDirMarksSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ShowDirMarksSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfAutoDeleteWhenFinishSetting(
      final AutoDeleteWhenFinishSetting autoDeleteWhenFinishSetting) {
    return () -> {
      return autoDeleteWhenFinishSetting;
    };
  }

  public static ItemCollectionProvider providerOfSoundNavigationFirstOnlyPreference(
      final SoundNavigationFirstOnlyPreference soundNavigationFirstOnlyPreference) {
    return () -> {
      return soundNavigationFirstOnlyPreference;
    };
  }

  public static SecondsBeforeManoeuvrePreference createSecondsBeforeManoeuvrePreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SecondsBeforeManoeuvrePreference(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Takes a FirebaseOptInController as its third argument and forwards all three arguments in the
   * order received.
   */
  public static FirebaseAnalyticsSetting createFirebaseAnalyticsSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final FirebaseOptInController firebaseOptInController) {
    return new FirebaseAnalyticsSetting(updatePreferenceStore, resourceAccessor, firebaseOptInController);
  }

  public static ItemCollectionProvider providerOfExternalAnalyticsSetting(
      final ExternalAnalyticsSetting externalAnalyticsSetting) {
    return () -> {
      return externalAnalyticsSetting;
    };
  }

  public static ItemCollectionProvider providerOfMaxSpeedSoundSetting(
      final MaxSpeedSoundSetting maxSoundSpeedSetting) {
    return () -> {
      return maxSoundSpeedSetting;
    };
  }

  public static ItemCollectionProvider providerOfUnitsPreferenceController(
      final UnitsPreferenceController unitsPreferenceController) {
    return () -> {
      return unitsPreferenceController;
    };
  }

  public static EstateNumerationSpeedSetting createEstateNumerationSpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new EstateNumerationSpeedSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * The third dependency is a GoogleOptInSync. As with the other opt-in settings, this method only
   * forwards it and keeps no reference of its own.
   */
  public static GoogleAdTargetingSetting createGoogleAdTargetingSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final GoogleOptInSync googleOptInSync) {
    return new GoogleAdTargetingSetting(updatePreferenceStore, resourceAccessor, googleOptInSync);
  }

  public static PoiDriveScaleSetting createPoiDriveScaleSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new PoiDriveScaleSetting(updatePreferenceStore, resourceAccessor);
  }

  public static SoundSpeedLimitWarningSetting createSoundSpeedLimitWarningSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SoundSpeedLimitWarningSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfGoogleAdTargetingSetting(
      final GoogleAdTargetingSetting googleAdTargetingSetting) {
    return () -> {
      return googleAdTargetingSetting;
    };
  }

  public static ItemCollectionProvider providerOfDayThemeSetting(final DayThemeSetting setting) {
    return () -> {
      return setting;
    };
  }

  public static ItemCollectionProvider providerOfEstateNumerationSpeedSetting(
      final EstateNumerationSpeedSetting estateNumerationSpeedSetting) {
    return () -> {
      return estateNumerationSpeedSetting;
    };
  }

  public static GpsLatencyCompensationPreference createGpsLatencyCompensationPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new GpsLatencyCompensationPreference(updatePreferenceStore, resourceAccessor);
  }

  public static RouteAfterNavigationEndSetting createRouteAfterNavigationEndSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new RouteAfterNavigationEndSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfBuildingHeightSetting(
      final BuildingHeightSetting buildingHeightSetting) {
    return () -> {
      return buildingHeightSetting;
    };
  }

  public static ItemCollectionProvider providerOfSlopeSettingsPresenter(
      final SlopeSettingsPresenter slopeSettingsPresenter) {
    return () -> {
      return slopeSettingsPresenter;
    };
  }

  public static ItemCollectionProvider providerOfSecondsBeforeManoeuvrePreference(
      final SecondsBeforeManoeuvrePreference secondsBeforeManoeuvrePreference) {
    return () -> {
      return secondsBeforeManoeuvrePreference;
    };
  }

  public static ItemCollectionProvider providerOfSoundVolumeMinSpeedPreference(
      final SoundVolumeMinSpeedPreference volumeMinSpeedPreference) {
    return () -> {
      return volumeMinSpeedPreference;
    };
  }

  public static ItemCollectionProvider providerOfPhysicalObstaclesSettingItem(
      final PhysicalObstaclesSettingItem physicalObstaclesSettingItem) {
    return () -> {
      return physicalObstaclesSettingItem;
    };
  }

  public static ItemCollectionProvider providerOfVehicleBreakSignSetting(
      final VehicleBreakSignSetting vehicleBreakSignSetting) {
    return () -> {
      return vehicleBreakSignSetting;
    };
  }

  /**
   * One of the create methods that take an OutlineSettingsSink as the third argument, forwarded
   * after the store and accessor. These settings share one sink only if the caller passes the same
   * object each time.
   */
  public static SlopeSettingsPresenter createSlopeSettingsPresenter(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final OutlineSettingsSink outlineSettingsSink) {
    return new SlopeSettingsPresenter(updatePreferenceStore, resourceAccessor, outlineSettingsSink);
  }

  public static ItemCollectionProvider providerOfTruckWidthSetting(final TruckWidthSetting truckWidthSetting2) {
    return () -> {
      return truckWidthSetting2;
    };
  }

  /**
   * The declared return type is NavigationCallback, but the object built is a
   * PendingFinishHandler, so callers see only the NavigationCallback type. No arguments are
   * needed, and each call yields a separate handler, so settings given the results of different
   * calls do not share a callback.
   */
  public static NavigationCallback createNavigationCallback() {
    return new PendingFinishHandler();
  }

  /**
   * CrossCountrySpeedSetting takes the same three arguments as the other speed settings, such as
   * RoadSpeedSetting, HighwaySpeedSetting and FerrySpeedSetting.
   */
  public static CrossCountrySpeedSetting createCrossCountrySpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new CrossCountrySpeedSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  /**
   * Takes no arguments and returns a new TestDataProvider on each call. Keep the result if
   * providerOfTestDataProvider must wrap that same object.
   */
  public static TestDataProvider createTestDataProvider() {
    return new TestDataProvider();
  }

  /**
   * Returns a new DeferredTrigger on each call. TruckLimitSetting, AxleLoadSettingsItem,
   * TruckWidthSetting, TruckHeightSetting2 and TruckLengthPreference each take a DeferredTrigger
   * as their last argument. They share one trigger only if the caller creates it once and passes
   * that result to each of them.
   */
  public static DeferredTrigger createDeferredTrigger() {
    return new DeferredTrigger();
  }

  /**
   * Forwards store, accessor, NavigationCallback and DeferredTrigger in the order received. The
   * trigger is expected to come from createDeferredTrigger, and must be the same object as the one
   * given to the other settings that take a DeferredTrigger if they are to share it.
   */
  public static TruckLimitSetting createTruckLimitSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient, final DeferredTrigger triggerEnabledSetting) {
    return new TruckLimitSetting(updatePreferenceStore, resourceAccessor, navClient,
        triggerEnabledSetting);
  }

  /**
   * Has the same four-argument shape as createTruckLimitSetting. The AxleLoadSettingsItem gets
   * whichever DeferredTrigger the caller supplies, and nothing here checks that it matches the one
   * given to the other settings that take a trigger.
   */
  public static AxleLoadSettingsItem createAxleLoadSettingsItem(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient, final DeferredTrigger triggerEnabledSetting) {
    return new AxleLoadSettingsItem(updatePreferenceStore, resourceAccessor, navClient,
        triggerEnabledSetting);
  }

  public static RoadSecondClassSpeedSetting createRoadSecondClassSpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new RoadSecondClassSpeedSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ItemCollectionProvider providerOfMapShowAutoCbSetting(
      final MapShowAutoCbSetting mapShowAutoCbSetting) {
    return () -> {
      return mapShowAutoCbSetting;
    };
  }

  public static ItemCollectionProvider providerOfFirstCommandSoundSetting(
      final FirstCommandSoundSetting firstCommandSoundSetting) {
    return () -> {
      return firstCommandSoundSetting;
    };
  }

  /**
   * Forwards the same four dependencies as the other settings that take a DeferredTrigger, in the
   * same order.
   */
  public static TruckWidthSetting createTruckWidthSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient, final DeferredTrigger triggerEnabledSetting) {
    return new TruckWidthSetting(updatePreferenceStore, resourceAccessor, navClient,
        triggerEnabledSetting);
  }

  public static SoundCornersPreference createSoundCornersPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SoundCornersPreference(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Builds a SettingsItemContext from the store, accessor and OutlineSettingsSink, passing them to
   * the constructor in the same order as the parameters.
   */
  public static SettingsItemContext createSettingsItemContext(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final OutlineSettingsSink outlineSettingsSink) {
    return new SettingsItemContext(updatePreferenceStore, resourceAccessor, outlineSettingsSink);
  }

  public static ItemCollectionProvider providerOfSpeakerOptionSettings(
      final SpeakerOptionSettings speakerOptionSettings) {
    return () -> {
      return speakerOptionSettings;
    };
  }

  /**
   * The only create method here that takes an AutoMapaWrapper, which is passed as the third
   * constructor argument.
   */
  public static BuildingHeightSetting createBuildingHeightSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final AutoMapaWrapper autoMapa) {
    return new BuildingHeightSetting(updatePreferenceStore, resourceAccessor, autoMapa);
  }

  public static ItemCollectionProvider providerOfAxleLoadSettingsItem(
      final AxleLoadSettingsItem axleLoadSettingsItem) {
    return () -> {
      return axleLoadSettingsItem;
    };
  }

  /**
   * Takes a StorageDirsProvider between the store and the accessor, an order shared only with
   * createContentRepository. The sink comes last, and all four are passed through in the order
   * received.
   */
  public static DayMapColorsSetting createDayMapColorsSetting(
      final PreferenceStore4 updatePreferenceStore, final StorageDirsProvider storageDirs,
      final ResourceAccessor resourceAccessor, final OutlineSettingsSink outlineSettingsSink) {
    return new DayMapColorsSetting(updatePreferenceStore, storageDirs, resourceAccessor, outlineSettingsSink);
  }

  /**
   * The parameters arrive as accessor then store, the reverse of the other two-argument create
   * methods here, yet the constructor still receives the store first and the accessor second.
   * Callers must follow this method's parameter order, not the constructor's.
   */
  public static SoundVolumeMinSpeedPreference createSoundVolumeMinSpeedPreference(
      final ResourceAccessor resourceAccessor, final PreferenceStore4 updatePreferenceStore) {
    return new SoundVolumeMinSpeedPreference(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfShowDirMarksSetting(
      final ShowDirMarksSetting showDirMarksSetting) {
    return () -> {
      return showDirMarksSetting;
    };
  }

  /**
   * LocationData is built the same way as the simple settings, from the store and accessor only,
   * and providerOfLocationData accepts the result.
   */
  public static LocationData createLocationData(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new LocationData(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfNavigateSettingsPreference(
      final NavigateSettingsPreference navigateSettingsPreference) {
    return () -> {
      return navigateSettingsPreference;
    };
  }

  public static ItemCollectionProvider providerOfTruckHeightSetting2(
      final TruckHeightSetting2 truckHeightSetting) {
    return () -> {
      return truckHeightSetting;
    };
  }

  public static DriveScale3DSetting2 createDriveScale3DSetting2(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new DriveScale3DSetting2(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Forwards store, accessor, NavigationCallback and DeferredTrigger. The resulting
   * TruckHeightSetting2 is the type that providerOfTruckHeightSetting2 wraps.
   */
  public static TruckHeightSetting2 createTruckHeightSetting2(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient, final DeferredTrigger triggerEnabledSetting) {
    return new TruckHeightSetting2(updatePreferenceStore, resourceAccessor, navClient,
        triggerEnabledSetting);
  }

  public static SpeakerOptionSettings createSpeakerOptionSettings(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SpeakerOptionSettings(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Takes an OptInOutSettings as its third argument, a different collaborator type from those
   * passed to the external, Firebase and Google analytics settings.
   */
  public static AnalyticsSetting createAnalyticsSetting(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor, final OptInOutSettings optInController) {
    return new AnalyticsSetting(updatePreferenceStore, resourceAccessor, optInController);
  }

  public static ItemCollectionProvider providerOfAutomaticNightModeOptionUseCase(
      final AutomaticNightModeOptionUseCase automaticNightModeOptionUseCase) {
    return () -> {
      return automaticNightModeOptionUseCase;
    };
  }

  public static GpsCoordsPreference createGpsCoordsPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new GpsCoordsPreference(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Forwards a ThemeController2 as the third constructor argument. It is the only create method
   * here that needs one.
   */
  public static DayThemeSetting createDayThemeSetting(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor, final ThemeController2 themeController) {
    return new DayThemeSetting(updatePreferenceStore, resourceAccessor, themeController);
  }

  /**
   * StatusBarViewModel goes through the same ItemCollectionProvider wrapper as the settings, so
   * the provider type does not distinguish view models from settings.
   */
  public static ItemCollectionProvider providerOfStatusBarViewModel(final StatusBarViewModel statusBarViewModel) {
    return () -> {
      return statusBarViewModel;
    };
  }

  /**
   * AutomaticNightModeOptionUseCase has both this deferred Provider5 wrapper and the instance form
   * providerOfAutomaticNightModeOptionUseCase. This one never invokes the Provider5.
   */
  public static MapController2 listProviderOfAutomaticNightModeOptionUseCase(
      final Provider5<AutomaticNightModeOptionUseCase> automaticNightModeOptionUseCaseProvider) {
    return () -> {
      return automaticNightModeOptionUseCaseProvider;
    };
  }

  public static ItemCollectionProvider providerOfLocationData(final LocationData locationData) {
    return () -> {
      return locationData;
    };
  }

  public static ItemCollectionProvider providerOfSoundSpeedLimitWarningSetting(
      final SoundSpeedLimitWarningSetting speedLimitWarningSetting) {
    return () -> {
      return speedLimitWarningSetting;
    };
  }

  /**
   * Builds a StatusBarViewModel from the store and accessor only, the same shape as the plain
   * settings.
   */
  public static StatusBarViewModel createStatusBarViewModel(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new StatusBarViewModel(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfCityDriveScaleSetting2(
      final CityDriveScaleSetting2 cityDriveScaleSetting2) {
    return () -> {
      return cityDriveScaleSetting2;
    };
  }

  public static ItemCollectionProvider providerOfAuto3dSwitchSetting(
      final Auto3dSwitchSetting auto3dSwitchSetting) {
    return () -> {
      return auto3dSwitchSetting;
    };
  }

  public static ItemCollectionProvider providerOfRouteAfterCreatingPreference(
      final RouteAfterCreatingPreference routeAfterCreatingPreference) {
    return () -> {
      return routeAfterCreatingPreference;
    };
  }

  /**
   * The instance form for DriveScale3DSetting2. listProviderOfDriveScale3DSetting2 is the
   * Provider5 form, and choosing between them decides whether the receiver gets a built object or
   * a Provider5.
   */
  public static ItemCollectionProvider providerOfDriveScale3DSetting2(
      final DriveScale3DSetting2 driveScale3DSetting2) {
    return () -> {
      return driveScale3DSetting2;
    };
  }

  public static CrossBordersOverburdenSetting createCrossBordersOverburdenSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new CrossBordersOverburdenSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfAutoRotateToDirectionSetting(
      final AutoRotateToDirectionSetting autoRotateToDirectionSetting) {
    return () -> {
      return autoRotateToDirectionSetting;
    };
  }

  /**
   * Store, accessor and NavigationCallback pass straight to RoadDirtySettingPreference's
   * constructor in the order received.
   */
  public static RoadDirtySettingPreference createRoadDirtySettingPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new RoadDirtySettingPreference(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ItemCollectionProvider providerOfDayMapColorsSetting(
      final DayMapColorsSetting dayMapColorsSetting) {
    return () -> {
      return dayMapColorsSetting;
    };
  }

  public static ItemCollectionProvider providerOfTruckPrivilegedSetting(
      final TruckPrivilegedSetting truckPrivilegedSetting) {
    return () -> {
      return truckPrivilegedSetting;
    };
  }

  public static RoadSpeedInternationalPreference createRoadSpeedInternationalPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new RoadSpeedInternationalPreference(updatePreferenceStore, resourceAccessor, navClient);
  }

  /**
   * Builds a new SoundControlPresenter on each call, taking an OutlineSettingsSink as the third
   * argument. providerOfSoundControlPresenter wraps whichever instance the caller keeps.
   */
  public static SoundControlPresenter createSoundControlPresenter(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final OutlineSettingsSink settingsSink) {
    return new SoundControlPresenter(updatePreferenceStore, resourceAccessor, settingsSink);
  }

  public static ItemCollectionProvider providerOfCloudControlPresenter(
      final CloudControlPresenter cloudControlPresenter) {
    return () -> {
      return cloudControlPresenter;
    };
  }

  public static ItemCollectionProvider providerOfTruckLengthPreference(
      final TruckLengthPreference truckLengthPreference) {
    return () -> {
      return truckLengthPreference;
    };
  }

  public static ItemCollectionProvider providerOfRouteSortOnInsertSetting(
      final RouteSortOnInsertSetting routeSortOnInsertSetting) {
    return () -> {
      return routeSortOnInsertSetting;
    };
  }

  public static MaxSpeedSoundSetting createMaxSpeedSoundSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new MaxSpeedSoundSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Uses the same four-argument shape and order as createDayMapColorsSetting: store,
   * StorageDirsProvider, accessor, then sink.
   */
  public static ContentRepository createContentRepository(
      final PreferenceStore4 updatePreferenceStore, final StorageDirsProvider storageDirs,
      final ResourceAccessor resourceAccessor, final OutlineSettingsSink outlineSettingsSink) {
    return new ContentRepository(updatePreferenceStore, storageDirs, resourceAccessor, outlineSettingsSink);
  }

  public static SoundSpeedLimitSetting createSoundSpeedLimitSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SoundSpeedLimitSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Like the other settings that take a DeferredTrigger, it forwards the trigger after the
   * NavigationCallback, so the constructor sees the same argument order as the parameters.
   */
  public static TruckLengthPreference createTruckLengthPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient, final DeferredTrigger triggerEnabledSetting) {
    return new TruckLengthPreference(updatePreferenceStore, resourceAccessor, navClient,
        triggerEnabledSetting);
  }

  public static ItemCollectionProvider providerOfSoundReaderSettings(
      final SoundReaderSettings soundReaderSettings) {
    return () -> {
      return soundReaderSettings;
    };
  }

  /**
   * SpeedRoadCitySetting, and SpeedRoadOverallSetting further down, are built the same way, from
   * the store, accessor and NavigationCallback.
   */
  public static SpeedRoadCitySetting createSpeedRoadCitySetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new SpeedRoadCitySetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ItemCollectionProvider providerOfSoundRouteDistanceSetting(
      final SoundRouteDistanceSetting setting) {
    return () -> {
      return setting;
    };
  }

  public static ItemCollectionProvider providerOfAnalyticsSetting(final AnalyticsSetting setting) {
    return () -> {
      return setting;
    };
  }

  public static ItemCollectionProvider providerOfGpsLatencyCompensationPreference(
      final GpsLatencyCompensationPreference gpsLatencyCompensationPreference) {
    return () -> {
      return gpsLatencyCompensationPreference;
    };
  }

  public static ItemCollectionProvider providerOfFirstCommandPreference(
      final FirstCommandPreference firstCommandPreference) {
    return () -> {
      return firstCommandPreference;
    };
  }

  public static ItemCollectionProvider providerOfRouteAfterNavigationEndSetting(
      final RouteAfterNavigationEndSetting routeAfterNavigationEndSetting) {
    return () -> {
      return routeAfterNavigationEndSetting;
    };
  }

  public static SpeedRoadOverallSetting createSpeedRoadOverallSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new SpeedRoadOverallSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ItemCollectionProvider providerOfSoundControlPresenter(
      final SoundControlPresenter soundControlPresenter) {
    return () -> {
      return soundControlPresenter;
    };
  }

  public static ItemCollectionProvider providerOfKeepScreenOnSetting(
      final KeepScreenOnSetting keepScreenOnSetting) {
    return () -> {
      return keepScreenOnSetting;
    };
  }

  public static ExpressRoadSetting createExpressRoadSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new ExpressRoadSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ItemCollectionProvider providerOfPoiDriveScaleSetting(
      final PoiDriveScaleSetting poiDriveScaleSetting) {
    return () -> {
      return poiDriveScaleSetting;
    };
  }

  /**
   * A NavigationSettingsUpdater comes before the store here, and the constructor receives the
   * three arguments in that same order.
   */
  public static AutoNightlyUpdatePreference createAutoNightlyUpdatePreference(
      final NavigationSettingsUpdater navigationApp, final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new AutoNightlyUpdatePreference(navigationApp, updatePreferenceStore, resourceAccessor);
  }

  public static SoundDelayUseCase createSoundDelayUseCase(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SoundDelayUseCase(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Auto3dSwitchSetting receives an OutlineSettingsSink as the third argument, like the presenters
   * above, and providerOfAuto3dSwitchSetting wraps the result.
   */
  public static Auto3dSwitchSetting createAuto3dSwitchSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final OutlineSettingsSink settingsSink) {
    return new Auto3dSwitchSetting(updatePreferenceStore, resourceAccessor, settingsSink);
  }

  /**
   * SettingsParams, RawResponse, SettingsObservable, Options and DecodedResult are each built from
   * the store and accessor alone, with no other collaborator, and each call returns a new object.
   */
  public static SettingsParams createSettingsParams(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new SettingsParams(updatePreferenceStore, resourceAccessor);
  }

  public static RawResponse createRawResponse(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new RawResponse(updatePreferenceStore, resourceAccessor);
  }

  public static SettingsObservable createSettingsObservable(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SettingsObservable(updatePreferenceStore, resourceAccessor);
  }

  public static Options createOptions(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new Options(updatePreferenceStore, resourceAccessor);
  }

  public static OverburdenAvoidRoadSetting createOverburdenAvoidRoadSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new OverburdenAvoidRoadSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Like the other two-argument methods, this forwards the store and accessor unchanged and keeps
   * no reference to the result.
   */
  public static DecodedResult createDecodedResult(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new DecodedResult(updatePreferenceStore, resourceAccessor);
  }
}

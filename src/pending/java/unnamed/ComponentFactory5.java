package unnamed;

import pl.galnovex.common.AppBase;

/**
 * Holds only static factory methods and, being abstract, cannot be instantiated directly. Three
 * shapes repeat throughout. create* builds a fresh object on every call and caches nothing.
 * providerOf* captures one object that already exists. listProviderOf* captures a Provider5 as it
 * is.
 */
public abstract class ComponentFactory5 {
  /**
   * The lambda captures maxSpeedVolumeSetting and returns that same reference on every call; it
   * builds no new object. There is no null check. A null argument is captured as is and only
   * surfaces when a consumer calls the provider. Every providerOf* method below follows this rule.
   */
  public static ItemCollectionProvider providerOfMaxSpeedVolumeSetting(
      final MaxSpeedVolumeSetting maxSpeedVolumeSetting) {
    return () -> {
      return maxSpeedVolumeSetting;
    };
  }

  /**
   * Depends on a navClient, like the other speed and truck settings that take one. That callback
   * has to be built first.
   */
  public static PrivilegedTruckSetting createPrivilegedTruckSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new PrivilegedTruckSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  /**
   * Needs a CloudClient in addition to the store and accessor. The same client is passed to
   * createMapCloudSettingsPreference and createApiConfig2, but only if the caller supplies the
   * same instance.
   */
  public static CloudFavoritesSetting createCloudFavoritesSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final CloudClient cloudClient) {
    return new CloudFavoritesSetting(updatePreferenceStore, resourceAccessor, cloudClient);
  }

  public static PlaceArgs createPlaceArgs(final ImageConfig imageConfig,
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new PlaceArgs(imageConfig, updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfStoredSettingItem(final StoredSettingItem storedSettingItem) {
    return () -> {
      return storedSettingItem;
    };
  }

  public static ItemCollectionProvider providerOfFerrySpeedSetting(final FerrySpeedSetting ferrySpeedSetting) {
    return () -> {
      return ferrySpeedSetting;
    };
  }

  /**
   * Takes no dependencies and returns a new ItemCollectionRegistry on every call. Anything that needs one
   * shared registry must keep and reuse a single result.
   */
  public static ItemCollectionRegistry createQprRegistry() {
    return new ItemCollectionRegistry();
  }

  public static TurnDownMusicSetting createTurnDownMusicSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new TurnDownMusicSetting(updatePreferenceStore, resourceAccessor);
  }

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

  /**
   * The third argument has the type UnitsModeSource, even though its parameter name differs.
   */
  public static UnitsPreferenceController createUnitsPreferenceController(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final UnitsModeSource filteringController) {
    return new UnitsPreferenceController(updatePreferenceStore, resourceAccessor, filteringController);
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
   * The third argument is an OutlineSettingsSink. Auto3dSwitchSetting, SlopeSettingsPresenter,
   * SettingsItemContext, SoundControlPresenter, DayMapColorsSetting and ContentRepository also
   * take one, and they share it only if the caller passes the same instance.
   */
  public static NavigationHost createNavigationHost(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor, final OutlineSettingsSink outlineSettingsSink) {
    return new NavigationHost(updatePreferenceStore, resourceAccessor, outlineSettingsSink);
  }

  /**
   * Besides the store and accessor, it needs appBase, cloudClient and fs. All five are passed
   * through in the order received.
   */
  public static AppCloudSetting createAppCloudSetting(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor, final AppBaseService appBase,
      final CloudClient cloudClient, final AppSettings3 fs) {
    return new AppCloudSetting(updatePreferenceStore, resourceAccessor, appBase, cloudClient, fs);
  }

  public static StoredSettingItem createStoredSettingItem(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new StoredSettingItem(updatePreferenceStore, resourceAccessor);
  }

  /**
   * rmc comes first, ahead of the store and accessor, as in the constructor.
   */
  public static MapShowAutoCbSetting createMapShowAutoCbSetting(final RepositoryClearer rmc,
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new MapShowAutoCbSetting(rmc, updatePreferenceStore, resourceAccessor);
  }

  public static SoundDelayUseCase createSoundDelayUseCase(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SoundDelayUseCase(updatePreferenceStore, resourceAccessor);
  }

  public static SoundRouteDistanceSetting createSoundRouteDistanceSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SoundRouteDistanceSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Needs a navClient. providerOfRoadSpeedSetting captures the instance built here.
   */
  public static RoadSpeedSetting createRoadSpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new RoadSpeedSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ItemCollectionProvider providerOfCrossCountrySpeedSetting(
      final CrossCountrySpeedSetting crossCountrySpeedSetting) {
    return () -> {
      return crossCountrySpeedSetting;
    };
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

  public static ItemCollectionProvider providerOfRoadLabelsSetting(final RoadLabelsSetting roadLabelsSetting) {
    return () -> {
      return roadLabelsSetting;
    };
  }

  /**
   * Wraps the Provider5 itself, not a slider. The lambda hands back
   * driveScale3DSettingsSliderProvider unchanged and never calls it. Nothing is built here;
   * whatever the provider yields is obtained only when a consumer calls it.
   */
  public static MapController2 listProviderOfDriveScale3DSettingsSlider(
      final Provider5<DriveScale3DSettingsSlider> driveScale3DSettingsSliderProvider) {
    return () -> {
      return driveScale3DSettingsSliderProvider;
    };
  }

  public static BluetoothSettings createBluetoothSettings(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new BluetoothSettings(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfAutoNightlyUpdatePreference(
      final AutoNightlyUpdatePreference nightlyUpdatePref) {
    return () -> {
      return nightlyUpdatePref;
    };
  }

  public static ScaleSettingItem createScaleSettingItem(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ScaleSettingItem(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfSettingItemHost(final SettingItemHost settingItemHost) {
    return () -> {
      return settingItemHost;
    };
  }

  public static ItemCollectionProvider providerOfTurnDownMusicSetting(final TurnDownMusicSetting setting) {
    return () -> {
      return setting;
    };
  }

  public static NavigationMessagesSetting createImageLoader(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new NavigationMessagesSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfScreenOrientationPreference(
      final ScreenOrientationPreference screenOrientationPreference) {
    return () -> {
      return screenOrientationPreference;
    };
  }

  public static RouteAfterCreatingPreference createRouteAfterCreatingPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new RouteAfterCreatingPreference(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfImageLoader(final NavigationMessagesSetting local) {
    return () -> {
      return local;
    };
  }

  public static ItemCollectionProvider providerOfSettingsParams(final SettingsParams settingsParams) {
    return () -> {
      return settingsParams;
    };
  }

  public static ItemCollectionProvider providerOfRoadSpeedInternationalPreference(
      final RoadSpeedInternationalPreference roadSpeedInternationalPreference) {
    return () -> {
      return roadSpeedInternationalPreference;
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

  public static StraightAheadSoundSetting createStraightAheadSoundSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new StraightAheadSoundSetting(updatePreferenceStore, resourceAccessor);
  }

  public static SoundNavigationFirstOnlyPreference createSoundNavigationFirstOnlyPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SoundNavigationFirstOnlyPreference(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfRoadSecondClassSpeedSetting(
      final RoadSecondClassSpeedSetting roadSecondClassSpeedSetting) {
    return () -> {
      return roadSecondClassSpeedSetting;
    };
  }

  /**
   * Needs an OutlineSettingsSink besides the store and accessor.
   */
  public static Auto3dSwitchSetting createAuto3dSwitchSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final OutlineSettingsSink settingsSink) {
    return new Auto3dSwitchSetting(updatePreferenceStore, resourceAccessor, settingsSink);
  }

  public static ItemCollectionProvider providerOfRoadSpeedSetting(final RoadSpeedSetting roadSpeedSetting) {
    return () -> {
      return roadSpeedSetting;
    };
  }

  /**
   * Depends on a VehicleBreakSignSetting, so createVehicleBreakSignSetting has to run first.
   * Passing an instance other than the one exposed through providerOfVehicleBreakSignSetting
   * leaves two separate objects for that setting.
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

  public static ItemCollectionProvider providerOfServerResponse(final ServerResponse serverResponse) {
    return () -> {
      return serverResponse;
    };
  }

  public static ItemCollectionProvider providerOfFirebaseAnalyticsSetting(
      final FirebaseAnalyticsSetting firebaseAnalyticsSetting) {
    return () -> {
      return firebaseAnalyticsSetting;
    };
  }

  public static SettingListItem createSettingListItem(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new SettingListItem(updatePreferenceStore, resourceAccessor);
  }

  public static AutoDeleteWhenFinishSetting createAutoDeleteWhenFinishSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new AutoDeleteWhenFinishSetting(updatePreferenceStore, resourceAccessor);
  }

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

  public static IncludeVehicleDataInRoutesSetting createIncludeVehicleDataInRoutesSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new IncludeVehicleDataInRoutesSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  /**
   * AppBase.isOnlineVersion() is read once, at the moment this method runs. The boolean is passed
   * by value. A DefaultMapItemProvider made by an earlier call keeps the flag it got then. The
   * declared return type is MapItemProvider, so callers see only that interface.
   */
  public static MapItemProvider createMapItemProvider(final ResourceAccessor resourceAccessor) {
    return new DefaultMapItemProvider(resourceAccessor, AppBase.isOnlineVersion());
  }

  public static ItemCollectionProvider providerOfSpeedRoadCitySetting(
      final SpeedRoadCitySetting speedRoadCitySetting) {
    return () -> {
      return speedRoadCitySetting;
    };
  }

  public static ItemCollectionProvider providerOfDecodedResult(final DecodedResult decodedResult) {
    return () -> {
      return decodedResult;
    };
  }

  public static CityDriveScaleSetting2 createCityDriveScaleSetting2(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new CityDriveScaleSetting2(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Captures one finished slider, so every call of the lambda returns that same reference. This
   * differs from listProviderOfDriveScale3DSettingsSlider, which passes on the Provider5 and
   * leaves producing a slider to its caller.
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
   * Takes an AnalyticsWrapper as well as a navClient, so both must be built first.
   */
  public static TruckSettingPreference createTruckSettingPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient, final AnalyticsWrapper analyticsWrapper) {
    return new TruckSettingPreference(updatePreferenceStore, resourceAccessor, navClient, analyticsWrapper);
  }

  public static SettingItemHost createSettingItemHost(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new SettingItemHost(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfAppCloudSetting(final AppCloudSetting appCloudSetting) {
    return () -> {
      return appCloudSetting;
    };
  }

  public static ItemCollectionProvider providerOfMapCloudSettingsPreference(
      final MapCloudSettingsPreference setting) {
    return () -> {
      return setting;
    };
  }

  public static ItemCollectionProvider providerOfExpressRoadSetting(final ExpressRoadSetting expressRoadSetting) {
    return () -> {
      return expressRoadSetting;
    };
  }

  public static ToolbarSettingPreference createToolbarSettingPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ToolbarSettingPreference(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Captures the Provider5 for CityDriveScaleSetting2 without calling it. Compare
   * providerOfCityDriveScaleSetting2, which captures one finished instance.
   */
  public static MapController2 listProviderOfCityDriveScaleSetting2(
      final Provider5<CityDriveScaleSetting2> cityDriveScaleSetting2Provider) {
    return () -> {
      return cityDriveScaleSetting2Provider;
    };
  }

  public static ItemCollectionProvider providerOfRegistrationPreference(
      final RegistrationPreference registration) {
    return () -> {
      return registration;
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
   * Passes on the Provider5 for ColorModeController unchanged. No ColorModeController is created
   * or looked up here.
   */
  public static MapController2 listProviderOfColorModeController(
      final Provider5<ColorModeController> colorModeControllerProvider) {
    return () -> {
      return colorModeControllerProvider;
    };
  }

  /**
   * Passes on the Provider5 for DriveScale3DSetting2 unchanged, despite the parameter name.
   * providerOfDriveScale3DSetting2 is the form that captures a built instance.
   */
  public static MapController2 listProviderOfDriveScale3DSetting2(
      final Provider5<DriveScale3DSetting2> settingItemContext) {
    return () -> {
      return settingItemContext;
    };
  }

  public static MinSpeedSoundSetting createMinSpeedSoundSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new MinSpeedSoundSetting(updatePreferenceStore, resourceAccessor);
  }

  public static BasicSettingItem createBasicSettingItem(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new BasicSettingItem(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfIncludeVehicleDataInRoutesSetting(
      final IncludeVehicleDataInRoutesSetting includeVehicleDataInRoutesSetting) {
    return () -> {
      return includeVehicleDataInRoutesSetting;
    };
  }

  /**
   * Passes on the Provider5 for SettingItemHost without calling it. providerOfSettingItemHost
   * captures a single built host instead.
   */
  public static MapController2 listProviderOfSettingItemHost(
      final Provider5<SettingItemHost> settingProvider) {
    return () -> {
      return settingProvider;
    };
  }

  public static ItemCollectionProvider providerOfRegistrationEntry(final RegistrationEntry registration) {
    return () -> {
      return registration;
    };
  }

  public static ItemCollectionProvider providerOfToolbarSettingPreference(
      final ToolbarSettingPreference setting) {
    return () -> {
      return setting;
    };
  }

  public static LocalSettingItem createLocalSettingItem(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new LocalSettingItem(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Needs a navClient. providerOfFerrySpeedSetting captures the instance built here.
   */
  public static FerrySpeedSetting createFerrySpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new FerrySpeedSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static AutoZoomPoiWarnerSetting createAutoZoomPoiWarnerSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new AutoZoomPoiWarnerSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * The factory takes the accessor first and the store second, then reorders them because the
   * constructor takes the store first. Keep that reordering if either signature changes. Matching
   * positions alone would pass the wrong object once the types line up.
   */
  public static SettingsSource2 createSettingsSource2(final ResourceAccessor resourceAccessor,
      final PreferenceStore4 updatePreferenceStore) {
    return new SettingsSource2(updatePreferenceStore, resourceAccessor);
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

  public static ServerResponse createServerResponse(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor, final NavigationCallback navClient) {
    return new ServerResponse(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static DriveScale3DSettingsSlider createDriveScale3DSettingsSlider(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new DriveScale3DSettingsSlider(updatePreferenceStore, resourceAccessor);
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

  /**
   * The argument order differs from most factories here: the accessor comes first and the store
   * last. It matches the constructor position for position, so no reordering happens.
   */
  public static DeviceStateSetting createDeviceStateSetting(final ResourceAccessor resourceAccessor,
      final ReadyState readyState, final ValueProvider3 valueProvider,
      final DeviceTypeSource deviceType, final PreferenceStore4 updatePreferenceStore) {
    return new DeviceStateSetting(resourceAccessor, readyState, valueProvider, deviceType,
        updatePreferenceStore);
  }

  public static ItemCollectionProvider providerOfSettingsItemContext(
      final SettingsItemContext settingsItemContext) {
    return () -> {
      return settingsItemContext;
    };
  }

  public static HighwaySpeedSetting createHighwaySpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new HighwaySpeedSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ItemCollectionProvider providerOfNavigationHost(final NavigationHost navigationHost) {
    return () -> {
      return navigationHost;
    };
  }

  public static ItemCollectionProvider providerOfBasicSettingItem(final BasicSettingItem basicSettingItem) {
    return () -> {
      return basicSettingItem;
    };
  }

  public static MaxSpeedVolumeSetting createMaxSpeedVolumeSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new MaxSpeedVolumeSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Its result is needed by createPhysicalObstaclesSettingItem, so it must exist before that item
   * is built.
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
   * Passes on the Provider5 for PoiDriveScaleSetting unchanged. providerOfPoiDriveScaleSetting
   * captures one built instance.
   */
  public static MapController2 listProviderOfPoiDriveScaleSetting(
      final Provider5<PoiDriveScaleSetting> poiDriveScaleSetting) {
    return () -> {
      return poiDriveScaleSetting;
    };
  }

  /**
   * The opt-in controller is passed straight to the constructor. This factory does not read or
   * change opt-in state.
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

  public static ItemCollectionProvider providerOfTestDataProvider(final TestDataProvider testDataProvider) {
    return () -> {
      return testDataProvider;
    };
  }

  public static KeepScreenOnSetting createKeepScreenOnSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new KeepScreenOnSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfSettingsObservable(
      final SettingsObservable settingsController) {
    return () -> {
      return settingsController;
    };
  }

  public static ItemCollectionProvider providerOfPlaceArgs(final PlaceArgs placeArgs) {
    return () -> {
      return placeArgs;
    };
  }

  public static ShowDirMarksSetting createShowDirMarksSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ShowDirMarksSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfRawProvider(final RawProvider rawProvider) {
    return () -> {
      return rawProvider;
    };
  }

  public static SettingsParams createSettingsParams(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new SettingsParams(updatePreferenceStore, resourceAccessor);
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
   * Same pattern as createExternalAnalyticsSetting, but with a FirebaseOptInController.
   */
  public static FirebaseAnalyticsSetting createFirebaseAnalyticsSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final FirebaseOptInController firebaseOptInController) {
    return new FirebaseAnalyticsSetting(updatePreferenceStore, resourceAccessor, firebaseOptInController);
  }

  public static ItemCollectionProvider providerOfSoundDelayUseCase(final SoundDelayUseCase soundDelayUseCase) {
    return () -> {
      return soundDelayUseCase;
    };
  }

  public static ItemCollectionProvider providerOfTruckLimitSetting(final TruckLimitSetting truckLimitSetting) {
    return () -> {
      return truckLimitSetting;
    };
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

  public static RawResponse createRawResponse(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new RawResponse(updatePreferenceStore, resourceAccessor);
  }

  public static EstateNumerationSpeedSetting createEstateNumerationSpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new EstateNumerationSpeedSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Same pattern, with a GoogleOptInSync as the third argument.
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

  public static SettingsObservable createSettingsObservable(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SettingsObservable(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfGoogleAdTargetingSetting(
      final GoogleAdTargetingSetting googleAdTargetingSetting) {
    return () -> {
      return googleAdTargetingSetting;
    };
  }

  public static Options createOptions(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new Options(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfDayThemeSetting(final DayThemeSetting setting) {
    return () -> {
      return setting;
    };
  }

  public static ItemCollectionProvider providerOfScaleSettingItem(final ScaleSettingItem scaleSettingItem) {
    return () -> {
      return scaleSettingItem;
    };
  }

  /**
   * Needs five collaborators, passed to the constructor in the order given. appBase, valueSource
   * and soundsPlaybackFacade must all exist before this runs.
   */
  public static SoundReaderSettings createSoundReaderSettings(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final AppBaseService appBase, final ValueSource valueSource,
      final SoundsPlaybackFacade soundsPlaybackFacade) {
    return new SoundReaderSettings(updatePreferenceStore, resourceAccessor, appBase, valueSource,
        soundsPlaybackFacade);
  }

  public static ItemCollectionProvider providerOfContentRepository(final ContentRepository contentRepository) {
    return () -> {
      return contentRepository;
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

  public static ItemCollectionProvider providerOfSpeedRoadOverallSetting(
      final SpeedRoadOverallSetting speedRoadOverallSetting) {
    return () -> {
      return speedRoadOverallSetting;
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

  public static RawProvider createRawProvider(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new RawProvider(updatePreferenceStore, resourceAccessor);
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
   * Needs an OutlineSettingsSink. providerOfSlopeSettingsPresenter exposes the single instance
   * built here.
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
   * Each call returns a new PendingFinishHandler typed as NavigationCallback. Many settings here
   * take a navClient, and they see the same callback only if the caller passes them the same
   * instance. This method never hands out a shared one.
   */
  public static NavigationCallback createNavigationCallback() {
    return new PendingFinishHandler();
  }

  public static CrossCountrySpeedSetting createCrossCountrySpeedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new CrossCountrySpeedSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  /**
   * Takes no dependencies. Each call returns a separate TestDataProvider, and
   * providerOfTestDataProvider captures whichever one it is given.
   */
  public static TestDataProvider createTestDataProvider() {
    return new TestDataProvider();
  }

  /**
   * Each call returns a new DeferredTrigger. The truck limit, axle load, width, height and length
   * settings each take one. They are tied to the same trigger only if the caller passes them the
   * same instance.
   */
  public static DeferredTrigger createDeferredTrigger() {
    return new DeferredTrigger();
  }

  /**
   * Takes both a navClient and a DeferredTrigger. Both must already exist, so
   * createNavigationCallback and createDeferredTrigger have to run before this.
   */
  public static TruckLimitSetting createTruckLimitSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient, final DeferredTrigger triggerEnabledSetting) {
    return new TruckLimitSetting(updatePreferenceStore, resourceAccessor, navClient,
        triggerEnabledSetting);
  }

  /**
   * Same dependencies as createTruckLimitSetting: a navClient and a DeferredTrigger, both built
   * beforehand.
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

  public static RegistrationPreference createRegistrationPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new RegistrationPreference(updatePreferenceStore, resourceAccessor);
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
   * Same dependencies as createTruckLimitSetting. Pass the same DeferredTrigger as the other truck
   * settings if they are meant to share it.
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

  public static ItemCollectionProvider providerOfStepSettingsHolder(
      final StepSettingsHolder stepSettingsHolder) {
    return () -> {
      return stepSettingsHolder;
    };
  }

  /**
   * Needs an OutlineSettingsSink. providerOfSettingsItemContext exposes the result.
   */
  public static SettingsItemContext createSettingsItemContext(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final OutlineSettingsSink outlineSettingsSink) {
    return new SettingsItemContext(updatePreferenceStore, resourceAccessor, outlineSettingsSink);
  }

  public static OverburdenAvoidRoadSetting createOverburdenAvoidRoadSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new OverburdenAvoidRoadSetting(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Passes on the Provider5 for SettingListItem without calling it. providerOfSettingListItem is
   * the single-instance form.
   */
  public static MapController2 listProviderOfSettingListItem(
      final Provider5<SettingListItem> settingItemProvider) {
    return () -> {
      return settingItemProvider;
    };
  }

  public static ItemCollectionProvider providerOfHighwaySpeedSetting(
      final HighwaySpeedSetting highwaySpeedSetting) {
    return () -> {
      return highwaySpeedSetting;
    };
  }

  public static ItemCollectionProvider providerOfSpeakerOptionSettings(
      final SpeakerOptionSettings speakerOptionSettings) {
    return () -> {
      return speakerOptionSettings;
    };
  }

  public static ResourceSettingItem createResourceSettingItem(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ResourceSettingItem(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfOptions(final Options options) {
    return () -> {
      return options;
    };
  }

  /**
   * Takes a CloudClient third, like createCloudFavoritesSetting and createApiConfig2.
   */
  public static MapCloudSettingsPreference createMapCloudSettingsPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final CloudClient cloudClient) {
    return new MapCloudSettingsPreference(updatePreferenceStore, resourceAccessor, cloudClient);
  }

  /**
   * The third argument is an AutoMapaWrapper and must exist before this setting.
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
   * storageDirs sits between the store and the accessor, in both this signature and the
   * constructor. Keep the four arguments in this order.
   */
  public static DayMapColorsSetting createDayMapColorsSetting(
      final PreferenceStore4 updatePreferenceStore, final StorageDirsProvider storageDirs,
      final ResourceAccessor resourceAccessor, final OutlineSettingsSink outlineSettingsSink) {
    return new DayMapColorsSetting(updatePreferenceStore, storageDirs, resourceAccessor, outlineSettingsSink);
  }

  /**
   * Same reordering as createSettingsSource2: the accessor comes first here, but the store comes
   * first in the constructor.
   */
  public static SoundVolumeMinSpeedPreference createSoundVolumeMinSpeedPreference(
      final ResourceAccessor resourceAccessor, final PreferenceStore4 updatePreferenceStore) {
    return new SoundVolumeMinSpeedPreference(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfRoadDirtySettingPreference(
      final RoadDirtySettingPreference setting) {
    return () -> {
      return setting;
    };
  }

  public static ItemCollectionProvider providerOfShowDirMarksSetting(
      final ShowDirMarksSetting showDirMarksSetting) {
    return () -> {
      return showDirMarksSetting;
    };
  }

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

  public static StepSettingsHolder createStepSettingsHolder(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new StepSettingsHolder(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Same dependencies as createTruckLimitSetting, with the trigger passed last to the constructor.
   */
  public static TruckHeightSetting2 createTruckHeightSetting2(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient, final DeferredTrigger triggerEnabledSetting) {
    return new TruckHeightSetting2(updatePreferenceStore, resourceAccessor, navClient,
        triggerEnabledSetting);
  }

  public static ItemCollectionProvider providerOfPreferenceSettingItem(
      final PreferenceSettingItem preferenceSettingItem) {
    return () -> {
      return preferenceSettingItem;
    };
  }

  public static ItemCollectionProvider providerOfSettingsSource2(final SettingsSource2 settingsSource) {
    return () -> {
      return settingsSource;
    };
  }

  public static SpeakerOptionSettings createSpeakerOptionSettings(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new SpeakerOptionSettings(updatePreferenceStore, resourceAccessor);
  }

  /**
   * Same pattern, with an OptInOutSettings as the third argument.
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
   * The ThemeController2 is passed through to the constructor as the third argument.
   */
  public static DayThemeSetting createDayThemeSetting(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor, final ThemeController2 themeController) {
    return new DayThemeSetting(updatePreferenceStore, resourceAccessor, themeController);
  }

  public static ItemCollectionProvider providerOfStatusBarViewModel(final StatusBarViewModel statusBarViewModel) {
    return () -> {
      return statusBarViewModel;
    };
  }

  public static NavigationOptionSetting createNavigationOptionSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new NavigationOptionSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  /**
   * Passes on the Provider5 for AutomaticNightModeOptionUseCase unchanged.
   * providerOfAutomaticNightModeOptionUseCase captures one built instance.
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

  /**
   * Passes on the Provider5 for RawResponse without calling it. providerOfRawResponse captures a
   * single built response object.
   */
  public static MapController2 listProviderOfRawResponse(
      final Provider5<RawResponse> rawResponseProvider) {
    return () -> {
      return rawResponseProvider;
    };
  }

  public static ItemCollectionProvider providerOfAuto3dSwitchSetting(
      final Auto3dSwitchSetting auto3dSwitchSetting) {
    return () -> {
      return auto3dSwitchSetting;
    };
  }

  /**
   * readyState and deliveryState come before the store and accessor, matching the constructor
   * exactly. Both must be built before this setting.
   */
  public static ScreenOrientationPreference createScreenOrientationPreference(
      final ReadyState readyState, final CloudPresenterHolder deliveryState,
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ScreenOrientationPreference(readyState, deliveryState, updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfRouteAfterCreatingPreference(
      final RouteAfterCreatingPreference routeAfterCreatingPreference) {
    return () -> {
      return routeAfterCreatingPreference;
    };
  }

  public static ItemCollectionProvider providerOfDriveScale3DSetting2(
      final DriveScale3DSetting2 driveScale3DSetting2) {
    return () -> {
      return driveScale3DSetting2;
    };
  }

  public static ItemCollectionProvider providerOfRawResponse(final RawResponse rawResponse) {
    return () -> {
      return rawResponse;
    };
  }

  public static ItemCollectionProvider providerOfBluetoothSettings(final BluetoothSettings bluetoothSettings) {
    return () -> {
      return bluetoothSettings;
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

  public static RoadDirtySettingPreference createRoadDirtySettingPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new RoadDirtySettingPreference(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static PreferenceSettingItem createPreferenceSettingItem(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new PreferenceSettingItem(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfDayMapColorsSetting(
      final DayMapColorsSetting dayMapColorsSetting) {
    return () -> {
      return dayMapColorsSetting;
    };
  }

  /**
   * Passes on the Provider5 for ScaleSettingItem unchanged, despite the parameter name.
   * providerOfScaleSettingItem is the single-instance form.
   */
  public static MapController2 listProviderOfScaleSettingItem(
      final Provider5<ScaleSettingItem> settingItemContext) {
    return () -> {
      return settingItemContext;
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
   * Needs an OutlineSettingsSink. providerOfSoundControlPresenter exposes the result.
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

  public static ItemCollectionProvider providerOfApiConfig2(final ApiConfig2 apiConfig) {
    return () -> {
      return apiConfig;
    };
  }

  /**
   * Takes a CloudClient third. providerOfApiConfig2 exposes the result, which is built once here.
   */
  public static ApiConfig2 createApiConfig2(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor, final CloudClient cloudClient) {
    return new ApiConfig2(updatePreferenceStore, resourceAccessor, cloudClient);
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
   * Same four-argument order as createDayMapColorsSetting: store, storageDirs, accessor, sink.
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
   * Same dependencies as createTruckLimitSetting. Of the five settings that take a
   * DeferredTrigger, this is the last one in the class.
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

  public static ItemCollectionProvider providerOfSettingListItem(final SettingListItem settingListItem) {
    return () -> {
      return settingListItem;
    };
  }

  public static SpeedRoadCitySetting createSpeedRoadCitySetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new SpeedRoadCitySetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static DecodedResult createDecodedResult(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new DecodedResult(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfResourceSettingItem(
      final ResourceSettingItem resourceSettingItem) {
    return () -> {
      return resourceSettingItem;
    };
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

  public static ItemCollectionProvider providerOfDeviceStateSetting(
      final DeviceStateSetting deviceStateSetting) {
    return () -> {
      return deviceStateSetting;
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

  public static ItemCollectionProvider providerOfLocalSettingItem(final LocalSettingItem localSettingItem) {
    return () -> {
      return localSettingItem;
    };
  }

  public static ItemCollectionProvider providerOfRouteAfterNavigationEndSetting(
      final RouteAfterNavigationEndSetting routeAfterNavigationEndSetting) {
    return () -> {
      return routeAfterNavigationEndSetting;
    };
  }

  public static TruckPrivilegedSetting createTruckPrivilegedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new TruckPrivilegedSetting(updatePreferenceStore, resourceAccessor, navClient);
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

  /**
   * Takes no dependencies. Each call returns a new RegistrationEntry, which
   * providerOfRegistrationEntry can then capture.
   */
  public static RegistrationEntry createRegistrationEntry() {
    return new RegistrationEntry();
  }

  public static ExpressRoadSetting createExpressRoadSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new ExpressRoadSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  public static ItemCollectionProvider providerOfNavigationOptionSetting(
      final NavigationOptionSetting navigationOptionSetting) {
    return () -> {
      return navigationOptionSetting;
    };
  }

  public static ItemCollectionProvider providerOfPoiDriveScaleSetting(
      final PoiDriveScaleSetting poiDriveScaleSetting) {
    return () -> {
      return poiDriveScaleSetting;
    };
  }

  /**
   * navigationApp comes first, ahead of the store and accessor, matching the constructor order.
   */
  public static AutoNightlyUpdatePreference createAutoNightlyUpdatePreference(
      final NavigationSettingsUpdater navigationApp, final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new AutoNightlyUpdatePreference(navigationApp, updatePreferenceStore, resourceAccessor);
  }
}

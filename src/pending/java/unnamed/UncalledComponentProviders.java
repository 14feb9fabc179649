package unnamed;

import pl.galnovex.common.AppBase;

/**
 * ComponentFactory5's factory methods that nothing in the tree calls (or only provider classes that
 * nothing references) and whose classes are not in the tree. They stand here, out of the build, so
 * that ComponentFactory5 builds; nothing else changed in them.
 */
public final class UncalledComponentProviders {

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
   * The third argument has the type UnitsModeSource, even though its parameter name differs.
   */
  public static UnitsPreferenceController createUnitsPreferenceController(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final UnitsModeSource filteringController) {
    return new UnitsPreferenceController(updatePreferenceStore, resourceAccessor, filteringController);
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

  public static ItemCollectionProvider providerOfCrossCountrySpeedSetting(
      final CrossCountrySpeedSetting crossCountrySpeedSetting) {
    return () -> {
      return crossCountrySpeedSetting;
    };
  }

  public static ScaleSettingItem createScaleSettingItem(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ScaleSettingItem(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfScreenOrientationPreference(
      final ScreenOrientationPreference screenOrientationPreference) {
    return () -> {
      return screenOrientationPreference;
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

  public static StraightAheadSoundSetting createStraightAheadSoundSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new StraightAheadSoundSetting(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfRoadSecondClassSpeedSetting(
      final RoadSecondClassSpeedSetting roadSecondClassSpeedSetting) {
    return () -> {
      return roadSecondClassSpeedSetting;
    };
  }

  public static ItemCollectionProvider providerOfServerResponse(final ServerResponse serverResponse) {
    return () -> {
      return serverResponse;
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

  public static SettingItemHost createSettingItemHost(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new SettingItemHost(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfAppCloudSetting(final AppCloudSetting appCloudSetting) {
    return () -> {
      return appCloudSetting;
    };
  }

  public static ItemCollectionProvider providerOfExpressRoadSetting(final ExpressRoadSetting expressRoadSetting) {
    return () -> {
      return expressRoadSetting;
    };
  }

  public static ItemCollectionProvider providerOfRegistrationPreference(
      final RegistrationPreference registration) {
    return () -> {
      return registration;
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

  public static LocalSettingItem createLocalSettingItem(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new LocalSettingItem(updatePreferenceStore, resourceAccessor);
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

  public static DriveScale3DSettingsSlider createDriveScale3DSettingsSlider(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new DriveScale3DSettingsSlider(updatePreferenceStore, resourceAccessor);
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

  public static ItemCollectionProvider providerOfRawProvider(final RawProvider rawProvider) {
    return () -> {
      return rawProvider;
    };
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

  public static ItemCollectionProvider providerOfScaleSettingItem(final ScaleSettingItem scaleSettingItem) {
    return () -> {
      return scaleSettingItem;
    };
  }

  public static ItemCollectionProvider providerOfContentRepository(final ContentRepository contentRepository) {
    return () -> {
      return contentRepository;
    };
  }

  public static ItemCollectionProvider providerOfSpeedRoadOverallSetting(
      final SpeedRoadOverallSetting speedRoadOverallSetting) {
    return () -> {
      return speedRoadOverallSetting;
    };
  }

  public static RawProvider createRawProvider(final PreferenceStore4 updatePreferenceStore,
      final ResourceAccessor resourceAccessor) {
    return new RawProvider(updatePreferenceStore, resourceAccessor);
  }

  public static RegistrationPreference createRegistrationPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new RegistrationPreference(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfStepSettingsHolder(
      final StepSettingsHolder stepSettingsHolder) {
    return () -> {
      return stepSettingsHolder;
    };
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

  public static ResourceSettingItem createResourceSettingItem(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ResourceSettingItem(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfOptions(final Options options) {
    return () -> {
      return options;
    };
  }

  public static ItemCollectionProvider providerOfRoadDirtySettingPreference(
      final RoadDirtySettingPreference setting) {
    return () -> {
      return setting;
    };
  }

  public static StepSettingsHolder createStepSettingsHolder(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new StepSettingsHolder(updatePreferenceStore, resourceAccessor);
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

  public static NavigationOptionSetting createNavigationOptionSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new NavigationOptionSetting(updatePreferenceStore, resourceAccessor, navClient);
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

  /**
   * readyState and deliveryState come before the store and accessor, matching the constructor
   * exactly. Both must be built before this setting.
   */
  public static ScreenOrientationPreference createScreenOrientationPreference(
      final ReadyState readyState, final CloudPresenterHolder deliveryState,
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new ScreenOrientationPreference(readyState, deliveryState, updatePreferenceStore, resourceAccessor);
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

  public static PreferenceSettingItem createPreferenceSettingItem(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new PreferenceSettingItem(updatePreferenceStore, resourceAccessor);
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

  public static ItemCollectionProvider providerOfSettingListItem(final SettingListItem settingListItem) {
    return () -> {
      return settingListItem;
    };
  }

  public static ItemCollectionProvider providerOfResourceSettingItem(
      final ResourceSettingItem resourceSettingItem) {
    return () -> {
      return resourceSettingItem;
    };
  }

  public static ItemCollectionProvider providerOfDeviceStateSetting(
      final DeviceStateSetting deviceStateSetting) {
    return () -> {
      return deviceStateSetting;
    };
  }

  public static ItemCollectionProvider providerOfLocalSettingItem(final LocalSettingItem localSettingItem) {
    return () -> {
      return localSettingItem;
    };
  }

  /**
   * Takes no dependencies. Each call returns a new RegistrationEntry, which
   * providerOfRegistrationEntry can then capture.
   */
  public static RegistrationEntry createRegistrationEntry() {
    return new RegistrationEntry();
  }

  public static ItemCollectionProvider providerOfNavigationOptionSetting(
      final NavigationOptionSetting navigationOptionSetting) {
    return () -> {
      return navigationOptionSetting;
    };
  }

  public static PlaceArgs createPlaceArgs(final ImageConfig imageConfig,
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new PlaceArgs(imageConfig, updatePreferenceStore, resourceAccessor);
  }

  public static BluetoothSettings createBluetoothSettings(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor) {
    return new BluetoothSettings(updatePreferenceStore, resourceAccessor);
  }

  public static ItemCollectionProvider providerOfSettingItemHost(final SettingItemHost settingItemHost) {
    return () -> {
      return settingItemHost;
    };
  }

  public static ItemCollectionProvider providerOfRoadSpeedSetting(final RoadSpeedSetting roadSpeedSetting) {
    return () -> {
      return roadSpeedSetting;
    };
  }

  /**
   * AppBase.isOnlineVersion() is read once, at the moment this method runs. The boolean is passed
   * by value. A DefaultMapItemProvider made by an earlier call keeps the flag it got then. The
   * declared return type is MapItemProvider, so callers see only that interface.
   */
  public static MapItemProvider createMapItemProvider(final ResourceAccessor resourceAccessor) {
    return new DefaultMapItemProvider(resourceAccessor, AppBase.isOnlineVersion());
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

  public static ItemCollectionProvider providerOfHighwaySpeedSetting(
      final HighwaySpeedSetting highwaySpeedSetting) {
    return () -> {
      return highwaySpeedSetting;
    };
  }

  /**
   * Takes a CloudClient third, like createCloudFavoritesSetting and createApiConfig2.
   */
  public static MapCloudSettingsPreference createMapCloudSettingsPreference(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final MapCloudSession cloudClient) {
    return new MapCloudSettingsPreference(updatePreferenceStore, resourceAccessor, cloudClient);
  }

  public static TruckPrivilegedSetting createTruckPrivilegedSetting(
      final PreferenceStore4 updatePreferenceStore, final ResourceAccessor resourceAccessor,
      final NavigationCallback navClient) {
    return new TruckPrivilegedSetting(updatePreferenceStore, resourceAccessor, navClient);
  }

  /**
   * Was SettingsViewModelFactory.provide, a provider left in that factory: nothing calls it, and
   * SettingsViewModel, SettingsDependencies and ComponentFactory8 are not in the tree.
   */
  public static SettingsViewModel provide(pl.galnovex.common.settings.SettingsActivity settingsActivity, SettingsDependencies dependencies) {
    // The created view model is checked for null before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel10(settingsActivity, dependencies));
  }
}

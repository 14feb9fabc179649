package unnamed;

import java.util.Map;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.settings.SettingsActivity;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import pl.galnovex.common.util.activity.BaseAppCompatFragmentActivity;

/**
 * Injectors and their builders for the app's activities and dialogs.
 */
public final class ActivityInjectors {
  /**
   * Builds the injector for {@link PopupWelcomeDialog}.
   */
  public static final class PopupWelcomeDialogSubcomponentBuilder extends PopupWelcomeDialogSubcomponent.Builder {
    /**
     * This is the parent component, passed unchanged into every injector this builder creates.
     */
    public final AppComponent component;

    /**
     * setDialog sets this and build reads it. It stays null until setDialog is called.
     */
    public PopupWelcomeDialog dialog;

    /**
     * The tag only selects this overload. It is ignored, and construction goes through the
     * one-argument constructor.
     */
    public PopupWelcomeDialogSubcomponentBuilder(AppComponent component, InjectorConstructorTag tag) {
      this(component);
    }

    public PopupWelcomeDialogSubcomponentBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public PopupWelcomeDialogSubcomponent build() {
      // build does not go on unless setDialog has stored a dialog first. Each call returns a new
      // injector bound to the same component and dialog.
      InjectionChecks.checkBuilderRequirement(dialog, PopupWelcomeDialog.class);
      return new PopupWelcomeDialogMembersInjector(component, dialog);
    }

    @Override
    public void setDialog(PopupWelcomeDialog dialog) {
      // A later call replaces the stored dialog, so only the last one set reaches build.
      this.dialog = InjectionChecks.checkNotNull(dialog);
    }
  }

  /**
   * Builds the injector for {@link MapDataUpdateDialog}.
   */
  public static final class MapDataUpdateDialogSubcomponentBuilder extends MapDataUpdateDialogSubcomponent.Builder {
    public final AppComponent component;

    /**
     * seed sets this and build reads it. It stays null until seed is called.
     */
    public MapDataUpdateDialog dialog;

    public MapDataUpdateDialogSubcomponentBuilder(AppComponent component, InjectorConstructorTag tag) {
      this(component);
    }

    public MapDataUpdateDialogSubcomponentBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public MapDataUpdateDialogSubcomponent build() {
      // seed must be called before build. Repeated builds each return a new injector holding the
      // same dialog.
      InjectionChecks.checkBuilderRequirement(dialog, MapDataUpdateDialog.class);
      return new MapDataUpdateDialogInjector(component, dialog);
    }

    @Override
    public void seed(MapDataUpdateDialog instance) {
      // A later call replaces the earlier instance.
      this.dialog = InjectionChecks.checkNotNull(instance);
    }
  }

  /**
   * Builds the injector for {@link AMFlutterOnlyOneFragmentActivity}.
   */
  public static final class FlutterOnlyOneActivityBuilder extends unnamed.FlutterOnlyOneActivitySubcomponent.Builder {
    public final AppComponent component;

    /**
     * setActivity sets this and build reads it. It stays null until setActivity is called.
     */
    public AMFlutterOnlyOneFragmentActivity activity;

    public FlutterOnlyOneActivityBuilder(final AppComponent component, final InjectorConstructorTag tag) {
      this(component);
    }

    public FlutterOnlyOneActivityBuilder(final AppComponent component) {
      this.component = component;
    }

    @Override
    public unnamed.FlutterOnlyOneActivitySubcomponent build() {
      // setActivity must be called before build. Each build returns a new component bound to the
      // same activity.
      InjectionChecks.checkBuilderRequirement(activity, AMFlutterOnlyOneFragmentActivity.class);
      return new FlutterActivityComponent(component, activity);
    }

    @Override
    public void setActivity(final AMFlutterOnlyOneFragmentActivity activity) {
      // A later call replaces the stored activity.
      this.activity = InjectionChecks.checkNotNull(activity);
    }
  }

  /**
   * Builds the injector for {@link BaseAppCompatFragmentActivity}.
   */
  public static final class BaseActivitySubcomponentBuilder extends BaseActivitySubcomponent.Builder {
    public final AppComponent component;

    /**
     * setActivity sets this and build reads it. It stays null until setActivity is called.
     */
    public BaseAppCompatFragmentActivity activity;

    public BaseActivitySubcomponentBuilder(final AppComponent component, final InjectorConstructorTag tag) {
      this(component);
    }

    public BaseActivitySubcomponentBuilder(final AppComponent component) {
      this.component = component;
    }

    @Override
    public BaseActivitySubcomponent build() {
      // setActivity must be called before build. Each build returns a new injector for the same
      // activity.
      InjectionChecks.checkBuilderRequirement(activity, BaseAppCompatFragmentActivity.class);
      return new BaseFragmentActivityInjector(component, activity);
    }

    @Override
    public void setActivity(final BaseAppCompatFragmentActivity activity) {
      // A later call replaces the stored activity.
      this.activity = InjectionChecks.checkNotNull(activity);
    }
  }

  /**
   * Builds the injector for {@link AMFlutterFragmentActivity}.
   */
  public static final class FlutterActivityInjectorBuilder extends unnamed.FlutterActivitySubcomponent.Builder {
    public final AppComponent component;

    /**
     * setActivity sets this and build reads it. It stays null until setActivity is called.
     */
    public AMFlutterFragmentActivity activity;

    public FlutterActivityInjectorBuilder(final AppComponent component, final InjectorConstructorTag tag) {
      this(component);
    }

    public FlutterActivityInjectorBuilder(final AppComponent component) {
      this.component = component;
    }

    @Override
    public unnamed.FlutterActivitySubcomponent build() {
      // setActivity must be called before build. Each build returns a new component bound to the
      // same activity.
      InjectionChecks.checkBuilderRequirement(activity, AMFlutterFragmentActivity.class);
      return new FlutterActivityInjectorComponent(component, activity);
    }

    @Override
    public void setActivity(final AMFlutterFragmentActivity activity) {
      // A later call replaces the stored activity.
      this.activity = InjectionChecks.checkNotNull(activity);
    }
  }

  /**
   * Builds the injector for {@link SettingsActivity}.
   */
  public static final class SettingsActivityBuilder extends SettingsActivitySubcomponent.Builder {
    public final AppComponent component;

    /**
     * setActivity sets this and build reads it. It stays null until setActivity is called.
     */
    public SettingsActivity activity;

    public SettingsActivityBuilder(AppComponent component, InjectorConstructorTag tag) {
      this(component);
    }

    public SettingsActivityBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public SettingsActivitySubcomponent build() {
      // setActivity must be called before build. Each build returns a new
      // SettingsActivityComponent.
      InjectionChecks.checkBuilderRequirement(activity, SettingsActivity.class);
      return new SettingsActivityComponent(component, activity);
    }

    @Override
    public void setActivity(SettingsActivity activity) {
      // A later call replaces the stored activity.
      this.activity = InjectionChecks.checkNotNull(activity);
    }
  }

  /**
   * Builds the injector for {@link WelcomeActivity}.
   */
  public static final class WelcomeActivityBuilder extends WelcomeActivitySubcomponent.Builder {
    public final AppComponent component;

    /**
     * setActivity sets this and build reads it. It stays null until setActivity is called.
     */
    public WelcomeActivity activity;

    public WelcomeActivityBuilder(AppComponent component, InjectorConstructorTag tag) {
      this(component);
    }

    public WelcomeActivityBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public WelcomeActivitySubcomponent build() {
      // setActivity must be called before build. Each build returns a new injector for the same
      // activity.
      InjectionChecks.checkBuilderRequirement(activity, WelcomeActivity.class);
      return new WelcomeActivityInjector(component, activity);
    }

    @Override
    public void setActivity(WelcomeActivity activity) {
      // A later call replaces the stored activity.
      this.activity = InjectionChecks.checkNotNull(activity);
    }
  }

  /**
   * Injects the dependencies of {@link SettingsDetailsActivity}.
   */
  public static final class SettingsDetailsInjector implements SettingsDetailsActivityModule_BindSettingsDetails {
    public final AppComponent component;

    public final SettingsDetailsActivity activity;

    /**
     * This is a self-reference given to each SettingsDetailsProvider. A field initializer runs
     * before the constructor body, so this is never null when initProviders runs.
     */
    public final SettingsDetailsInjector settingsDetailsInjector = this;

    public TypedResultListener<VoidAction> dataProvider;

    public TypedResultListener<NavigationActions> settingsProvider;

    public SettingsDetailsInjector(final AppComponent component, final SettingsDetailsActivity activity) {
      this.component = component;
      // This activity is the one the data and settings providers use, whatever instance is later
      // passed to inject.
      this.activity = activity;
      // initProviders must stay the last step of the constructor. It reads component, which has to
      // be assigned above it. It also reads settingsDetailsInjector, which its field initializer
      // sets before any constructor statement runs. Moving this call above the component
      // assignment would hand both providers a null component.
      initProviders(activity);
    }

    /**
     * This static accessor lets SettingsDetailsProvider reach the activity through the injector
     * reference. It returns the activity fixed at construction.
     */
    public static SettingsDetailsActivity getSettingsDetailsActivity(SettingsDetailsInjector injector) {
      return injector.activity;
    }

    public final void initProviders(final SettingsDetailsActivity activity) {
      // Index 0 selects the data branch in SettingsDetailsProvider.get and index 1 selects the
      // settings branch. Each index must match the generic type of the field it is stored in. get
      // casts without a check, so a mismatch shows up only as a ClassCastException where the value
      // is used, not here.
      this.dataProvider = CachedProviders.of(new SettingsDetailsProvider<>(component, settingsDetailsInjector, 0));
      this.settingsProvider = CachedProviders.of(new SettingsDetailsProvider<>(component, settingsDetailsInjector, 1));
    }

    /**
     * Each member gets its value from a get call made at that point, so the providers are invoked
     * in the order listed. The data and settings values come from the constructor's activity even
     * if a different instance is passed here. The same instance is returned so callers can chain.
     */
    public final SettingsDetailsActivity injectSettingsDetailsActivity(
        final SettingsDetailsActivity instance) {
      SettingsDetailsActivity_MembersInjector.injectPreferences(instance, component.preferencesProvider.get());
      SettingsDetailsActivity_MembersInjector.injectRoutePopup(instance, component.routePopupProvider.get());
      // A new map is built on every injection, which calls every setting method in
      // buildMapSettings again.
      SettingsDetailsActivity_MembersInjector.injectMapSettings(instance, buildMapSettings());
      SettingsDetailsActivity_MembersInjector.injectWindowManagerHolder(instance, component.windowManagerHolderProvider.get());
      SettingsDetailsActivity_MembersInjector.injectFavoriteSource(instance, component.location2Provider.get());
      SettingsDetailsActivity_MembersInjector.injectDriveScale(instance, component.drive2dScale2.get());
      SettingsDetailsActivity_MembersInjector.injectData(instance, dataProvider.get());
      SettingsDetailsActivity_MembersInjector.injectLiveDrive(instance, component.liveDriveProvider.get());
      SettingsDetailsActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
      SettingsDetailsActivity_MembersInjector.injectSearchStore(instance, component.searchStoreProvider.get());
      SettingsDetailsActivity_MembersInjector.injectCarService(instance, component.carServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(final SettingsDetailsActivity activity) {
      // The return value is dropped because the instance is filled in place.
      injectSettingsDetailsActivity(activity);
    }

    /**
     * This pairs every SettingKey shown with an entry taken from the component, in the listed
     * order. Each call creates a new map and calls each listed component method once. The final
     * call in the chain yields the Map. Adding a key here means adding one more pair before that
     * final call.
     */
    public Map<SettingKey, SettingEntry> buildMapSettings() {
      return com.google.common.collect.yQi.hSp(111)
          .strictfp__3(SettingKey.MAP_DURING_DAY, component.mapDuringDaySetting())
          .strictfp__3(SettingKey.MAP_DURING_NIGHT, component.mapDuringNightSetting())
          .strictfp__3(SettingKey.HORIZON, component.horizonSetting())
          .strictfp__3(SettingKey.INCLINATION, component.inclinationSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_PILOT_DASHBOARD, component.createWeatherService())
          .strictfp__3(SettingKey.BUILDINGS, component.buildingsSetting())
          .strictfp__3(SettingKey.INTERFACE, component.createLocationComponent())
          .strictfp__3(SettingKey.LABEL_FONT, component.createRouteOptions())
          .strictfp__3(SettingKey.MAP_SCALING, component.mapScalingSetting())
          .strictfp__3(SettingKey.NAVIGATION, component.navigationSetting())
          .strictfp__3(SettingKey.ROAD_OUTLINE, component.createStatusComponent())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS, component.visibleElementsSetting())
          .strictfp__3(SettingKey.READER, component.readerSetting())
          .strictfp__3(SettingKey.LICENSE, component.createAlertComponent())
          .strictfp__3(SettingKey.MUTE_MUSIC, component.muteMusicSetting())
          .strictfp__3(SettingKey.MINIMAL_VOLUME_SPEED, component.minimalVolumeSpeedSetting())
          .strictfp__3(SettingKey.MINIMAL_VOLUME, component.minimalVolumeSetting())
          .strictfp__3(SettingKey.MAX_VOLUME_SPEED, component.maxVolumeSpeedSetting())
          .strictfp__3(SettingKey.MAX_VOLUME, component.maxVolumeSetting())
          .strictfp__3(SettingKey.ALWAYS_USE_SPEAKER, component.createReminderService())
          .strictfp__3(SettingKey.SOUNDS_WHILE_CALLING, component.soundsWhileCallingSetting())
          .strictfp__3(
              SettingKey.CHANGE_VOLUME_ACCORDING_TO_SPEED,
              component.createPoiComponent()
          )
          .strictfp__3(SettingKey.AFTER_CALCULATE_ROUTE, component.afterCalculateRouteSetting())
          .strictfp__3(SettingKey.AFTER_NAVIGATION_END, component.createSensorComponent())
          .strictfp__3(SettingKey.AUTO_SORTING, component.autoSortingSetting())
          .strictfp__3(SettingKey.AVOID_CROSSING_BORDERS, component.createLocaleComponent())
          .strictfp__3(SettingKey.AVOID_DIRT_ROADS, component.avoidDirtRoadsSetting())
          .strictfp__3(SettingKey.AVOID_U_TURNS, component.createBackupService())
          .strictfp__3(SettingKey.DELETE_ROUTE, component.deleteRouteSetting())
          .strictfp__3(SettingKey.COMPENSATE_DEVIATION, component.createContactService())
          .strictfp__3(SettingKey.IGNORE_GPS_DEVIATION, component.ignoreGpsDeviationSetting())
          .strictfp__3(
              SettingKey.DISPLAY_STREETS_ONLY_CITIES,
              component.createResourceComponent()
          )
          .strictfp__3(
              SettingKey.DISPLAY_SYSTEM_NOTIFICATION_BAR,
              component.displaySystemNotificationBarSetting()
          )
          .strictfp__3(SettingKey.KEEP_SCREEN_ON, component.createAccountService())
          .strictfp__3(
              SettingKey.NAVIGATE_DURING_SLEEP_OPTION,
              component.navigateDuringSleepSetting()
          )
          .strictfp__3(SettingKey.SUPPORT_WEARABLES, component.supportWearablesSetting())
          .strictfp__3(SettingKey.UNIT, component.unitSetting())
          .strictfp__3(SettingKey.AUTOMATIC_NIGHT_MODE, component.automaticNightModeSetting())
          .strictfp__3(
              SettingKey.AUTOMATIC_MAP_ROTATION,
              component.automaticMapRotationSetting()
          )
          .strictfp__3(SettingKey.SCREEN_ORIENTATION, component.screenOrientationSetting())
          .strictfp__3(SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM, component.automaticNextManeuverZoomSetting())
          .strictfp__3(SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE, component.automaticNextManeuverZoomValueSetting())
          .strictfp__3(SettingKey.AUTOMATIC_POI_ZOOM, component.createSessionService())
          .strictfp__3(SettingKey.AUTOMATIC_POI_ZOOM_VALUE, component.automaticPoiZoomValueSetting())
          .strictfp__3(SettingKey.MAP_SCALE_2D_FIRST_CITY, component.mapScale2dFirstSetting())
          .strictfp__3(SettingKey.MAP_SCALE_2D_SECOND_MIDDLE, component.mapScale2dSecondSetting())
          .strictfp__3(SettingKey.MAP_SCALE_2D_THIRD_REVIEW, component.mapScale2dThirdSetting())
          .strictfp__3(SettingKey.MAP_SCALE_3D_FIRST_CITY, component.createSoundPlayer())
          .strictfp__3(SettingKey.MAP_SCALE_3D_SECOND_MIDDLE, component.mapScale3dSecondSetting())
          .strictfp__3(SettingKey.MAP_SCALE_3D_THIRD_REVIEW, component.mapScale3dThirdSetting())
          .strictfp__3(
              SettingKey.VISIBLE_ELEMENTS_COORDINATES,
              component.coordinatesSetting()
          )
          .strictfp__3(
              SettingKey.VISIBLE_ELEMENTS_HORIZONTAL_LABELS,
              component.horizontalLabelsSetting()
          )
          .strictfp__3(
              SettingKey.VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS,
              component.mapDirectionsMarksSetting()
          )
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_PIQUETAGE, component.piquetageSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_ESTATE_ENUMERATION, component.createBluetoothComponent())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_TRAFFIC_LIGHTS, component.createSpeedCameraService())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_COMPASS, component.compassSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_STATUS_BAR, component.statusBarSetting())
          .strictfp__3(SettingKey.OPTINOUT_FIREBASE_ANALYTICS, component.createTimerComponent())
          .strictfp__3(
              SettingKey.OPTINOUT_AUTOMAPA_ANALYTICS,
              component.optInOutAppAnalyticsSetting()
          )
          .strictfp__3(
              SettingKey.OPTINOUT_EXTERNAL_ANALYTICS,
              component.createHistoryComponent()
          )
          .strictfp__3(SettingKey.OPTINOUT_GOOGLE_ADTARGETING, component.googleAdTargetingSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_AUTOCB, component.autocbSetting())
          .strictfp__3(
              SettingKey.SOUND_MESSAGES_CORNERS,
              component.soundMessagesCornersSetting()
          )
          .strictfp__3(
              SettingKey.SOUND_MESSAGES_DISABLE_GPS,
              component.soundMessagesDisableGpsSetting()
          )
          .strictfp__3(
              SettingKey.SOUND_MESSAGES_NAVIGATION,
              component.soundMessagesNavigationSetting()
          )
          .strictfp__3(SettingKey.SOUND_MESSAGES_POI, component.soundMessagesPoiSetting())
          .strictfp__3(SettingKey.SOUND_MESSAGES_ROAD_PARAMS, component.createCloudStorage())
          .strictfp__3(
              SettingKey.SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER,
              component.straightAheadSetting()
          )
          .strictfp__3(SettingKey.BLUETOOTH_USE, component.createLicenseChecker())
          .strictfp__3(SettingKey.BLUETOOTH_DELAY, component.createUpdateChecker())
          .strictfp__3(SettingKey.SOUND_MESSAGES_WELCOME, component.createMapFactory())
          .strictfp__3(
              SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER,
              component.sequenceFirstBeforeManeuverSetting()
          )
          .strictfp__3(
              SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE,
              component.sequenceFirstSetting()
          )
          .strictfp__3(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED, component.sequenceFirstSpeedSetting())
          .strictfp__3(
              SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER,
              component.createTokenService()
          )
          .strictfp__3(SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE, component.createFileService())
          .strictfp__3(SettingKey.SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE, component.createMapTheme())
          .strictfp__3(SettingKey.SPEED_EXCEEDED_WARN, component.createNavigationStore())
          .strictfp__3(SettingKey.SPEED_EXCEEDED_WARN_SPEED, component.createPreferenceComponent())
          .strictfp__3(SettingKey.SPEED_EXCEEDED_WARN_REPEAT, component.createSettingsComponent())
          .strictfp__3(SettingKey.VEHICLE_DATA_INCLUDE, component.createTouchService())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED, component.vehicleMaxSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED, component.vehicleCityRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED, component.vehicleCrossCountryRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED, component.vehicleDirtyRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED, component.vehicleExpressRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED, component.vehicleFerryRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED, component.vehicleHighwayRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED, component.vehicleInternationalRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_MAIN_ROAD_SPEED, component.vehicleCityMainRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED, component.createDisplayService())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED, component.createUpdateComponent())
          .strictfp__3(SettingKey.VEHICLE_DATA_IS_TRUCK, component.vehicleIsTruckSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD, component.createSearchCacheComponent())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_HEIGHT, component.truckHeightSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_PRIVILIGED_TRUCK, component.getLocationProvider())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS, component.truckNonNormativeHeightsSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_LENGTH, component.createMapService())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_WEIGHT, component.createTimerService())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_WIDTH, component.getPreferencesHelper())
          .strictfp__3(SettingKey.VEHICLE_DATA_PRIVILEGED_VEHICLE, component.privilegedVehicleSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_IGNORE_BLOCKADE, component.createRouteHistory())
          .strictfp__3(SettingKey.VEHICLE_DATA_IGNORE_B1_SIGN, component.ignoreB1SignSetting())
          .strictfp__3(SettingKey.TRAFFIC_LIVE_DRIVE, component.createNotificationComponent())
          .strictfp__3(SettingKey.SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL, component.roadDistanceIntervalSetting())
          .strictfp__3(SettingKey.MAP_CLOUD, component.mapCloudSetting())
          .strictfp__3(SettingKey.MAP_CLOUD_FAVORITES, component.mapCloudFavoritesSetting())
          .strictfp__3(SettingKey.MAP_CLOUD_HISTORY, component.mapCloudHistorySetting())
          .strictfp__3(SettingKey.MAP_CLOUD_SETTINGS, component.mapCloudSettingsSetting())
          .strictfp__3(SettingKey.NIGHTLY_AUTO_UPDATE, component.nightlyAutoUpdateSetting())
          .gGv();
    }

    /**
     * Creates the activity-bound values: index 0 for the data, index 1 for the settings.
     */
    public static final class SettingsDetailsProvider<T> implements TypedResultListener<T> {
      public final AppComponent component;

      public final SettingsDetailsInjector injector;

      public final int index;

      public SettingsDetailsProvider(final AppComponent component, final SettingsDetailsInjector injector,
          final int index) {
        this.component = component;
        this.injector = injector;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The index is fixed at construction, and initProviders only ever creates providers with 0
        // and 1.
        switch (index) {
          // Both branches read the activity given to the injector's constructor, not the instance
          // later passed to inject.
          case 0: return (T) VoidActionFactory.create(getSettingsDetailsActivity(injector));

          case 1: return (T) NavigationActionsFactory.provideSettingsDetails(getSettingsDetailsActivity(injector), component.navigationDataProvider.get(), component.navigationStateProvider.get());

          // Any other index is a wiring error. It fails at once with the index as the message
          // instead of returning null.
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Injects the dependencies of {@link CheckInternetConnectionDialog}.
   */
  public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
    public final CheckInternetDialogInjector checkInternetDialogInjector = this;

    public final AppComponent component;

    /**
     * The dialog argument is not stored. inject works only on the instance passed to it.
     */
    public CheckInternetDialogInjector(AppComponent component,
        CheckInternetConnectionDialog dialog) {
      this.component = component;
    }

    @Override
    public void inject(CheckInternetConnectionDialog dialog) {
      injectCheckInternetConnectionDialog(dialog);
    }

    public final CheckInternetConnectionDialog injectCheckInternetConnectionDialog(
        CheckInternetConnectionDialog instance) {
      // Both values come from static provide calls rather than from the component. Each injection
      // gets whatever those factories return at that moment.
      CheckInternetDialogBinder_BindResource.injectConnectionChecker(instance, ConnectionCheckerFactory.provide());
      CheckInternetDialogBinder_BindResource.injectService(instance, ServiceProvider.provide());
      return instance;
    }
  }

  /**
   * Injector for {@link SettingsActivity} holding the providers of its screen sections.
   */
  public static final class SettingsActivityComponent implements SettingsActivitySubcomponent {
    /**
     * These fields are non-final and have no initializer, so each reads null until it is assigned.
     */
    public TypedResultListener<MapSection> mapSectionProvider;
    public TypedResultListener<MapColorsSection> mapColorsSectionProvider;
    public TypedResultListener<HorizonSection> horizonSectionProvider;
    public TypedResultListener<InclinationSection> inclinationSectionProvider;
    public TypedResultListener<BuildingsSection> buildingsSectionProvider;
    public TypedResultListener<InterfaceSection> interfaceSectionProvider;
    public TypedResultListener<LabelFontSection> labelFontSectionProvider;
    public TypedResultListener<MapScalingSection> mapScalingSectionProvider;
    public TypedResultListener<NavigationSection> navigationSectionProvider;
    public TypedResultListener<RoadOutlineSection> roadOutlineSectionProvider;
    public TypedResultListener<VisibleElementsSection> visibleElementsSectionProvider;
    public TypedResultListener<ReaderSection> readerSectionProvider;
    public TypedResultListener<LicenseSection> licenseSectionProvider;
    public TypedResultListener<MuteMusicSection> muteMusicSectionProvider;
    public TypedResultListener<VolumeSection> volumeSectionProvider;
    public TypedResultListener<SpeakerSection> speakerSectionProvider;
    public TypedResultListener<CallingSection> callingSectionProvider;
    public TypedResultListener<RouteCalculationSection> routeCalculationSectionProvider;
    public TypedResultListener<NavigationEndSection> navigationEndSectionProvider;
    public TypedResultListener<SortingSection> sortingSectionProvider;
    public TypedResultListener<BordersSection> bordersSectionProvider;
    public TypedResultListener<DirtRoadsSection> dirtRoadsSectionProvider;
    public TypedResultListener<UTurnsSection> uTurnsSectionProvider;
    public TypedResultListener<DeleteRouteSection> deleteRouteSectionProvider;
    public TypedResultListener<DeviationSection> deviationSectionProvider;
    public TypedResultListener<GpsDeviationSection> gpsDeviationSectionProvider;
    public TypedResultListener<StreetsSection> streetsSectionProvider;
    public TypedResultListener<NotificationBarSection> notificationBarSectionProvider;
    public TypedResultListener<ScreenOnSection> screenOnSectionProvider;
    public TypedResultListener<SleepSection> sleepSectionProvider;
    public TypedResultListener<WearablesSection> wearablesSectionProvider;
    public TypedResultListener<UnitsSection> unitsSectionProvider;
    public TypedResultListener<NightModeSection> nightModeSectionProvider;
    public TypedResultListener<MapRotationSection> mapRotationSectionProvider;
    public TypedResultListener<ScreenOrientationSection> screenOrientationSectionProvider;
    public TypedResultListener<ManeuverZoomSection> maneuverZoomSectionProvider;
    public TypedResultListener<PoiZoomSection> poiZoomSectionProvider;
    public TypedResultListener<MapScaleSection> mapScaleSectionProvider;
    public TypedResultListener<CoordinatesSection> coordinatesSectionProvider;
    public TypedResultListener<CompassSection> compassSectionProvider;
    public TypedResultListener<StatusBarSection> statusBarSectionProvider;
    public TypedResultListener<AnalyticsSection> analyticsSectionProvider;
    public TypedResultListener<AdTargetingSection> adTargetingSectionProvider;
    public TypedResultListener<SoundMessagesSection> soundMessagesSectionProvider;
    public TypedResultListener<BluetoothSection> bluetoothSectionProvider;
    public TypedResultListener<MessageSequenceSection> messageSequenceSectionProvider;
    public TypedResultListener<SpeedWarningSection> speedWarningSectionProvider;
    public TypedResultListener<VehicleDataSection> vehicleDataSectionProvider;
    public TypedResultListener<SpeedLimitsSection> speedLimitsSectionProvider;
    public TypedResultListener<TruckParamsSection> truckParamsSectionProvider;
    public TypedResultListener<BlockadesSection> blockadesSectionProvider;
    public TypedResultListener<LiveDriveSection> liveDriveSectionProvider;
    public TypedResultListener<MapCloudSection> mapCloudSectionProvider;
    public TypedResultListener<AutoUpdateSection> autoUpdateSectionProvider;
    public TypedResultListener<WelcomeSection> welcomeSectionProvider;
    public TypedResultListener<CloudHistorySection> cloudHistorySectionProvider;
  }
}

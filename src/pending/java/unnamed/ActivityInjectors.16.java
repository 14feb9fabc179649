package unnamed;

import java.util.Map;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.util.activity.BaseAppCompatFragmentActivity;

/**
 * Holds the per-activity injector builders and the component that wires a SettingsInputDialog, all
 * sharing one AppComponentImpl.
 */
public final class ActivityInjectors {
  /**
   * Builds the {@link FlutterActivityInjector} for an {@link AMFlutterFragmentActivity}.
   */
  public static final class FlutterActivityBuilder extends FlutterActivityInjector.FlutterActivityInjectorBase {
    /**
     * This is the shared application component the injector is built from. It is fixed at
     * construction.
     */
    public final AppComponentImpl component;
    public AMFlutterFragmentActivity activity;

    /**
     * This overload ignores the marker and forwards to the single-argument constructor.
     */
    public FlutterActivityBuilder(final AppComponentImpl component, ConstructorMarker marker) {
      this(component);
    }

    public FlutterActivityBuilder(final AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public FlutterActivityInjector build() {
      // setActivity must have been called before build. This check covers an activity field that
      // is still null.
      Preconditions.checkBuilderRequirement(activity, AMFlutterFragmentActivity.class);
      return new FlutterActivityInjectorImpl(component, activity);
    }

    @Override
    public void setActivity(final AMFlutterFragmentActivity activity) {
      // A null activity is rejected here, at set time, so a null can never reach the activity
      // field.
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  /**
   * Builds the {@link FlutterOnlyOneActivityInjector} for an {@link AMFlutterOnlyOneFragmentActivity}.
   */
  public static final class FlutterOnlyOneActivityBuilder extends FlutterOnlyOneActivityInjector.Builder {
    /**
     * This is the shared application component the injector is built from. It is fixed at
     * construction.
     */
    public final AppComponentImpl component;
    public AMFlutterOnlyOneFragmentActivity activity;

    /**
     * This overload ignores the marker and forwards to the single-argument constructor.
     */
    public FlutterOnlyOneActivityBuilder(final AppComponentImpl component, ConstructorMarker marker) {
      this(component);
    }

    public FlutterOnlyOneActivityBuilder(final AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public FlutterOnlyOneActivityInjector build() {
      // setActivity must have been called before build. This check covers an activity field that
      // is still null.
      Preconditions.checkBuilderRequirement(activity, AMFlutterOnlyOneFragmentActivity.class);
      return new FlutterActivityComponent(component, activity);
    }

    @Override
    public void setActivity(final AMFlutterOnlyOneFragmentActivity activity) {
      // A null activity is rejected here, at set time, so a null can never reach the activity
      // field.
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  /**
   * Builds the {@link ActivityInjector} for a {@link BaseAppCompatFragmentActivity}.
   */
  public static final class BaseActivitySubcomponentBuilder extends ActivityInjector.ActivityInjectorBuilder {
    /**
     * This is the shared application component the injector is built from. It is fixed at
     * construction.
     */
    public final AppComponentImpl component;
    public BaseAppCompatFragmentActivity activity;

    /**
     * This overload ignores the marker and forwards to the single-argument constructor.
     */
    public BaseActivitySubcomponentBuilder(final AppComponentImpl component, ConstructorMarker marker) {
      this(component);
    }

    public BaseActivitySubcomponentBuilder(final AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ActivityInjector build() {
      // setActivity must have been called before build. This check covers an activity field that
      // is still null.
      Preconditions.checkBuilderRequirement(activity, BaseAppCompatFragmentActivity.class);
      return new BaseFragmentActivityInjector(component, activity);
    }

    @Override
    public void setActivity(final BaseAppCompatFragmentActivity activity) {
      // A null activity is rejected here, at set time, so a null can never reach the activity
      // field.
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  /**
   * Supplies a SettingsInputDialog with its dependencies. The dialog given at construction is
   * fixed for this component's lifetime and feeds the StringCallback.
   */
  public static final class MapSettingsComponent implements SettingsComponent {
    public final AppComponentImpl component;

    /**
     * This is an alias for this, handed to SettingsProvider so the provider can reach the owning
     * component.
     */
    public final MapSettingsComponent self = this;

    public final SettingsInputDialog settings;

    public Provider<StringCallback> settingsProvider;

    public MapSettingsComponent(AppComponentImpl component,
        SettingsInputDialog settings) {
      this.component = component;
      this.settings = settings;
      // applySettings dereferences settingsProvider, so it has to be set before configure can run.
      // The settings argument is not read here; the provider looks up owner.settings lazily.
      initProvider(settings);
    }

    /**
     * Static accessor used by SettingsProvider to read the dialog captured at construction.
     */
    public static SettingsInputDialog getSettings(MapSettingsComponent owner) {
      return owner.settings;
    }

    @Override
    public void configure(SettingsInputDialog dialog) {
      // Delegates to applySettings and drops the returned dialog, which is the same object passed
      // in.
      applySettings(dialog);
    }

    /**
     * Injects the night-mode package, the settings dependency, the key-to-entry map and the string
     * callback. It returns the same dialog so calls can be chained.
     */
    public final SettingsInputDialog applySettings(SettingsInputDialog dialog) {
      // The nightMode and settingsDependencyProvider values are fetched fresh on each call.
      // Whether a fetch returns a shared instance depends on those providers.
      SettingsInputDialogInjector.setPackage(dialog, component.nightMode.get());
      SettingsInputDialogInjector.setSettingsDependency(dialog, component.settingsDependencyProvider.get());
      SettingsInputDialogInjector.setBreaks(dialog, buildSettingsMap());
      // The first call here triggers creation of the memoized StringCallback. Later dialogs
      // receive that same instance.
      SettingsInputDialogInjector.setStringCallback(dialog, settingsProvider.get());
      return dialog;
    }

    /**
     * Maps each setting key to the entry that handles it.
     */
    public Map<SettingKey, SettingEntry> buildSettingsMap() {
      // A new map is built on every call, so each component accessor below runs again each time
      // applySettings is invoked. Every SettingKey appears once. Keys with no entry here have no
      // handler in the dialog.
      return com.google.common.collect.yQi.<SettingKey, SettingEntry>hSp(111)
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
          .strictfp__3(SettingKey.READER, component.getSettingsHelper())
          .strictfp__3(SettingKey.LICENSE, component.createAlertComponent())
          .strictfp__3(SettingKey.MUTE_MUSIC, component.muteMusicSetting())
          .strictfp__3(SettingKey.MINIMAL_VOLUME_SPEED, component.minimalVolumeSpeedSetting())
          .strictfp__3(SettingKey.MINIMAL_VOLUME, component.minimalVolumeSetting())
          .strictfp__3(SettingKey.MAX_VOLUME_SPEED, component.maxVolumeSpeedSetting())
          .strictfp__3(SettingKey.MAX_VOLUME, component.maxVolumeSetting())
          .strictfp__3(SettingKey.ALWAYS_USE_SPEAKER, component.createReminderService())
          .strictfp__3(SettingKey.SOUNDS_WHILE_CALLING, component.soundsWhileCallingSetting())
          .strictfp__3(SettingKey.CHANGE_VOLUME_ACCORDING_TO_SPEED, component.createPoiComponent())
          .strictfp__3(SettingKey.AFTER_CALCULATE_ROUTE, component.afterCalculateRouteSetting())
          .strictfp__3(SettingKey.AFTER_NAVIGATION_END, component.createSensorComponent())
          .strictfp__3(SettingKey.AUTO_SORTING, component.autoSortingSetting())
          .strictfp__3(SettingKey.AVOID_CROSSING_BORDERS, component.createLocaleComponent())
          .strictfp__3(SettingKey.AVOID_DIRT_ROADS, component.avoidDirtRoadsSetting())
          .strictfp__3(SettingKey.AVOID_U_TURNS, component.createBackupService())
          .strictfp__3(SettingKey.DELETE_ROUTE, component.deleteRouteSetting())
          .strictfp__3(SettingKey.COMPENSATE_DEVIATION, component.createContactService())
          .strictfp__3(SettingKey.IGNORE_GPS_DEVIATION, component.ignoreGpsDeviationSetting())
          .strictfp__3(SettingKey.DISPLAY_STREETS_ONLY_CITIES, component.createResourceComponent())
          .strictfp__3(SettingKey.DISPLAY_SYSTEM_NOTIFICATION_BAR, component.displaySystemNotificationBarSetting())
          .strictfp__3(SettingKey.KEEP_SCREEN_ON, component.createAccountService())
          .strictfp__3(SettingKey.NAVIGATE_DURING_SLEEP_OPTION, component.navigateDuringSleepSetting())
          .strictfp__3(SettingKey.SUPPORT_WEARABLES, component.supportWearablesSetting())
          .strictfp__3(SettingKey.UNIT, component.unitSetting())
          .strictfp__3(SettingKey.AUTOMATIC_NIGHT_MODE, component.automaticNightModeSetting())
          .strictfp__3(SettingKey.AUTOMATIC_MAP_ROTATION, component.automaticMapRotationSetting())
          .strictfp__3(SettingKey.SCREEN_ORIENTATION, component.screenOrientationSetting())
          .strictfp__3(SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM, component.automaticNextManeuverZoomSetting())
          .strictfp__3(SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE, component.automaticNextManeuverZoomValueSetting())
          .strictfp__3(SettingKey.AUTOMATIC_POI_ZOOM, component.createSessionService())
          .strictfp__3(SettingKey.AUTOMATIC_POI_ZOOM_VALUE, component.automaticPoiZoomValueSetting())
          .strictfp__3(SettingKey.MAP_SCALE_2D_FIRST_CITY, component.mapScale2dFirstCitySetting())
          .strictfp__3(SettingKey.MAP_SCALE_2D_SECOND_MIDDLE, component.mapScale2dSecondMiddleSetting())
          .strictfp__3(SettingKey.MAP_SCALE_2D_THIRD_REVIEW, component.mapScale2dThirdReviewSetting())
          .strictfp__3(SettingKey.MAP_SCALE_3D_FIRST_CITY, component.createSoundPlayer())
          .strictfp__3(SettingKey.MAP_SCALE_3D_SECOND_MIDDLE, component.mapScale3dSecondMiddleSetting())
          .strictfp__3(SettingKey.MAP_SCALE_3D_THIRD_REVIEW, component.mapScale3dThirdReviewSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_COORDINATES, component.visibleCoordinatesSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_HORIZONTAL_LABELS, component.visibleHorizontalLabelsSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS, component.visibleMapDirectionsMarksSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_PIQUETAGE, component.visiblePiquetageSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_ESTATE_ENUMERATION, component.createBluetoothComponent())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_TRAFFIC_LIGHTS, component.createSpeedCameraService())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_COMPASS, component.visibleCompassSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_STATUS_BAR, component.visibleStatusBarSetting())
          .strictfp__3(SettingKey.OPTINOUT_FIREBASE_ANALYTICS, component.createTimerComponent())
          .strictfp__3(SettingKey.OPTINOUT_AUTOMAPA_ANALYTICS, component.optInOutOwnAnalyticsSetting())
          .strictfp__3(SettingKey.OPTINOUT_EXTERNAL_ANALYTICS, component.createHistoryComponent())
          .strictfp__3(SettingKey.OPTINOUT_GOOGLE_ADTARGETING, component.optInOutGoogleAdTargetingSetting())
          .strictfp__3(SettingKey.VISIBLE_ELEMENTS_AUTOCB, component.visibleAutoCbSetting())
          .strictfp__3(SettingKey.SOUND_MESSAGES_CORNERS, component.soundMessagesCornersSetting())
          .strictfp__3(SettingKey.SOUND_MESSAGES_DISABLE_GPS, component.soundMessagesDisableGpsSetting())
          .strictfp__3(SettingKey.SOUND_MESSAGES_NAVIGATION, component.soundMessagesNavigationSetting())
          .strictfp__3(SettingKey.SOUND_MESSAGES_POI, component.soundMessagesPoiSetting())
          .strictfp__3(SettingKey.SOUND_MESSAGES_ROAD_PARAMS, component.createCloudStorage())
          .strictfp__3(SettingKey.SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER, component.soundMessagesStraightAheadSetting())
          .strictfp__3(SettingKey.BLUETOOTH_USE, component.createLicenseChecker())
          .strictfp__3(SettingKey.BLUETOOTH_DELAY, component.createUpdateChecker())
          .strictfp__3(SettingKey.SOUND_MESSAGES_WELCOME, component.createMapFactory())
          .strictfp__3(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER, component.firstMessageBeforeManeuverSetting())
          .strictfp__3(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE, component.firstMessageSetting())
          .strictfp__3(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED, component.firstMessageSpeedSetting())
          .strictfp__3(SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER, component.createTokenService())
          .strictfp__3(SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE, component.createFileService())
          .strictfp__3(SettingKey.SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE, component.createMapTheme())
          .strictfp__3(SettingKey.SPEED_EXCEEDED_WARN, component.createNavigationStore())
          .strictfp__3(SettingKey.SPEED_EXCEEDED_WARN_SPEED, component.createPreferenceComponent())
          .strictfp__3(SettingKey.SPEED_EXCEEDED_WARN_REPEAT, component.createSettingsComponent())
          .strictfp__3(SettingKey.VEHICLE_DATA_INCLUDE, component.createTouchService())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED, component.maxSpeedLimitSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED, component.cityRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED, component.crossCountryRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED, component.dirtyRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED, component.createVoiceService())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED, component.ferryRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED, component.highwayRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED, component.internationalRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_MAIN_ROAD_SPEED, component.cityMainRoadSpeedSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED, component.createDisplayService())
          .strictfp__3(SettingKey.VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED, component.createUpdateComponent())
          .strictfp__3(SettingKey.VEHICLE_DATA_IS_TRUCK, component.isTruckSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD, component.createSearchCacheComponent())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_HEIGHT, component.truckHeightSetting())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_PRIVILIGED_TRUCK, component.getLocationProvider())
          .strictfp__3(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS, component.createRouteFinder())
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

    public final void initProvider(SettingsInputDialog settings) {
      // Wrapping in DoubleCheck.provider makes the StringCallback get created once, on the first
      // get(), and reused after that. Every dialog this component configures gets that same
      // callback. Index 0 selects the only branch in SettingsProvider.get. The provider is passed
      // self, which already equals this because field initializers run before the constructor
      // body.
      this.settingsProvider = DoubleCheck.provider(new SettingsProvider<>(component, self, 0));
    }

    /**
     * Provider whose get() chooses what to create by index. It reads from owner at call time, not
     * when the provider is constructed.
     */
    public static final class SettingsProvider<T> implements Provider<T> {
      public final AppComponentImpl component;

      public final MapSettingsComponent owner;

      public final int index;

      public SettingsProvider(AppComponentImpl component,
          MapSettingsComponent owner, int index) {
        this.component = component;
        this.owner = owner;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (index) {
          case 0:
          // The callback is always built from the dialog this component was constructed with, read
          // through owner.settings when get() runs. It is not built from the dialog passed to
          // configure or applySettings.
          return (T) StringCallbackFactory.create(MapSettingsComponent.getSettings(owner));

          // Only index 0 is wired. Any other value means the provider was constructed wrongly, and
          // the AssertionError carries the bad index.
          default: throw new AssertionError(index);
        }
      }
    }
  }
}

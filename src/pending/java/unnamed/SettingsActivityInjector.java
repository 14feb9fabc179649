/*
 * Sets dependencies on a SettingsActivity from outside it. Each static method writes its argument
 * into one field of the given activity and returns. No method reads the activity or checks its
 * argument, so a null is stored as given and a second call replaces the earlier value. Every
 * method writes a different field, so the order of calls does not matter.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import pl.galnovex.common.settings.SettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

/**
 * Holds only static methods and keeps no state between calls.
 */
public final class SettingsActivityInjector {
    /**
     * SettingsActivity lives in another package, so routeSettings and every other field written
     * here must be public and non-final for these assignments to compile.
     */
    public static void injectRouteSettings(SettingsActivity settingsActivity, RouteSettings p1) {
        settingsActivity.routeSettings = p1;
    }

    /**
     * The menuRegistry field must have a type to which an ItemCollectionRegistry can be assigned.
     */
    public static void injectMenuRegistry(SettingsActivity settingsActivity, ItemCollectionRegistry p1) {
        settingsActivity.menuRegistry = p1;
    }

    /**
     * The field name and the argument type differ in wording: mapModeSettings receives a
     * BaseRequestTask.
     */
    public static void injectMapModeSettings(SettingsActivity settingsActivity, BaseRequestTask p1) {
        settingsActivity.mapModeSettings = p1;
    }

    public static void injectTollSettings(SettingsActivity settingsActivity, DataSourceHolder p1) {
        settingsActivity.tollSettings = p1;
    }

    /**
     * helpSettings receives a LifecycleViewModelHolder.
     */
    public static void injectHelpSettings(SettingsActivity settingsActivity, LifecycleViewModelHolder p1) {
        settingsActivity.helpSettings = p1;
    }

    public static void injectPoiSettings(SettingsActivity settingsActivity, PoiSettings p1) {
        settingsActivity.poiSettings = p1;
    }

    /**
     * ThemeViewModel is also the type of the details model that DetourPanelBinding reads its
     * colors from; here it fills searchSettings.
     */
    public static void injectSearchSettings(SettingsActivity settingsActivity, ThemeViewModel p1) {
        settingsActivity.searchSettings = p1;
    }

    /**
     * ThemeManager is the only argument type here taken from pl.galnovex.core.theme.
     */
    public static void injectThemeManager(SettingsActivity settingsActivity, ThemeManager p1) {
        settingsActivity.themeManager = p1;
    }

    /**
     * appHelper receives a NavigationActions instance.
     */
    public static void injectAppHelper(SettingsActivity settingsActivity, NavigationActions p1) {
        settingsActivity.appHelper = p1;
    }

    public static void injectShareSettings(SettingsActivity settingsActivity, DisplaySettingItem p1) {
        settingsActivity.shareSettings = p1;
    }

    public static void injectUnitSettings(SettingsActivity settingsActivity, DataSourcePresenter p1) {
        settingsActivity.unitSettings = p1;
    }

    public static void injectConnectionSettings(SettingsActivity settingsActivity, BasicProvider p1) {
        settingsActivity.connectionSettings = p1;
    }

    public static void injectNavigationSettings(SettingsActivity settingsActivity, ExtendedDsl4 p1) {
        settingsActivity.navigationSettings = p1;
    }

    /**
     * phoneSettings takes a ThemedViewModel2, a different type from the ThemeViewModel used for
     * searchSettings.
     */
    public static void injectPhoneSettings(SettingsActivity settingsActivity, ThemedViewModel2 p1) {
        settingsActivity.phoneSettings = p1;
    }

    /**
     * exitHandler receives a NavigationCallback; no other method here sets this field.
     */
    public static void injectExitHandler(SettingsActivity settingsActivity, NavigationCallback p1) {
        settingsActivity.exitHandler = p1;
    }

    public static void injectInstructionSettings(SettingsActivity settingsActivity, InstructionSettings p1) {
        settingsActivity.instructionSettings = p1;
    }

    public static void injectVoiceSettings(SettingsActivity settingsActivity, DslWrapper p1) {
        settingsActivity.voiceSettings = p1;
    }

    /**
     * settingsProvider is filled with a SoundReaderSettings instance.
     */
    public static void injectSettingsProvider(SettingsActivity settingsActivity, SoundReaderSettings p1) {
        settingsActivity.settingsProvider = p1;
    }

    public static void injectUserSettings(SettingsActivity settingsActivity, ToolbarSettingPreference p1) {
        settingsActivity.userSettings = p1;
    }

    public static void injectSignalSettings(SettingsActivity settingsActivity, DslVariantI p1) {
        settingsActivity.signalSettings = p1;
    }

    public static void injectInputSettings(SettingsActivity settingsActivity, InputSettings p1) {
        settingsActivity.inputSettings = p1;
    }

    public static void injectLanguageSettings(SettingsActivity settingsActivity, SessionHandler p1) {
        settingsActivity.languageSettings = p1;
    }

    public static void injectDataLayerSettings(SettingsActivity settingsActivity, AlternateDsl p1) {
        settingsActivity.dataLayerSettings = p1;
    }

    public static void injectWifiSettings(SettingsActivity settingsActivity, MapCloudSettingsItem p1) {
        settingsActivity.wifiSettings = p1;
    }

    /**
     * preferenceHost receives a ProviderRegistry.
     */
    public static void injectPreferenceHost(SettingsActivity settingsActivity, ProviderRegistry p1) {
        settingsActivity.preferenceHost = p1;
    }

    public static void injectCacheSettings(SettingsActivity settingsActivity, ExtendedDsl2 p1) {
        settingsActivity.cacheSettings = p1;
    }

    public static void injectCredentialsSettings(SettingsActivity settingsActivity, ScreenItemDsl p1) {
        settingsActivity.credentialsSettings = p1;
    }

    public static void injectAdvancedSettings(SettingsActivity settingsActivity, FiViewModel p1) {
        settingsActivity.advancedSettings = p1;
    }

    /**
     * LocationDsl is the argument type of two methods, this one and injectContactSettings. Each
     * method fills a different field, and the same instance may be passed to both.
     */
    public static void injectMapLegendSettings(SettingsActivity settingsActivity, LocationDsl p1) {
        settingsActivity.mapLegendSettings = p1;
    }

    public static void injectPushSettings(SettingsActivity settingsActivity, DslVariantL p1) {
        settingsActivity.pushSettings = p1;
    }

    public static void injectPlanningSettings(SettingsActivity settingsActivity, PlanningSettings p1) {
        settingsActivity.planningSettings = p1;
    }

    public static void injectTripSettings(SettingsActivity settingsActivity, DrawerItem p1) {
        settingsActivity.tripSettings = p1;
    }

    public static void injectProfileSettings(SettingsActivity settingsActivity, DefaultLayerView p1) {
        settingsActivity.profileSettings = p1;
    }

    public static void injectDisplayUnitSettings(SettingsActivity settingsActivity, ThemedViewModelHost2 p1) {
        settingsActivity.displayUnitSettings = p1;
    }

    public static void injectDebugSettings(SettingsActivity settingsActivity, DebugSettings p1) {
        settingsActivity.debugSettings = p1;
    }

    /**
     * displaySettings is filled with a ScannerModule, while display units have their own method,
     * injectDisplayUnitSettings.
     */
    public static void injectDisplaySettings(SettingsActivity settingsActivity, ScannerModule p1) {
        settingsActivity.displaySettings = p1;
    }

    /**
     * mainSettings receives a Formula.
     */
    public static void injectMainSettings(SettingsActivity settingsActivity, Formula p1) {
        settingsActivity.mainSettings = p1;
    }

    public static void injectSoundSettings(SettingsActivity settingsActivity, ThemeDefaults p1) {
        settingsActivity.soundSettings = p1;
    }

    public static void injectHintSettings(SettingsActivity settingsActivity, BaseNavigationPresenter p1) {
        settingsActivity.hintSettings = p1;
    }

    public static void injectMapDataSettings(SettingsActivity settingsActivity, Screen p1) {
        settingsActivity.mapDataSettings = p1;
    }

    /**
     * screenManager receives a WindowManagerHolder2.
     */
    public static void injectScreenManager(SettingsActivity settingsActivity, WindowManagerHolder2 p1) {
        settingsActivity.screenManager = p1;
    }

    public static void injectFeedbackSettings(SettingsActivity settingsActivity, ConfiguredDsl p1) {
        settingsActivity.feedbackSettings = p1;
    }

    /**
     * Takes the same LocationDsl type as injectMapLegendSettings, but the value goes to
     * contactSettings only.
     */
    public static void injectContactSettings(SettingsActivity settingsActivity, LocationDsl p1) {
        settingsActivity.contactSettings = p1;
    }

    public static void injectWeatherSettings(SettingsActivity settingsActivity, TimedProvider p1) {
        settingsActivity.weatherSettings = p1;
    }

    public static void injectActionBarSettings(SettingsActivity settingsActivity, ResourceAccessor p1) {
        settingsActivity.actionBarSettings = p1;
    }

    public static void injectMapSettings(SettingsActivity settingsActivity, ServiceSession p1) {
        settingsActivity.mapSettings = p1;
    }

    public static void injectReminderSettings(SettingsActivity settingsActivity, SessionDefault p1) {
        settingsActivity.reminderSettings = p1;
    }

    /**
     * routeCalcSettings takes a TestImportModule; routing and planning have their own methods.
     */
    public static void injectRouteCalcSettings(SettingsActivity settingsActivity, TestImportModule p1) {
        settingsActivity.routeCalcSettings = p1;
    }

    public static void injectAlertSettings(SettingsActivity settingsActivity, AlertSettings p1) {
        settingsActivity.alertSettings = p1;
    }

    public static void injectRemoteSettings(SettingsActivity settingsActivity, DslImpl p1) {
        settingsActivity.remoteSettings = p1;
    }

    public static void injectDownloadSettings(SettingsActivity settingsActivity, ListSettingItem p1) {
        settingsActivity.downloadSettings = p1;
    }

    /**
     * trafficSettings receives a ViewStateHolder2.
     */
    public static void injectTrafficSettings(SettingsActivity settingsActivity, ViewStateHolder2 p1) {
        settingsActivity.trafficSettings = p1;
    }

    /**
     * cameraSettings is given a KeepScreenOnSetting.
     */
    public static void injectCameraSettings(SettingsActivity settingsActivity, KeepScreenOnSetting p1) {
        settingsActivity.cameraSettings = p1;
    }

    public static void injectNotificationSettings(SettingsActivity settingsActivity, NotificationSettings p1) {
        settingsActivity.notificationSettings = p1;
    }

    /**
     * privacySettings is given a CounterViewModel.
     */
    public static void injectPrivacySettings(SettingsActivity settingsActivity, CounterViewModel p1) {
        settingsActivity.privacySettings = p1;
    }

    public static void injectAccountSettings(SettingsActivity settingsActivity, AccountSettings p1) {
        settingsActivity.accountSettings = p1;
    }

    public static void injectVehicleSettings(SettingsActivity settingsActivity, RouteAction2 p1) {
        settingsActivity.vehicleSettings = p1;
    }

    /**
     * speedSettings receives a TrackingLayer.
     */
    public static void injectSpeedSettings(SettingsActivity settingsActivity, TrackingLayer p1) {
        settingsActivity.speedSettings = p1;
    }

    public static void injectMapStyleSettings(SettingsActivity settingsActivity, DefaultPresenter p1) {
        settingsActivity.mapStyleSettings = p1;
    }

    public static void injectRoutingSettings(SettingsActivity settingsActivity, DefaultDsl p1) {
        settingsActivity.routingSettings = p1;
    }

    public static void injectLocationSettings(SettingsActivity settingsActivity, ScreenDslAdapter p1) {
        settingsActivity.locationSettings = p1;
    }

    /**
     * dslController takes an AltBaseDslController; the other Dsl-typed arguments fill separate
     * settings fields.
     */
    public static void injectDslController(SettingsActivity settingsActivity, AltBaseDslController p1) {
        settingsActivity.dslController = p1;
    }

    public static void injectDataSettings(SettingsActivity settingsActivity, ConfiguredDsl3 p1) {
        settingsActivity.dataSettings = p1;
    }

    /**
     * The only method whose argument is a framework type, so any LifecycleOwner can be stored as
     * mapScaleSettings.
     */
    public static void injectMapScaleSettings(SettingsActivity settingsActivity, LifecycleOwner p1) {
        settingsActivity.mapScaleSettings = p1;
    }

    public static void injectAboutSettings(SettingsActivity settingsActivity, ScreenViewModel p1) {
        settingsActivity.aboutSettings = p1;
    }

    public static void injectStorageSettings(SettingsActivity settingsActivity, StorageSettings p1) {
        settingsActivity.storageSettings = p1;
    }

    public static void injectServiceSettings(SettingsActivity settingsActivity, NavigationViewModel3 p1) {
        settingsActivity.serviceSettings = p1;
    }

    /**
     * Like every other setter here, stores whatever ViewModelHost is passed, null included,
     * without a check.
     */
    public static void injectSatelliteSettings(SettingsActivity settingsActivity, ViewModelHost p1) {
        settingsActivity.satelliteSettings = p1;
    }
}

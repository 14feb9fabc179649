/*
 * Settings screen whose content comes from a Chain assembled in createAdapter. The chain has five
 * fixed steps, then injected setting components as interceptors in a fixed order, some added only
 * under a map-format check or a feature flag, then one filtered picker for each multi-item group
 * from settingsProvider, with helpSettings last. Several of the same injected objects are handed
 * back to the base class through getSchedulers, createHeader, createDecorationConfig and
 * getThemeProvider. On resume and when a dialog closes, runSettingsUpdates queues resets of
 * several components on the main thread. onDestroy releases the window manager and clears the
 * group registrations made while building.
 */
package pl.galnovex.common.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.LocationDsl;
import unnamed.DslWrapper;
import unnamed.NavigationCallback;
import unnamed.Screen;
import unnamed.DefaultPickerViewModel;
import unnamed.NavigationSettingsBinding;
import unnamed.ItemGroup;
import unnamed.ThemedPickerViewModel;
import unnamed.NightlyUpdateBinding;
import unnamed.RouteAfterCreateBinding;
import unnamed.TimedNavigationViewModel;
import unnamed.DrawerItem;
import unnamed.ProviderRegistry;
import unnamed.Chain;
import unnamed.TrackingLayer;
import unnamed.ExtendedDsl2;
import unnamed.AlternateDsl;
import unnamed.ItemCollectionRegistry;
import unnamed.Formula;
import unnamed.ConfiguredPickerViewModel;
import unnamed.SettingKey;
import unnamed.ScreenDslAdapter;
import unnamed.DataSourceHolder;
import unnamed.ResourceAccessor;
import unnamed.NamedItem2;
import unnamed.SoundReaderSettings;
import unnamed.RouteAction2;
import unnamed.EmissionWatcher;
import unnamed.SessionHandler;
import unnamed.ServiceSession;
import unnamed.DefaultPresenter;
import unnamed.NativeMessageHandler;
import dagger.android.AndroidInjection;
import unnamed.ScreenViewModel;
import unnamed.ListSettingItem;
import unnamed.DisplaySettingItem;
import unnamed.SessionDefault;
import unnamed.MaxSpeedSoundBinding;
import unnamed.BaseNavigationPresenter;
import unnamed.PickerViewModel;
import unnamed.DataSourcePresenter;
import unnamed.ViewStateHolder2;
import unnamed.ThemeViewModel;
import unnamed.ChainBuilder2;
import unnamed.LifecycleViewModelHolder;
import unnamed.MapCloudSettingsItem;
import unnamed.NativeBinder;
import unnamed.NavigationActions;
import unnamed.BasicProvider;
import unnamed.OptInOutBinding;
import androidx.lifecycle.LifecycleOwner;
import unnamed.CalibrationBinding;
import unnamed.SoundControlBinding;
import unnamed.ThemedViewModel2;
import unnamed.WindowManagerHolder2;
import unnamed.NightMapBinding;
import unnamed.FeatureFlags;
import unnamed.DslItemBinder;
import unnamed.BaseRequestTask;
import unnamed.FrameSerializer;
import unnamed.CounterViewModel;
import unnamed.ItemBinder;
import unnamed.NavigationViewModel3;
import unnamed.StreetsOnlyCitiesBinding;
import unnamed.ThemeDefaults;
import unnamed.CompensateDeviationPicker;
import unnamed.MinimalVolumePicker;
import unnamed.SettingsSearchBinding;
import unnamed.TestImportModule;
import unnamed.ScannerModule;
import unnamed.AltBaseDslController;
import unnamed.ExtendedDsl4;
import unnamed.ScreenItemPickerViewModel;
import unnamed.KeepScreenOnSetting;
import unnamed.ThemedViewModelHost2;
import unnamed.ViewModelHost;
import unnamed.DebugSettings;
import unnamed.ToolbarSettingPreference;
import unnamed.DefaultLayerView;
import unnamed.PickerViewModelImpl;
import unnamed.FilteredRouteStore;

/**
 * Settings screen built as a chain of steps and interceptors. AndroidInjection fills the fields at
 * the start of onCreate.
 */
@SuppressWarnings({"SameReturnValue", "squid:S1186", "squid:S1172"})
public class SettingsActivity extends BaseSettingsActivity {

    public ScreenViewModel aboutSettings;
    public ScannerModule displaySettings;
    public ServiceSession mapSettings;
    public RouteAfterCreateBinding routeSettings;
    public BaseRequestTask mapModeSettings;
    // Holds one FilteredRouteStore for each multi-item group, registered under the group name in
    // createAdapter and emptied in onDestroy.
    public ItemCollectionRegistry menuRegistry;
    public BasicProvider connectionSettings;
    public ScreenDslAdapter locationSettings;
    public DataSourcePresenter unitSettings;
    public ThemeDefaults soundSettings;
    public DslWrapper voiceSettings;
    // Returned by getSchedulers and also passed to every EmissionWatcher built for a settings
    // group.
    public ProviderRegistry preferenceHost;
    public ListSettingItem downloadSettings;
    public ViewStateHolder2 trafficSettings;
    public ExtendedDsl4 navigationSettings;
    public ResourceAccessor actionBarSettings;
    public ConfiguredPickerViewModel dataSettings;
    public NavigationViewModel3 serviceSettings;
    public ExtendedDsl2 cacheSettings;
    public DebugSettings debugSettings;
    public CalibrationBinding settingsViewModel;
    public LifecycleViewModelHolder helpSettings;
    public WindowManagerHolder2 screenManager;
    public MinimalVolumePicker pushSettings;
    public ThemeManager themeManager;
    public SessionHandler sessionHandler;
    public DrawerItem tripSettings;
    public StreetsOnlyCitiesBinding planningSettings;
    public NightMapBinding poiSettings;
    public CompensateDeviationPicker signalSettings;
    // Shared object: createHeader returns it, and each group's PickerViewModel receives it.
    public ThemeViewModel searchSettings;
    // Used only by refreshWifiSettings; it is never added to the chain.
    public MapCloudSettingsItem wifiSettings;
    // Source of the item list scanned in createAdapter; each multi-item group also gets it in its
    // FilteredRouteStore.
    public SoundReaderSettings settingsProvider;
    public PickerViewModelImpl remoteSettings;
    public NavigationCallback exitHandler;
    public SoundControlBinding fuelSettings;
    public TestImportModule routeCalcSettings;
    public ToolbarSettingPreference userSettings;
    public DefaultPresenter mapStyleSettings;
    public KeepScreenOnSetting cameraSettings;
    public ThemedPickerViewModel notificationSettings;
    public AlternateDsl dataLayerSettings;
    public NightlyUpdateBinding storageSettings;
    public LocationDsl contactSettings;
    public RouteAction2 vehicleSettings;
    public DataSourceHolder tollSettings;
    public NavigationSettingsBinding instructionSettings;
    public TimedNavigationViewModel weatherSettings;
    public MaxSpeedSoundBinding alertSettings;
    public Screen mapDataSettings;
    public DefaultPickerViewModel routingSettings;
    public OptInOutBinding contactPreferences;
    public DefaultPickerViewModel feedbackSettings;
    public DisplaySettingItem shareSettings;
    public AltBaseDslController backupSettings;
    public Formula mainSettings;
    public ThemedViewModel2 phoneSettings;
    public NavigationActions appHelper;
    public TrackingLayer speedSettings;
    // Assigned by createAdapter, holding the last chain built.
    public Chain settingsController;
    public BaseNavigationPresenter hintSettings;
    public SessionDefault reminderSettings;
    public ScreenItemPickerViewModel screenItemDsl;
    public ThemedViewModelHost2 displayUnitSettings;
    public SettingsSearchBinding inputSettings;
    public ViewModelHost satelliteSettings;
    public CounterViewModel privacySettings;
    public DefaultLayerView profileSettings;
    // Owner handed to every group PickerViewModel built in createAdapter.
    public LifecycleOwner lifecycleOwner;

    @Override
    public Chain<?, ?> createAdapter() {
        // Steps are given before interceptors, and interceptors are added in the order written, so
        // adding a component means choosing its place in this list.
        ChainBuilder2 builder = new ChainBuilder2()
                .addStep(new NativeMessageHandler())
                .addStep(new ItemBinder())
                .addStep(new FrameSerializer())
                .addStep(new NativeBinder())
                .addStep(new DslItemBinder())
                .addInterceptor(mainSettings)
                .addInterceptor(unitSettings)
                .addInterceptor(inputSettings)
                .addInterceptor(dataSettings)
                .addInterceptor(connectionSettings)
                .addInterceptor(locationSettings)
                .addInterceptor(alertSettings)
                .addInterceptor(reminderSettings)
                .addInterceptor(navigationSettings)
                .addInterceptor(aboutSettings)
                .addInterceptor(trafficSettings)
                .addInterceptor(routeCalcSettings)
                .addInterceptor(tripSettings)
                .addInterceptor(weatherSettings)
                .addInterceptor(shareSettings)
                .addInterceptor(fuelSettings)
                .addInterceptor(pushSettings)
                .addInterceptor(dataLayerSettings)
                .addInterceptor(tollSettings)
                .addInterceptor(poiSettings)
                .addInterceptor(hintSettings)
                .addInterceptor(backupSettings)
                .addInterceptor(mapModeSettings)
                .addInterceptor(phoneSettings)
                .addInterceptor(mapStyleSettings)
                .addInterceptor(profileSettings)
                .addInterceptor(mapDataSettings)
                .addInterceptor(vehicleSettings)
                .addInterceptor(displaySettings)
                .addInterceptor(storageSettings)
                .addInterceptor(routingSettings)
                .addInterceptor(satelliteSettings)
                .addInterceptor(planningSettings)
                .addInterceptor(displayUnitSettings)
                .addInterceptor(voiceSettings)
                .addInterceptor(speedSettings)
                .addInterceptor(remoteSettings)
                .addInterceptor(signalSettings)
                .addInterceptor(downloadSettings)
                .addInterceptor(instructionSettings);

        // route settings are only offered from version code 63 on
        if (GpsStateAwareApplication.getAutoMapa().getMapFormatVersion() >= 63) {
            // With a map format version of 62 routeSettings is left out; from 63 on it sits
            // between instructionSettings and serviceSettings.
            builder.addInterceptor(routeSettings);
        }

        builder.addInterceptor(serviceSettings)
               .addInterceptor(feedbackSettings)
               .addInterceptor(sessionHandler);

        builder.addInterceptor(contactSettings)
               .addInterceptor(soundSettings)
               .addInterceptor(cacheSettings)
               .addInterceptor(privacySettings);

        if (FeatureFlags.isEnabled()) {
            // mapSettings joins the chain only with the flag on, yet resetMapSettings runs on
            // every resume, so the field must be injected in both cases.
            builder.addInterceptor(mapSettings);
        }

        builder.addInterceptor(notificationSettings);

        // Every item of the provider's list is checked, but only ItemGroup entries with more than
        // one item get an interceptor; single-item groups and other items add nothing.
        List<NamedItem2> settingsList = settingsProvider.getItems();
        for (int itemIndex = 0; itemIndex < settingsList.size(); itemIndex++) {
            // The type comes from the index across the whole list, skipped items included.
            // Example: if READER's ordinal were 4, items at indices 0 and 2 would get types 5 and
            // 7, and a skipped item at index 1 would leave 6 unused.
            @SuppressWarnings("squid:S1854")
            int settingsItemType = SettingKey.READER.ordinal() + itemIndex + 1;

            NamedItem2 item = settingsList.get(itemIndex);
            if (item instanceof ItemGroup) {
                ItemGroup group = (ItemGroup) item;
                if (group.getItems().size() > 1) {
                    String tag = group.getName();
                    // The store gets the provider and the full list, and it is registered under
                    // the group name so that onDestroy clears it with the rest of menuRegistry.
                    FilteredRouteStore settingsInterceptor = new FilteredRouteStore(settingsProvider, tag, settingsList);
                    menuRegistry.register(tag, settingsInterceptor);
                    // EmissionWatcher receives the group name three times, with the shared
                    // preferenceHost, appHelper and the derived item type; searchSettings is the
                    // same object that createHeader returns.
                    PickerViewModel filteredRouteItem = new PickerViewModel(
                        lifecycleOwner,
                        new EmissionWatcher(settingsInterceptor, tag, tag, tag, preferenceHost, appHelper, settingsItemType),
                        searchSettings
                    );
                    builder.addInterceptor(filteredRouteItem);
                }
            }
        }

        // Added after the group pickers, so helpSettings stays last in the chain.
        builder.addInterceptor(helpSettings);

        // The chain is kept in settingsController as well as returned, so a later call replaces
        // the stored one.
        settingsController = builder.build();

        return settingsController;
    }

    @Override
    public ProviderRegistry getSchedulers() {
        // Same object that createAdapter hands to each group's EmissionWatcher.
        return preferenceHost;
    }

    public final void runSettingsUpdates() {
        // Each post queues its task on the main looper, to run after the current callback returns
        // and in posting order, wifi first and privacy last.
        Handler handler = new Handler(getMainLooper());
        handler.post(() -> refreshWifiSettings());
        handler.post(() -> resetCacheSettings());
        handler.post(() -> resetSoundSettings());
        handler.post(() -> resetMapSettings());
        handler.post(() -> resetPrivacySettings());
    }

    // These five resets run only through runSettingsUpdates; a null injected field throws
    // NullPointerException when the queued task runs, not when it is posted.
    public final void resetPrivacySettings() {
        privacySettings.reset();
    }

    public final void resetMapSettings() {
        mapSettings.reset();
    }

    public final void refreshWifiSettings() {
        wifiSettings.resetToInitial();
    }

    public final void resetCacheSettings() {
        cacheSettings.reset();
    }

    public final void resetSoundSettings() {
        soundSettings.reset();
    }

    @Override
    public ThemeManager getThemeProvider() {
        return themeManager;
    }

    @Override
    public String getPrimaryText() {
        return "/settings";
    }

    @Override
    public String getSecondaryText() {
        return "Settings";
    }

    @Override
    public ResourceAccessor createDecorationConfig() {
        return actionBarSettings;
    }

    @Override
    public ThemeViewModel createHeader() {
        return searchSettings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come first: appHelper on the next line, and any field the base onCreate
        // may reach, stay null until it runs.
        AndroidInjection.inject(this);
        appHelper.onNightModeChanged(this);
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and cleared in onDestroy before super.onDestroy, so
        // screenManager holds the window manager only between those two calls.
        screenManager.setWindowManager(getWindowManager());


    }

    @Override
    public void onDestroy() {
        // Cleanup order: exit handler, group registrations, flagged appHelper call, window
        // manager, then the base class.
        exitHandler.onFinish();
        // Drops the FilteredRouteStore registrations made in createAdapter.
        menuRegistry.clear();
        if (FeatureFlags.isEnabled()) {
            appHelper.onHelpOpened();
        }

        screenManager.clearWindowManager();
        super.onDestroy();

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Closing a dialog that reports here reruns the same queued resets as onResume.
        runSettingsUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both listeners are set again on every resume, to whatever getActivityObject returns at
        // that time.
        userSettings.setListener(getActivityObject());
        cameraSettings.setListener(getActivityObject());
        runSettingsUpdates();
    }

    @Override
    public void onSettingsClick() {
        // A settings click is only forwarded to appHelper.onTryAgain.
        appHelper.onTryAgain();
    }
}

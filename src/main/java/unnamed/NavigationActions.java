/*
 * Callback contract through which settings rows and screens hand user actions to the host. Nearly
 * every method takes no arguments and returns nothing, so the implementation alone decides which
 * screen opens or what runs. In this code CompensateDeviationItem calls it from its click handler,
 * and ControllerFactory passes an implementation into SoundSettingsFactories. A few methods carry
 * context: an Activity, a License, a group id, or a map item with confirm and cancel listeners.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import pl.galnovex.common.configuration.model.MapItem;

public interface NavigationActions {

    void onGpsStatusChanged();

    void onAlertDismissed();

    void onWarningShown();

    void onNaviStarted();

    void onVoiceStarted();

    void onTripSaved();

    void onRouteRecalculated();

    void onBookmarkAdded();

    void onTextEntered();

    void onMuteToggled();

    /**
     * The show…Settings methods open one settings page each and receive no arguments, so any
     * current values the page shows cannot come from the call itself.
     */
    void showRoadOutlineSettings();

    void showAfterCalculateRouteSettings();

    void showPilotDashboardSettings();

    void onVolumeAdjustedAction();

    void onGoBack();

    void showAppAnalyticsOptInSettings();

    void onQuickAccess();

    void onJoinRoute();

    void onQueueUpdated();

    void onYieldRoute();

    void onFavoritesOpened();

    void onOpenSettings();

    void onInvertColors();

    /**
     * CompensateDeviationItem.onClick forwards here, so renaming or removing this method breaks
     * that settings row.
     */
    void onVolumeAdjustedCondition();

    void onSearchSubmitted();

    void onInfoRequested();

    void showSoundMessagesCornersSettings();

    void onJumpToPosition();

    void onFullscreenToggled();

    void onOfflineMode();

    void onExitApp();

    void onYesClicked();

    void showBuildingsSettings();

    void onQrScanned();

    void onUpdateCheck();

    void onTollToggled();

    void onTrafficToggled();

    void showFirebaseAnalyticsOptInSettings();

    void showMapScale3dSecondMiddleSettings();

    void onAbortRequested();

    void showAfterNavigationEndSettings();

    void onBeaconSent();

    void onBottomSheetShown();

    void onBreakpointReached();

    void onBatteryLow();

    void onBoxSelected();

    void onCancelClicked();

    void onCloseDialog();

    void onConfirmed();

    void onCacheCleared();

    void onCompassToggled();

    void onCategorySelected();

    void onClassSelected();

    void onConstraintsChanged();

    void onContinueClicked();

    void onDefaultSelected();

    void onDayChanged();

    void onEditRouteRequested();

    void onElevationToggled();

    void onExtendRouteRequested();

    void onFrameReady();

    void onFilterChanged();

    void onFocusChanged();

    void onFinalized();

    void showNightlyAutoUpdateSettings();

    void onFeedbackSent();

    void onForwardPressed();

    /**
     * Carries the chosen group's id as a String; the contract places no rule on null or unknown
     * ids, so handling them is up to the implementation.
     */
    void onGroupSelected(String id);

    void onGuidanceStarted();

    void onGotoRequested();

    void onHelpOpened();

    void onInfoDismissed();

    void onItemTapped();

    void onIconClicked();

    void onInstallRequested();

    void onImportRequested();

    void onInstanceChecked();

    void onInterfaceShown();

    void onIntersectionClicked();

    /**
     * One of the few callbacks with a payload: the License is handed over as is, and nothing is
     * returned to the caller.
     */
    void onJobUpdated(License license);

    void onJourneyFinished();

    void onLogMessage();

    void onLockScreen();

    void onMapChanged();

    void onMenuItemClicked();

    void onMenuFlagToggled();

    void onMyRoutesOpened();

    void onNavigationStarted();

    /**
     * Receives the Activity so the implementation can act on that window directly instead of
     * looking one up.
     */
    void onNightModeChanged(Activity activity);

    void onNextStep();

    void onNativeCallback();

    void onNewRoute();

    void showExternalAnalyticsOptInSettings();

    void onOpenDrawer();

    void onPackageInstalled();

    void onPrivateMode();

    void onProfileSelected();

    void showMaxVolumeSpeedSettings();

    void showNonNormativeHeightsSettings();

    void showPrivilegedTruckSettings();

    void showSupportWearablesSettings();

    void onSearchResult();

    void showNextManeuverZoomSettings();

    void onSayCommand();

    void onStationSelected();

    void onStopped();

    void onSuspended();

    void onSwitchToggled();

    void onSyncRequested();

    void onThumbnailLoaded();

    void onTimeout();

    void onTosAccepted();

    void onTrackChanged();

    void onTransportChanged();

    void onTryAgain();

    void onUserLoggedIn();

    void onVoiceCommand();

    void onVolumeAdjusted();

    void onWaypointAdded();

    /**
     * Like onNightModeChanged, gets the Activity of the window concerned as its only argument.
     */
    void onWindowShown(Activity activity);

    void onXrayToggled();

    void onXmlParsed();

    void showTruckWeightInput();

    void onYearChanged();

    void onYieldEvent();

    void onZoomLevelChanged();

    /**
     * The only method here that returns a value; every other one is a notification with no result.
     */
    boolean isBluetoothAllowed();

    /**
     * Settings screens reached from the redesigned settings list that have no older entry above.
     */
    void openChooseMap();

    void openEta();

    void openIncludeStop();

    void openStopFrequency();

    void openKeyCapture();

    void openManeuverArrowsSettings();

    void openRoadAssistantSettings();

    void openSpeedLimitSettings();

    void openUrbanAreaSettings();

    void openRoadHiding();

    void openWidenedRoad();

    void openSkipCrossTurnsSettings();

    void openStraightAheadIgnoreCornersSettings();

    /**
     * Named as a setter but takes no value, so calling it applies whatever the implementation
     * defines rather than a caller-chosen setting.
     */
    void setVibrationForWalkingRoute();

    void showConfirmDeleteSettings();

    void showNavigationMessagesSettings();

    void showOutOffRoadSoundMessageSettings();

    void showTrafficLiveDriveSettings();

    void showPrivilegedVehicleOptions();

    /**
     * Asks before switching to the map. onConfirm runs when the user agrees, onCancel (may be
     * null) when not; the not-licensed form tells that the map needs a licence first.
     */
    void showMapChange(MapItem mapItem, View.OnClickListener onConfirm, View.OnClickListener onCancel);

    /**
     * Takes the same three arguments as showMapChange, so a caller can choose between the two
     * prompts and pass the same map item and listeners to either.
     */
    void showMapNotLicensed(MapItem mapItem, View.OnClickListener onConfirm, View.OnClickListener onCancel);
}

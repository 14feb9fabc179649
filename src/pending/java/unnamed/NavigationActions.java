package unnamed;

import android.app.Activity;

/**
 * Callbacks for user actions and navigation events. There are no defaults, so every implementation
 * must provide all of them.
 */
public interface NavigationActions {

    void onGpsStatusChanged();

    void onAlertDismissed();

    void onWarningShown();

    void onJourneyStarted();

    void onVoiceStarted();

    void onTripSaved();

    void onRouteRecalculated();

    void onBookmarkAdded();

    void onTextEntered();

    void onMuteToggled();

    void onSpeedLimitChanged();

    void onZoomChanged();

    void onLayerToggled();

    /**
     * This is separate from onVolumeAdjusted. Each caller invokes one specific method, so the two
     * are not interchangeable.
     */
    void onVolumeAdjustedAction();

    void onGoBack();

    void onMenuOpened();

    void onQuickAccess();

    void onJoinRoute();

    void onQueueUpdated();

    void onYieldRoute();

    void onFavoritesOpened();

    void onOpenSettings();

    void onInvertColors();

    /**
     * CompensateDeviationItem calls this when its row is clicked.
     */
    void onCompensateDeviation();

    void onSearchSubmitted();

    void onInfoRequested();

    void onEditFinished();

    void onJumpToPosition();

    void onFullscreenToggled();

    void onOfflineMode();

    void onExitApp();

    void onYesClicked();

    void onKeyPressed();

    void onQrScanned();

    void onUpdateCheck();

    void onTollToggled();

    void onTrafficToggled();

    void onXmlImported();

    void onDetailsOpened();

    void onAbortRequested();

    void onBackFinished();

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

    void onFinishRequested();

    void onFeedbackSent();

    void onForwardPressed();

    /**
     * The only callback in this group that carries an identifier argument.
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
     * Receives the License the update concerns.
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
     * Receives the Activity the change applies to.
     */
    void onNightModeChanged(Activity activity);

    void onNextStep();

    void onNativeCallback();

    void onNewRoute();

    void onNoNavigation();

    void onOpenDrawer();

    void onPackageInstalled();

    void onPrivateMode();

    void onProfileSelected();

    void onPublicTransport();

    void onRouteBookmarked();

    void onRouteAlternativeSelected();

    void onReturnPressed();

    void onSearchResult();

    void onSaveCompleted();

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
     * Takes the Activity being shown. Like onNightModeChanged, it depends on the caller's
     * activity.
     */
    void onWindowShown(Activity activity);

    void onXrayToggled();

    void onXmlParsed();

    void onExportFinished();

    void onYearChanged();

    void onYieldEvent();

    void onZoomLevelChanged();

    /**
     * The only query in this interface. Every other member is a void callback.
     */
    boolean isReady();
}

/*
 * Holds four fixed screen states built around one shared WeakActivityContext and switches between
 * them, tracking the current and previous state. Every switch goes through setState, which cancels
 * the incoming state and executes the outgoing one. It then records the pair, posts a
 * StateChangedEvent when the native library is usable and publishes the new state to
 * NavigationStateHolder. Once the search state is current, setState ignores every further switch.
 * currentState is null until the first switch, so stopCurrentState and updateCurrentState need a
 * prior setState call.
 */
package unnamed;

import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.download.repository.MapUpdateRepository;
import android.content.Context;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.ui.MapActivity;

public class MapStateManager {
    public static final String tag = LogUtils2.tagFor(MapStateManager.class);
    public final OnlineVersionHandler initialState;
    public final MapStartupController navigationState;
    public final CarBackgroundHandler pausedState;
    public final DebugHelper searchState;
    public AbstractTrackingCommand currentState;
    public AbstractTrackingCommand previousState;

    public MapStateManager(final MapActivity mapActivity, Context appContext, NetworkStateReporter networkStateReporter,
            DownloadAlarm downloadAlarm, NightlyUpdateDownloadStatus nightlyDownloadStatus, SearchNavigator mainScreenView,
            SoundPlayer2 soundPlayer, DownloadUtilWrapper downloadUtilWrapper, MapUpdateRepository trafficRepository,
            AutoNightlyUpdatePreference autoNightlyUpdatePreference) {
        // A single WeakActivityContext, wrapping the activity and the application context, is
        // handed to all four states.
        WeakActivityContext weakActivityContext = new WeakActivityContext(mapActivity, appContext);

        this.initialState = new OnlineVersionHandler(weakActivityContext);
        this.navigationState = new MapStartupController(
                weakActivityContext,
                networkStateReporter,
                downloadAlarm,
                nightlyDownloadStatus, mainScreenView,
                soundPlayer,
                downloadUtilWrapper, trafficRepository, autoNightlyUpdatePreference
        );
        this.pausedState = new CarBackgroundHandler(weakActivityContext);
        this.searchState = new DebugHelper(weakActivityContext);
    }

    public void stopCurrentState() {
        this.currentState.resumeTracking();
    }

    public void switchToNavigation() {
        setState(navigationState);
    }

    /**
     * announce is passed to setSilent and hideControlsImmediately to setAnimated; both flags are
     * set even when setState then ignores the switch because search is already current.
     */
    public final void switchToSearch(boolean announce, boolean hideControlsImmediately) {
        searchState.setSilent(announce);
        searchState.setAnimated(hideControlsImmediately);

        setState(searchState);
    }

    public void switchToPaused() {
        setState(this.pausedState);
    }

    /**
     * Example: from navigation, switchToPaused cancels pausedState, executes navigationState,
     * makes navigationState the previous state, and the posted event reports false.
     */
    public final void setState(AbstractTrackingCommand state) {
        // Search acts as a terminal state here: no call switches away from it, and a repeated
        // switch to search also returns here.
        if (currentState instanceof DebugHelper) {
            return;
        }

        try {
            // A failure while cancelling the incoming state is swallowed so that the switch still
            // completes.
            state.cancel();
        } catch (Throwable ignored) {}

        if (currentState != null) {
            currentState.execute();
        }

        previousState = currentState;
        currentState = state;

        boolean isNavigation = state.equals(navigationState);

        if (GpsStateAwareApplication.isNativeLibUsable()) {
            EventBus2.getInstance().post(new StateChangedEvent(isNavigation));
        }

        NavigationStateHolder.getInstance().setNavigationState(state);
    }

    public void updateCurrentState() {
        currentState.startTracking();
    }

    public void startSearch() {
        switchToSearch(false, true);
    }

    public void startSearchSilently() {
        switchToSearch(false, false);
    }

    /**
     * Calling equals on searchState keeps this false while currentState is still null.
     */
    public boolean isSearching() {
        return searchState.equals(currentState);
    }

    public boolean isNavigating() {
        return currentState == navigationState;
    }

    public void switchToInitial() {
        setState(initialState);
    }

    /**
     * True only right after the initial state was left for navigation; any later switch changes
     * previousState and makes this false.
     */
    public boolean isTransitioningToNavigation() {
        return previousState == initialState && currentState == navigationState;
    }
}

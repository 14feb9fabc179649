/*
 * Runs voice-search context menu choices as ActionStep tasks: each show method builds one step
 * with a matching factory and passes it to the inherited execute. A step's executeRoadPointAction
 * calls FromVoiceSearchContextMenuInterface with the VoiceSearchServerData. Its onEnd, where
 * overridden, tells a RoutePointListener which ContextMenuBehaviourAfterAddingRoadPoint to follow.
 * Steps that change route points turn off route-point copy mode before the native call, and most
 * keep the boolean it returns in a result field that onEnd reads. The favorites, home and work
 * steps only make the native call and leave onEnd to ActionStep.
 */
package unnamed;

import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.FromVoiceSearchContextMenuInterface;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.VoiceSearchServerData;

public class VoiceSearchActions extends BaseTask {

    public static void showSetAsStart(final RoutePointListener routePointListener, final VoiceSearchServerData voiceSearchServerData) {
        execute(createSetAsStartAction(routePointListener, voiceSearchServerData));
    }

    public static void showNewRouteAndRefresh(final RoutePointListener routePointListener, final VoiceSearchServerData voiceSearchServerData) {
        // CallbackRegistry listeners are notified as soon as execute returns; no other show method
        // here does this.
        execute(createNewRouteAction(routePointListener, voiceSearchServerData));
        CallbackRegistry.getSharedInstance().notifyListeners();
    }

    public static void showSetAsByArea(RoutePointListener routePointListener, VoiceSearchServerData voiceSearchServerData) {
        // An index of -1 makes the step use the setAsByArea overload that takes no position, with
        // withCopy and isEnd fixed to false.
        execute(createSetAsByAreaAction(routePointListener, false, false, -1, voiceSearchServerData));
    }

    /**
     * Any index other than -1 goes to the positioned setAsByArea overload together with isEnd.
     * Passing -1 here behaves like showSetAsByArea, except that withCopy still applies.
     */
    public static void showSetAsByAreaAt(RoutePointListener routePointListener, boolean withCopy, boolean isEnd, int index, VoiceSearchServerData voiceSearchServerData) {
        execute(createSetAsByAreaAction(routePointListener, withCopy, isEnd, index, voiceSearchServerData));
    }

    public static void showAddToFavorites(final StringValue stringValue, final VoiceSearchServerData voiceSearchServerData) {
        execute(createAddToFavoritesAction(stringValue, voiceSearchServerData));
    }

    public static void showMakeHome(final VoiceSearchServerData voiceSearchServerData) {
        execute(createMakeHomeAction(voiceSearchServerData));
    }

    public static void showMakeWork(final VoiceSearchServerData voiceSearchServerData) {
        execute(createMakeWorkAction(voiceSearchServerData));
    }

    public static void showOnMapAction(final VoiceSearchServerData voiceSearchServerData) {
        execute(showOnMap(voiceSearchServerData));
    }

    /**
     * Routes the same way as showSetAsByAreaAt, but the step calls setAsBy instead of setAsByArea.
     */
    public static void showSetAsByAt(RoutePointListener routePointListener, boolean withCopy, boolean isEnd, int index, VoiceSearchServerData voiceSearchServerData) {
        execute(createSetAsByAction(routePointListener, withCopy, isEnd, index, voiceSearchServerData));
    }

    public static void showSetAsBy(RoutePointListener routePointListener, VoiceSearchServerData voiceSearchServerData) {
        execute(createSetAsByAction(routePointListener, false, false, -1, voiceSearchServerData));
    }

    public static void showSetAsEnd(RoutePointListener routePointListener, VoiceSearchServerData voiceSearchServerData) {
        execute(createSetAsEndAction(routePointListener, voiceSearchServerData));
    }

    /**
     * The returned step deactivates the map mode controller only if it is active, then shows the
     * point. Its onEnd passes the data's roadPoiWarning, with the other four parameters null, to
     * the point-shown use case. It is the only onEnd here that then calls super.onEnd().
     */
    public static ActionStep showOnMap(final VoiceSearchServerData voiceSearchServerData) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                if (AppBase.getAppComponent().getMapModeController().isActive()) {
                    AppBase.getAppComponent().getMapModeController().deactivate();
                }
                FromVoiceSearchContextMenuInterface.showOnMap(voiceSearchServerData);
            }

            @Override
            public void onEnd() {
                AppBase.getAppComponent().getPointShownFromVoiceSearchUseCase().execute(new PointShownFromVoiceSearchUseCaseParams(null, null, null, null, voiceSearchServerData.roadPoiWarning));
                super.onEnd();
            }
        };
    }

    public static ActionStep createSetAsByAreaAction(final RoutePointListener listener, final boolean withCopy, final boolean isEnd, final int index, final VoiceSearchServerData voiceSearchServerData) {
        return new ActionStep() {
            // Holds the native call's return so that onEnd can map it to a behaviour.
            public boolean result;

            @Override
            public void executeRoadPointAction() {
                // Copy mode is turned off even when withCopy is true; withCopy only affects which
                // behaviour onEnd reports.
                AmAddressSearch.turnOffRoutePointsCopyMode();
                if (index == -1) {
                    this.result = FromVoiceSearchContextMenuInterface.setAsByArea(voiceSearchServerData);
                } else {
                    this.result = FromVoiceSearchContextMenuInterface.setAsByArea(isEnd, index, voiceSearchServerData);
                }
            }

            @Override
            public void onEnd() {
                ContextMenuBehaviourAfterAddingRoadPoint goToDetailsActivity;
                // withCopy overrides the result. With withCopy true and result false, the listener
                // still gets CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY; with withCopy
                // false, forRoutePointsOrPlaces(result) decides.
                if (withCopy) {
                    goToDetailsActivity = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY;
                } else {
                    goToDetailsActivity = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result);
                }
                listener.onRouteUpdated(goToDetailsActivity);
            }
        };
    }

    /**
     * There is no onEnd override, so no listener is told about the favorite; stringValue goes
     * straight to the native call.
     */
    public static ActionStep createAddToFavoritesAction(final StringValue stringValue, final VoiceSearchServerData voiceSearchServerData) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                FromVoiceSearchContextMenuInterface.addToFavorites(stringValue, voiceSearchServerData);
            }
        };
    }

    /**
     * Mirrors createSetAsByAreaAction but uses setAsBy. The parameters are not declared final but
     * are effectively final, which lets the anonymous class capture them.
     */
    public static ActionStep createSetAsByAction(RoutePointListener listener, boolean withCopy, boolean isEnd, int index, VoiceSearchServerData voiceSearchServerData) {
        return new ActionStep() {
            public boolean result;

            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                if (index == -1) {
                    this.result = FromVoiceSearchContextMenuInterface.setAsBy(voiceSearchServerData);
                } else {
                    this.result = FromVoiceSearchContextMenuInterface.setAsBy(isEnd, index, voiceSearchServerData);
                }
            }

            @Override
            public void onEnd() {
                ContextMenuBehaviourAfterAddingRoadPoint goToDetailsActivity;
                if (withCopy) {
                    goToDetailsActivity = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY;
                } else {
                    goToDetailsActivity = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result);
                }
                listener.onRouteUpdated(goToDetailsActivity);
            }
        };
    }

    /**
     * Like the favorites and work steps, this step reports nothing to a listener.
     */
    public static ActionStep createMakeHomeAction(final VoiceSearchServerData voiceSearchServerData) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                FromVoiceSearchContextMenuInterface.makeAsHome(voiceSearchServerData);
            }
        };
    }

    /**
     * Starts a fresh route: every existing route point is deleted first. Copy mode is then turned
     * off and the point is set as the end with via points removed.
     */
    public static ActionStep createNewRouteAction(final RoutePointListener listener, final VoiceSearchServerData voiceSearchServerData) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmRoute.deleteAllRoutePoints();
                AmAddressSearch.turnOffRoutePointsCopyMode();
                FromVoiceSearchContextMenuInterface.setAsEndWithViaPointsRemoval(voiceSearchServerData);
            }

            @Override
            public void onEnd() {
                // The behaviour is fixed to CLOSE_DIALOG_AFTER_GO_TO_SELECTED whatever the native
                // calls did. The GPS settings check runs after the listener call, with false as
                // its argument.
                listener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
                showGpsSettingsIfDisabledRunOnlyInNativeTask(false);
            }
        };
    }

    /**
     * There are no copy or position options, so the reported behaviour always comes from
     * forRoutePointsOrPlaces applied to what setAsStart returns.
     */
    public static ActionStep createSetAsStartAction(final RoutePointListener listener, final VoiceSearchServerData voiceSearchServerData) {
        return new ActionStep() {
            public boolean result;

            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                this.result = FromVoiceSearchContextMenuInterface.setAsStart(voiceSearchServerData);
            }

            @Override
            public void onEnd() {
                final ContextMenuBehaviourAfterAddingRoadPoint goToDetailsActivity = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result);
                listener.onRouteUpdated(goToDetailsActivity);
            }
        };
    }

    /**
     * Same shape as createSetAsStartAction, with setAsEnd as the native call.
     */
    public static ActionStep createSetAsEndAction(final RoutePointListener listener, final VoiceSearchServerData voiceSearchServerData) {
        return new ActionStep() {
            public boolean result;

            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                this.result = FromVoiceSearchContextMenuInterface.setAsEnd(voiceSearchServerData);
            }

            @Override
            public void onEnd() {
                final ContextMenuBehaviourAfterAddingRoadPoint goToDetailsActivity = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result);
                listener.onRouteUpdated(goToDetailsActivity);
            }
        };
    }

    /**
     * Calls makeAsWork only; like the home step, it has no onEnd override.
     */
    public static ActionStep createMakeWorkAction(final VoiceSearchServerData voiceSearchServerData) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                FromVoiceSearchContextMenuInterface.makeAsWork(voiceSearchServerData);
            }
        };
    }

}

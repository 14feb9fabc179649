package unnamed;

import pl.galnovex.common.favorites.data.AddFavouritesFrom;

import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.favorites.CurrentlyAddedFavoriteTypes;

/**
 * Factories of action steps for favorite operations, and entry points that run them
 * through the inherited {@code execute(ActionStep)}.
 */
public class FavoriteActions extends BaseTask {

    // ── Set Home / Work / Finish / Start favorite ─────────────────────────────

    /** Mark a favorite (by ID) as the Home location. Fire-and-forget. */
    public static ActionStep setHomeFavoriteAction(final long favoriteId) {
        // Runs the same native call as setFavoriteAsHomeAction. Each has its own entry point
        // below, so changing one does not change the other.
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.setFavoriteByIDAsHome(favoriteId);
            }
        };
    }

    /** Mark a favorite (by ID) as the Home location. Fire-and-forget. */
    public static ActionStep setFavoriteAsHomeAction(final long favoriteId) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.setFavoriteByIDAsHome(favoriteId);
            }
        };
    }

    /** Mark a favorite (by ID) as the Work location. Fire-and-forget. */
    public static ActionStep setWorkFavoriteAction(final long favoriteId) {
        // Runs the same native call as setFavoriteAsWorkAction. It is reached through
        // setWorkFavorite, not setFavoriteAsWork.
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.setFavoriteByIDAsWork(favoriteId);
            }
        };
    }

    /** Mark a favorite (by ID) as the Work location. Fire-and-forget. */
    public static ActionStep setFavoriteAsWorkAction(final long favoriteId) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.setFavoriteByIDAsWork(favoriteId);
            }
        };
    }

    /**
     * Set a favorite as the Finish (route end) point and notify the listener
     * with the outcome.
     *
     * @return ActionStep that runs setFavoriteWithGivenIdAsFinish and fires listener.onRouteUpdated
     */
    public static ActionStep setFinishFavoriteAction(final RoutePointListener listener, final long favoriteId) {
        return new ActionStep() {
            // Set by executeRoadPointAction() and read by onEnd(). It starts false, so the listener gets
            // NavigationTarget.forRoutePointsOrClose(false) unless executeRoadPointAction() stored a result.
            public boolean success;

            @Override
            public void executeRoadPointAction() {
                // Copy mode is switched off before the favorite is set, so on this path the native
                // set call always runs with copy mode off.
                AmAddressSearch.turnOffRoutePointsCopyMode();
                success = AmFavorites.setFavoriteWithGivenIdAsFinish(favoriteId);
            }

            @Override
            public void onEnd() {
                listener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(success));
            }
        };
    }

    /**
     * Set a favorite as the Start (route start) point and notify the listener.
     *
     * @return ActionStep
     */
    public static ActionStep setFavoriteAsStartAction(final RoutePointListener listener, final long favoriteId) {
        return new ActionStep() {
            public boolean success;

            @Override
            public void executeRoadPointAction() {
                // Same order as the Finish step: copy mode goes off first, then the start point is
                // set from the favorite.
                AmAddressSearch.turnOffRoutePointsCopyMode();
                success = AmFavorites.setFavoriteWithGivenIdAsStart(favoriteId);
            }

            @Override
            public void onEnd() {
                listener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(success));
            }
        };
    }

    /**
     * Set a favorite as a "by area" route point and notify the listener.
     * If {@code overwrite} is false, route-copy mode is turned off first; if it is true,
     * the listener is sent to the route points screen with copy.
     *
     * @return ActionStep
     */
    public static ActionStep setFavoriteByAreaAction(final RoutePointListener listener,
                                                     final boolean overwrite,
                                                     final boolean copyMode,
                                                     final long favoriteId,
                                                     final int type) {
        return new ActionStep() {
            // Set by executeRoadPointAction() and read by onEnd(). It is only used when overwrite is false.
            public boolean success;

            @Override
            public void executeRoadPointAction() {
                // When overwrite is true, copy mode is left as it is. copyMode is passed to the
                // native call in both cases.
                if (!overwrite) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }
                success = AmFavorites.setFavoriteWithGivenIdAsByArea(favoriteId, type, copyMode);
            }

            @Override
            public void onEnd() {
                // Unlike the Finish and Start steps, this step calls super.onEnd() before it
                // notifies the listener.
                super.onEnd();
                // When overwrite is true the native result is ignored, and the listener is always
                // sent to the route points screen with copy.
                final ContextMenuBehaviourAfterAddingRoadPoint target = overwrite
                        ? ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY
                        : ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(success);
                listener.onRouteUpdated(target);
            }
        };
    }

    /**
     * Set a favorite as a "by point" route point and notify the listener.
     * If {@code overwrite} is false, route-copy mode is turned off first; if it is true,
     * the listener is sent to the route points screen with copy.
     *
     * @return ActionStep
     */
    public static ActionStep setFavoriteByPointAction(final RoutePointListener listener,
                                                      final boolean overwrite,
                                                      final boolean copyMode,
                                                      final long favoriteId,
                                                      final int type) {
        return new ActionStep() {
            public boolean success;

            @Override
            public void executeRoadPointAction() {
                // Same rule as the by-area step: copy mode is turned off only when not
                // overwriting.
                if (!overwrite) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }
                success = AmFavorites.setFavoriteWithGivenIdAsByPoint(favoriteId, type, copyMode);
            }

            @Override
            public void onEnd() {
                // As in the by-area step, super.onEnd() runs first, and overwrite fixes the target
                // whatever success holds.
                super.onEnd();
                final ContextMenuBehaviourAfterAddingRoadPoint target = overwrite
                        ? ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY
                        : ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(success);
                listener.onRouteUpdated(target);
            }
        };
    }

    // ── Navigate to favorite ───────────────────────────────────────────────────

    /**
     * Navigate to a favorite without removing existing via-points.
     * After completion, notify the listener and show GPS settings if GPS is disabled.
     *
     * @return ActionStep
     */
    public static ActionStep navigateToFavoriteWithoutViaRemovalAction(final RoutePointListener listener,
                                                                       final long favoriteId) {
        // Differs from navigateToFavoriteWithViaRemovalAction only in the native call. Both end
        // with the same target and the same GPS check.
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.addFavoriteLocationWithGivenIdAsDestinationWithoutViaPointsRemoval(favoriteId);
            }

            @Override
            public void onEnd() {
                // No result from the native call is kept, so the listener is always told to close
                // the dialog, whatever the call did.
                listener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
                // Runs after the listener is notified, so the GPS prompt comes after the route
                // update.
                showGpsSettingsIfDisabledRunOnlyInNativeTask(false);
            }
        };
    }

    /**
     * Navigate to a favorite and remove existing via-points.
     * After completion, notify the listener and show GPS settings if GPS is disabled.
     *
     * @return ActionStep
     */
    public static ActionStep navigateToFavoriteWithViaRemovalAction(final RoutePointListener listener,
                                                                    final long favoriteId) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.addFavoriteLocationWithGivenIdAsDestinationWithViaPointsRemoval(favoriteId);
            }

            @Override
            public void onEnd() {
                listener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
                showGpsSettingsIfDisabledRunOnlyInNativeTask(false);
            }
        };
    }

    // ── Show on map ────────────────────────────────────────────────────────────

    /**
     * Show a favorite on the map. Passes the country code of the favorite's road
     * point to the app component, then calls showFavoriteOnMap. Fire-and-forget.
     *
     * @return ActionStep
     */
    public static ActionStep showFavoriteOnMapAction(final long favoriteId) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                // The country code comes from the favorite's road point. It is stored before
                // showFavoriteOnMap, so the repository already holds it when the map call runs.
                SegmentRoadPointInfo roadPointInfo =
                        GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForFavorite(favoriteId);
                AppBase.getAppComponent()
                        .getCountryRepository()
                        .setCountryCode(roadPointInfo.getCountryCode());
                AmFavorites.showFavoriteOnMap(favoriteId);
            }
        };
    }

    // ── Remove / delete ────────────────────────────────────────────────────────

    /** Remove the favorite at the given index. Fire-and-forget. */
    public static ActionStep removeFavoriteAtIndexAction(final long favoriteId) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.removeFavoriteLocationAtGivenIndex(favoriteId);
            }
        };
    }

    /** Remove all favorites. Fire-and-forget. */
    public static ActionStep removeAllFavoritesAction() {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.removeAllFavorites();
            }
        };
    }

    /** Delete the current navigation point from favorites. Fire-and-forget. */
    public static ActionStep deleteCurrentNavigationPointAction() {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.deleteCurrentNavigationPointAsFavourite();
            }
        };
    }

    // ── Add / update favorites ─────────────────────────────────────────────────

    /**
     * Add the given value to favorites through address search. Fire-and-forget.
     *
     * @return ActionStep
     */
    public static ActionStep addToFavoritesAction(final StringValue favoriteName) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                // Only the string inside the wrapper is passed on.
                // addNavigationPointToFavoritesAction, by contrast, hands over the StringValue
                // itself.
                AmAddressSearch.addToFavorites(favoriteName.getValue());
            }
        };
    }

    /** Add the current navigation point as this favorite. Fire-and-forget. */
    public static ActionStep addNavigationPointToFavoritesAction(final StringValue params) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.addNavigationPointToFavorites(params);
            }
        };
    }

    /**
     * Add an arbitrary geo-point to favorites with the given name, address and source.
     * Fire-and-forget.
     *
     * @return ActionStep
     */
    public static ActionStep addGeoPointToFavoritesAction(final StringValue name,
                                                          final StringValue address,
                                                          final double lat,
                                                          final double lon,
                                                          final int category,
                                                          final AddFavouritesFrom addSource) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                // On this path the boolean argument is always false and the last argument always
                // 0L. addSource contributes only its source id.
                AmFavorites.addGeoPointToFavorites(name, address, false, lat, lon, category,
                        addSource.getNativeValue(), 0L);
            }
        };
    }

    /** Overwrite an existing favorite with the given name. Fire-and-forget. */
    public static ActionStep updateFavoriteAction(final long favoriteId, final StringValue name) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                // Only favoriteId and name vary per call. Every other argument to updateFavorite
                // is fixed on this path.
                AmFavorites.updateFavorite(favoriteId, name, new StringValue("", 7), false, -1, -1L);
            }
        };
    }

    // ── Home / Work address search shortcuts ────────────────────────────────────

    /**
     * Add Home through address search.
     * Fire-and-forget.
     *
     * @return ActionStep
     */
    public static ActionStep addHomeAddressAction() {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.addHome();
            }
        };
    }

    /**
     * Add Home through address search.
     * Fire-and-forget.
     *
     * @return ActionStep
     */
    public static ActionStep addHomeAddressViaSearchAction() {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.addHome();
            }
        };
    }

    /**
     * Add Work through address search.
     * Fire-and-forget.
     *
     * @return ActionStep
     */
    public static ActionStep addWorkAddressAction() {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.addWork();
            }
        };
    }

    /**
     * Add Work through address search.
     * Fire-and-forget.
     *
     * @return ActionStep
     */
    public static ActionStep addWorkViaSearchAction() {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.addWork();
            }
        };
    }

    // ── Navigation point as Home / Work ─────────────────────────────────────────

    /** Add the current navigation point to favorites as Home. Fire-and-forget. */
    public static ActionStep addNavigationPointAsHomeAction() {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.addNavigationPointToFavoritesAsHome();
            }
        };
    }
        /**
         * Add the current navigation point to favorites as Work. Fire-and-forget.
         */
        public static ActionStep addNavigationPointAsWorkAction() {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmFavorites.addNavigationPointToFavoritesAsWork();
            }
        };
    }

    // ── Home / Work existence checks ────────────────────────────────────────────

    /** Reports to the callback whether a Home favorite is already set. */
    public static ActionStep checkHomeExistsAction(final FavoritesStateAware callback) {
        return new ActionStep() {
            public CurrentlyAddedFavoriteTypes types;

            @Override
            public void executeRoadPointAction() {
                types = AmFavorites.getCurrentlyAddedFavoriteTypes();
            }

            @Override
            public void onEnd() {
                // types is filled in executeRoadPointAction() and read here. The early return means exactly one of
                // onHomeExists or onHomeNotExists fires.
                if (types.homeExists()) {
                    callback.onHomeExists();
                    return;
                }
                callback.onHomeNotExists();
            }
        };
    }

    /** Reports to the callback whether a Work favorite is already set. */
    public static ActionStep checkWorkExistsAction(final FavoritesStateAware callback) {
        return new ActionStep() {
            public CurrentlyAddedFavoriteTypes types;

            @Override
            public void executeRoadPointAction() {
                types = AmFavorites.getCurrentlyAddedFavoriteTypes();
            }

            @Override
            public void onEnd() {
                // Mirrors the Home check: either onWorkExists or onWorkNotExists fires, never both.
                if (types.workExists()) {
                    callback.onWorkExists();
                    return;
                }
                callback.onWorkNotExists();
            }
        };
    }

    // ── Public entry points ────────────────────────────────────────────────────

    public static void addNavigationPointAsWork() {
        // Each entry point builds a new step per call, so step fields such as success and types
        // are never shared between calls.
        execute(addNavigationPointAsWorkAction());
    }
    public static void setHomeFavorite(long favoriteId) {
        execute(setHomeFavoriteAction(favoriteId));
    }

    public static void setWorkFavorite(long favoriteId) {
        execute(setWorkFavoriteAction(favoriteId));
    }

    public static void setFinishFavorite(RoutePointListener listener, long favoriteId) {
        execute(setFinishFavoriteAction(listener, favoriteId));
    }

    public static void setFavoriteAsStart(RoutePointListener listener, long favoriteId) {
        execute(setFavoriteAsStartAction(listener, favoriteId));
    }

    public static void setFavoriteByArea(RoutePointListener listener,
                                         boolean overwrite,
                                         boolean copyMode,
                                         long favoriteId,
                                         int type) {
        execute(setFavoriteByAreaAction(listener, overwrite, copyMode, favoriteId, type));
    }

    public static void setFavoriteByPoint(RoutePointListener listener,
                                          boolean overwrite,
                                          boolean copyMode,
                                          long favoriteId,
                                          int type) {
        execute(setFavoriteByPointAction(listener, overwrite, copyMode, favoriteId, type));
    }

    public static void navigateToFavoriteWithoutViaRemoval(RoutePointListener listener, long favoriteId) {
        execute(navigateToFavoriteWithoutViaRemovalAction(listener, favoriteId));
        // Listeners are notified straight after execute returns. The notice comes from this
        // method, not from the step's onEnd().
        CallbackRegistry.getSharedInstance().notifyListeners();
    }

    public static void navigateToFavoriteWithViaRemoval(RoutePointListener listener, long favoriteId) {
        execute(navigateToFavoriteWithViaRemovalAction(listener, favoriteId));
        // Same notification as in navigateToFavoriteWithoutViaRemoval, sent right after execute
        // returns.
        CallbackRegistry.getSharedInstance().notifyListeners();
    }

    public static void showFavoriteOnMap(long favoriteId) {
        execute(showFavoriteOnMapAction(favoriteId));
    }

    public static void removeAllFavorites() {
        execute(removeAllFavoritesAction());
    }

    public static void addToFavorites(StringValue name) {
        execute(addToFavoritesAction(name));
    }

    public static void addNavigationPointAsHome() {
        execute(addNavigationPointAsHomeAction());
    }

    public static void addHomeAddress() {
        execute(addHomeAddressAction());
    }

    public static void addHomeAddressViaSearch() {
        execute(addHomeAddressViaSearchAction());
    }

    public static void addWorkAddress() {
        execute(addWorkAddressAction());
    }

    public static void addWorkViaSearch() {
        execute(addWorkViaSearchAction());
    }

    public static void setFavoriteAsHome(final long favoriteId) {
        execute(setFavoriteAsHomeAction(favoriteId));
    }

    public static void setFavoriteAsWork(final long favoriteId) {
        execute(setFavoriteAsWorkAction(favoriteId));
    }

    public static void checkHomeExists(final FavoritesStateAware record) {
        execute(checkHomeExistsAction(record));
    }

    public static void checkWorkExists(final FavoritesStateAware record) {
        execute(checkWorkExistsAction(record));
    }

    public static void addNavigationPointToFavorites(final StringValue params) {
        execute(addNavigationPointToFavoritesAction(params));
    }

    public static void addGeoPointToFavorites(final StringValue name,
                                              final StringValue address,
                                              final double lat,
                                              final double lon,
                                              final int src,
                                              AddFavouritesFrom addSource) {
        // The argument named src fills the step's category parameter.
        execute(addGeoPointToFavoritesAction(name, address, lat, lon, src, addSource));
    }

    public static void updateFavorite(final long favoriteId, final StringValue name) {
        execute(updateFavoriteAction(favoriteId, name));
    }

    public static void removeFavoriteAtIndex(final long favoriteId) {
        execute(removeFavoriteAtIndexAction(favoriteId));
    }

    public static void deleteCurrentNavigationPoint() {
        execute(deleteCurrentNavigationPointAction());
    }
}

/*
 * Context-menu actions for a point given by GPS coordinates. handleIntent supplies the latitude,
 * longitude, location id and favorite name, and createArguments writes them back under the same
 * keys. Each action wraps the coordinates and an integer mode in a GpsCoordsTask and posts it to
 * EventBus2. The task calls AmRoute.gpsCoordsAction on the native thread, and on end tells its
 * listener which ContextMenuBehaviourAfterAddingRoadPoint to apply. handleIntent must run first,
 * or the tasks carry 0.0, 0.0.
 */
package unnamed;

import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.GpsCoordsExtra;
import pl.galnovex.common.util.lambda.Function;

public class GpsCoordsMenuStrategy extends ContextMenuStrategy2 {
    public double latitude;
    public double longitude;
    public StringValue favoriteName;
    /**
     * Long.MAX_VALUE when the intent carries no ID_OF_LOCATION.
     */
    public long locationId;
    /**
     * Volatile, so a write from startNavigation or shareItem is seen by threads calling isBusy.
     */
    public volatile int menuState;

    public GpsCoordsMenuStrategy() { menuState = 0; }

    @Override
    public void handleIntent(Intent intent) {
        latitude = intent.getDoubleExtra("GpsCoordsContextMenuStrategy.COORD_LATITUDE", 0.0d);
        longitude = intent.getDoubleExtra("GpsCoordsContextMenuStrategy.COORD_LONGITUDE", 0.0d);
        locationId = intent.getLongExtra("ID_OF_LOCATION", Long.MAX_VALUE);
        // getSerializableExtra returns null when the extra is absent, so favoriteName and its copy
        // in createArguments may be null.
        favoriteName = (StringValue)intent.getSerializableExtra("FAVORITE_NAME");
    }

    /**
     * The mode depends on both flags: favorite and editing gives 14, favorite alone gives 16, and
     * anything else gives 4. Favorites also get the WITH_COPY behaviour.
     */
    @Override
    public void buildMenuItems(RoutePointListener listener, boolean isFavorite, boolean isEdit, int position) {
        int mode;
        ContextMenuBehaviourAfterAddingRoadPoint action;
        if (isFavorite) {
            mode = isEdit ? 14 : 16;
            action = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY;
        } else {
            mode = 4;
            action = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY;
        }
        GpsCoordsTask task = new GpsCoordsTask(listener, action, latitude, longitude, mode);
        // A negative position, such as the -1 from setFavorite, attaches no extra, so the
        // three-argument gpsCoordsAction runs.
        if (position >= 0) {
            task.setExtra(Integer.valueOf(position));
        }
        EventBus2.getInstance().post(task);
    }

    /**
     * Same selection as buildMenuItems, with each mode one higher: 15, 17 or 5.
     */
    @Override
    public void buildMenu(RoutePointListener listener, boolean isFavorite, boolean isEdit, int position) {
        int mode;
        ContextMenuBehaviourAfterAddingRoadPoint action;
        if (isFavorite) {
            mode = isEdit ? 15 : 17;
            action = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY;
        } else {
            mode = 5;
            action = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY;
        }
        GpsCoordsTask task = new GpsCoordsTask(listener, action, latitude, longitude, mode);
        if (position >= 0) {
            task.setExtra(Integer.valueOf(position));
        }
        EventBus2.getInstance().post(task);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    /**
     * Always non-edit with no position, so this sends mode 16 for a favorite and mode 4 otherwise.
     */
    @Override
    public void setFavorite(RoutePointListener listener, boolean isFavorite) {
        buildMenuItems(listener, isFavorite, false, -1);
    }

    /**
     * Like setFavorite but goes through buildMenu, so the mode is 17 or 5.
     */
    @Override
    public void markAsRead(RoutePointListener listener, boolean isFavorite) {
        buildMenu(listener, isFavorite, false, -1);
    }

    /**
     * The task has no listener, so onEnd does nothing. The title goes in as the extra and selects
     * the four-argument gpsCoordsAction.
     */
    @Override
    public void setTitle(StringValue title) {
        GpsCoordsTask task = new GpsCoordsTask(latitude, longitude, 7);
        task.setExtra(title);
        EventBus2.getInstance().post(task);
    }

    @Override
    public void startNavigation() {
        menuState = 1;
        // This task redraws the changed route when it ends, instead of notifying a listener.
        GpsCoordsTask task = new GpsCoordsTask(latitude, longitude, 1) {
            @Override
            public void onEnd() {
                MapRouteController.getInstance().refresh();
            }

            @Override
            public EventBus2.ExecutorType getExecutorType() {
                return EventBus2.ExecutorType.EXCLUSIVE;
            }
        };
        EventBus2.getInstance().post(task);
    }

    @Override
    public void showOnMap() {
        GpsCoordsTask task = new GpsCoordsTask(latitude, longitude, 9);
        EventBus2.getInstance().post(task);
    }

    /**
     * Sets menuState to 10 before posting, so isBusy turns true first. notifyListeners is called
     * once post returns.
     */
    @Override
    public void shareItem(RoutePointListener listener) {
        menuState = 10;
        GpsCoordsTask task = new GpsCoordsTask(listener, ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_MAP_ACTIVITY, latitude, longitude, 10);
        EventBus2.getInstance().post(task);
        CallbackRegistry.getSharedInstance().notifyListeners();
    }

    @Override
    public void undoLastAction() {
        GpsCoordsTask task = new GpsCoordsTask(latitude, longitude, 8);
        EventBus2.getInstance().post(task);
    }

    @Override
    public void onFavoriteChanged(RoutePointListener listener) {
        GpsCoordsTask task = new GpsCoordsTask(listener, ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY, latitude, longitude, 2);
        EventBus2.getInstance().post(task);
    }

    /**
     * Ignores the stored coordinates and only forwards the callback to FavoriteActions.
     * attachListener does the same with the work check.
     */
    @Override
    public void setListener(PlaybackCallback callback) {
        FavoriteActions.checkHomeExists(callback);
    }

    @Override
    public void attachListener(PlaybackCallback callback) {
        FavoriteActions.checkWorkExists(callback);
    }

    @Override
    public boolean isVisibleOnMap() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * True only for states 10 and 11. shareItem sets 10, while startNavigation sets 1 and leaves
     * this false.
     */
    public boolean isBusy() {
        return menuState == 10 || menuState == 11;
    }

    /**
     * Delegates to showOnMap, so releasing posts a mode-9 task. dismiss likewise posts
     * undoLastAction's mode-8 task.
     */
    @Override
    public void releaseResources() {
        showOnMap();
    }

    @Override
    public void dismiss() {
        undoLastAction();
    }

    @Override
    public Bundle createArguments() {
        Bundle args = new Bundle();
        args.putSerializable("FAVORITE_NAME", favoriteName);
        args.putSerializable("ID_OF_LOCATION", Long.valueOf(locationId));
        args.putDouble("GpsCoordsContextMenuStrategy.COORD_LATITUDE", latitude);
        args.putDouble("GpsCoordsContextMenuStrategy.COORD_LONGITUDE", longitude);
        return args;
    }

    @Override
    public void openDetails(RoutePointListener listener) {
        GpsCoordsTask task = new GpsCoordsTask(listener, ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY, latitude, longitude, 3);
        EventBus2.getInstance().post(task);
    }

    /**
     * One native route action for a coordinate pair. The mode and extra go to AmRoute unchanged,
     * the executor type is EXCLUSIVE, and onEnd reports action to callback when there is one.
     */
    public static class GpsCoordsTask extends AbstractNativeTask {
        public final double latitude;
        public final double longitude;
        public final int mode;
        public final RoutePointListener callback;
        public ContextMenuBehaviourAfterAddingRoadPoint action;
        public GpsCoordsExtra extra;

        public GpsCoordsTask(RoutePointListener callback, ContextMenuBehaviourAfterAddingRoadPoint action, double latitude, double longitude, int mode) {
            this.action = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY;
            this.callback = callback;
            this.action = action;
            this.latitude = latitude;
            this.longitude = longitude;
            this.mode = mode;
        }

        /**
         * For actions without a listener: callback is null, so onEnd is a no-op, and action stays
         * CLOSE_DIALOG.
         */
        public GpsCoordsTask(double latitude, double longitude, int mode) {
            this.action = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG;
            this.callback = null;
            this.latitude = latitude;
            this.longitude = longitude;
            this.mode = mode;
        }

        /**
         * Wraps any object, here an Integer position or a StringValue title, in a new
         * GpsCoordsExtra. A later call replaces the earlier extra.
         */
        public void setExtra(Object o) {
            extra = new GpsCoordsExtra(o);
        }

        /**
         * The returned function ignores its Integer argument. It yields true when AmRoute reports
         * no map data for this task's coordinates.
         */
        @Override
        public Function<Integer, Boolean> getDefferableTask() {
            return args -> !AmRoute.isMapDataAvailableForLocation(latitude, longitude);
        }

        @Override
        public EventBus2.ExecutorType getExecutorType() {
            return EventBus2.ExecutorType.EXCLUSIVE;
        }

        @Override
        public void onEnd() {
            if (null != callback)
                callback.onRouteUpdated(action);
        }

        /**
         * The overload is chosen by whether setExtra was ever called.
         */
        @Override
        public void runInNativeThread() {
            if (extra != null) {
                AmRoute.gpsCoordsAction(this.latitude, this.longitude, this.mode, this.extra);
            } else {
                AmRoute.gpsCoordsAction(this.latitude, this.longitude, this.mode);
            }
        }
    }
}

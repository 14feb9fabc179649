/*
 * Context-menu strategy for the current navigation point, in which each override forwards to
 * FavoriteActions, RoutePointSelection or a task posted on EventBus2. handleIntent must run first
 * to load favoriteName, and setRouteType supplies the route type; both are handed to every
 * RoutePointSelection call. The four route-selection overrides record a RouteState before
 * delegating, so getState reports the last selection made.
 */
package unnamed;

import android.content.Intent;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.map.task.BlockRoadCheckTask;
import pl.galnovex.common.util.lambda.Consumer;

public class RouteAction extends ContextMenuStrategy2 {
    //region Instance variables
    public StringValue favoriteName;
    /**
     * This stays null until setRouteType is called and is passed along unchecked.
     */
    public RouteType routeType;
    //endregion

    @Override
    public void handleIntent(Intent intent) {
        // The cast throws ClassCastException if the extra holds some other Serializable type.
        favoriteName = (StringValue) intent.getSerializableExtra("FAVORITE_NAME");

        // A missing extra falls back to an empty name, so later selection calls never receive
        // null.
        if (favoriteName == null) {
            favoriteName = new StringValue("");
        }
    }


    public enum RouteState {
        NONE,
        START,
        VIA_POINT,
        VIA_AREA,
        FINISH
    }
    /**
     * It starts at NONE, and only setState and the four selection overrides change it.
     */
    public RouteState state = RouteState.NONE;

    public RouteState getState() {
        return state;
    }

    @Override
    public void load() {
        FavoriteActions.deleteCurrentNavigationPoint();
    }

    @Override
    public void showOnMap() {
        FavoriteActions.addNavigationPointAsWork();
    }

    @Override
    public boolean isVisibleOnMap() {
        return true;
    }

    @Override
    public void addToRoute(RoutePointListener routePointActivity) {
        RoutePointSelection.centerOnPoint(routePointActivity);
    }

    public void setState(RouteState state) {
        this.state = state;
    }

    @Override
    public boolean canEdit() {
        return true;
    }

    @Override
    public void onRemove() {
        EventBus2.getInstance().post(new RoadCalculateTask());
    }

    @Override
    public void onFavoriteChanged(RoutePointListener listener) {
        state = RouteState.START;
        RoutePointSelection.selectStartPoint(listener, routeType, favoriteName);
    }

    @Override
    public void setFavorite(RoutePointListener listener, boolean checked) {
        // The checked flag is ignored, and the state and call are the same either way.
        state = RouteState.VIA_POINT;
        RoutePointSelection.selectRoadByPoint(listener, routeType, favoriteName);
    }

    @Override
    public void setTitle(StringValue newTitle) {
        FavoriteActions.addNavigationPointToFavorites(newTitle);
    }

    @Override
    public void onClick() {
        FavoriteActions.addNavigationPointAsHome();
    }

    @Override
    public void onRangeChanged(long samples, long sampleRate, boolean hasDrm) {
        // All three values go unchanged into a new RouteCalculationTask4 posted on the event bus.
        EventBus2.getInstance().post(new RouteCalculationTask4(samples, sampleRate, hasDrm));
    }

    @Override
    public void openDetails(RoutePointListener routePointActivity) {
        state = RouteState.FINISH;
        RoutePointSelection.selectRoadEnd(routePointActivity, routeType, favoriteName);
    }

    @Override
    public void releaseResources() {
        // This makes the same call as showOnMap and clears none of this object's fields.
        FavoriteActions.addNavigationPointAsWork();
    }

    @Override
    public void shareItem(RoutePointListener routePointActivity) {
        RoutePointSelection.addDestination(routePointActivity, routeType, favoriteName);
    }

    public void setRouteType(RouteType type) {
        this.routeType = type;
    }

    @Override
    public void undoLastAction() {
        // This makes the same call as onClick.
        FavoriteActions.addNavigationPointAsHome();
    }

    @Override
    public void setListener(PlaybackCallback favoriteChangeListener) {
        FavoriteActions.checkHomeExists(favoriteChangeListener);
    }

    @Override
    public void markAsRead(RoutePointListener routePointActivity, boolean isChecked) {
        // isChecked is ignored, as in setFavorite.
        state = RouteState.VIA_AREA;
        RoutePointSelection.selectRoadByArea(routePointActivity, routeType, favoriteName);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public void attachListener(PlaybackCallback favoriteChangeListener) {
        FavoriteActions.checkWorkExists(favoriteChangeListener);
    }

    @Override
    public void requestBlockadeInfo(Consumer<BlockadeInfo> consumer) {
        // The callback receives the task's result event and passes only its blockade info on to
        // the consumer.
        EventBus2.getInstance().postWithCallback(new BlockRoadCheckTask(), routeBlockadeEvent ->
                consumer.accept(routeBlockadeEvent.getBlockadeInfo())
        );
    }

    @Override
    public boolean hasChanges() {
        // The result comes straight from the native Automapa flag, because this class tracks no
        // changes of its own.
        return Automapa.isAllowBlockades();
    }

}

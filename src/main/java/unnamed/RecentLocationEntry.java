/*
 * An abstract base for context menu strategies: every can* query answers false and every action
 * throws RuntimeException unless a subclass overrides it. The ContextMenuStrategy2 overrides at
 * the end forward each call to one of these actions. Where an action takes a RoadPointAddedAware,
 * they first wrap the RoutePointListener argument with LocationIndexHolder.asRoadPointAware. A
 * subclass overrides the action methods, not the ContextMenuStrategy2 names. It should override
 * every action it offers, because a forwarded call that reaches an action left as it is here
 * throws.
 */
package unnamed;

import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.util.lambda.Consumer;

/**
 * Base of the point context menu strategies (map, tracking sides, favourites, POI...): what the
 * menu offers for the point (can* queries, false unless a strategy says so) and the actions it
 * runs, which a strategy that offers them overrides. The menu screens call the same actions under
 * ContextMenuStrategy2's names (paired as in LocationIndexHolder, the recent-locations strategy):
 * the overrides at the end hand them on.
 */
public abstract class RecentLocationEntry extends ContextMenuStrategy2 {

    /**
     * Also answers canSetAsHome through the override below, so returning true here offers setting
     * the point as home too.
     */
    public boolean canAddFavorite() {
        return false;
    }

    public boolean canAddRoadPoint() {
        return false;
    }

    public boolean canAddViaArea() {
        return false;
    }

    /**
     * Also answers hasChanges through the override below.
     */
    public boolean canBlockRoad() {
        return false;
    }

    public boolean canSetHomeAndWork() {
        return false;
    }

    /**
     * Reached from setTitle, which passes its title on as the favourite name.
     */
    public void addToFavorites(StringValue favoriteName) {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Reached from refresh, so a subclass that leaves this as it is makes refresh throw.
     */
    public void deleteFavorite() {
        throw new RuntimeException("Not implemented!");
    }

    public void setAsHome() {
        throw new RuntimeException("Not implemented!");
    }

    public void setAsWork() {
        throw new RuntimeException("Not implemented!");
    }

    public void overwriteHome() {
        throw new RuntimeException("Not implemented!");
    }

    public void overwriteWork() {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Reached from setListener with a PlaybackCallback as the callback; checkWorkExists is reached
     * the same way from attachListener.
     */
    public void checkHomeExists(FavoritesStateAware callback) {
        throw new RuntimeException("Not implemented!");
    }

    public void checkWorkExists(FavoritesStateAware callback) {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Reached from onFavoriteChanged; addFinishPoint, addFinishPointWithoutViaPoints and
     * addSelectedPoint are reached from openDetails, shareItem and addToRoute.
     */
    public void addStartPoint(RoadPointAddedAware requester) {
        throw new RuntimeException("Not implemented!");
    }

    public void addFinishPoint(RoadPointAddedAware requester) {
        throw new RuntimeException("Not implemented!");
    }

    public void addFinishPointWithoutViaPoints(RoadPointAddedAware requester) {
        throw new RuntimeException("Not implemented!");
    }

    public void addSelectedPoint(RoadPointAddedAware requester) {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Reached from setFavorite and buildMenuItems; the favorite or favoriteAdded flag they pass
     * becomes isRoutePointsActivityAvailable.
     */
    public void addViaPoint(RoadPointAddedAware requester, boolean isRoutePointsActivityAvailable) {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Reached from markAsRead and buildMenu; the read or favoriteAdded flag becomes
     * isRoutePointsActivityAvailable.
     */
    public void addViaArea(RoadPointAddedAware requester, boolean isRoutePointsActivityAvailable) {
        throw new RuntimeException("Not implemented!");
    }

    public void checkRoadBlockade(Consumer<BlockadeInfo> checkResultConsumer) {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Reached from onRangeChanged: position becomes fromId, rangeFrom becomes toId, and reset
     * decides blocking in both directions.
     */
    public void addRoadBlockade(long fromId, long toId, boolean blockInBothDirections) {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Reached from onRemove.
     */
    public void removeRoadBlockade() {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public boolean canSetAsHome() {
        return canAddFavorite();
    }

    @Override
    public boolean hasChanges() {
        return canBlockRoad();
    }

    @Override
    public void setTitle(StringValue title) {
        addToFavorites(title);
    }

    @Override
    public void refresh() {
        deleteFavorite();
    }

    @Override
    public void onClick() {
        // onClick, undoLastAction, showOnMap and releaseResources each map to one home or work
        // action: set or overwrite home, set or overwrite work.
        setAsHome();
    }

    @Override
    public void undoLastAction() {
        overwriteHome();
    }

    @Override
    public void showOnMap() {
        setAsWork();
    }

    @Override
    public void releaseResources() {
        overwriteWork();
    }

    @Override
    public void setListener(PlaybackCallback listener) {
        checkHomeExists(listener);
    }

    @Override
    public void attachListener(PlaybackCallback contextInfoListener) {
        checkWorkExists(contextInfoListener);
    }

    @Override
    public void onFavoriteChanged(RoutePointListener view) {
        addStartPoint(LocationIndexHolder.asRoadPointAware(view));
    }

    @Override
    public void openDetails(RoutePointListener routePoint) {
        addFinishPoint(LocationIndexHolder.asRoadPointAware(routePoint));
    }

    @Override
    public void shareItem(RoutePointListener routePoint) {
        addFinishPointWithoutViaPoints(LocationIndexHolder.asRoadPointAware(routePoint));
    }

    @Override
    public void addToRoute(RoutePointListener routePoint) {
        addSelectedPoint(LocationIndexHolder.asRoadPointAware(routePoint));
    }

    @Override
    public void setFavorite(RoutePointListener routePoint, boolean favorite) {
        addViaPoint(LocationIndexHolder.asRoadPointAware(routePoint), favorite);
    }

    @Override
    public void buildMenuItems(RoutePointListener routePointListener, boolean favoriteAdded, boolean pointsHashesEqual, int index) {
        // pointsHashesEqual and index are dropped; only the listener and favoriteAdded reach
        // addViaPoint.
        addViaPoint(LocationIndexHolder.asRoadPointAware(routePointListener), favoriteAdded);
    }

    @Override
    public void markAsRead(RoutePointListener routePoint, boolean read) {
        addViaArea(LocationIndexHolder.asRoadPointAware(routePoint), read);
    }

    @Override
    public void buildMenu(RoutePointListener routePointListener, boolean favoriteAdded, boolean pointsHashesEqual, int index) {
        // As in buildMenuItems, pointsHashesEqual and index are dropped, but this call goes to
        // addViaArea.
        addViaArea(LocationIndexHolder.asRoadPointAware(routePointListener), favoriteAdded);
    }

    @Override
    public void requestBlockadeInfo(Consumer<BlockadeInfo> callback) {
        checkRoadBlockade(callback);
    }

    @Override
    public void onRangeChanged(long position, long rangeFrom, boolean reset) {
        addRoadBlockade(position, rangeFrom, reset);
    }

    @Override
    public void onRemove() {
        removeRoadBlockade();
    }
}

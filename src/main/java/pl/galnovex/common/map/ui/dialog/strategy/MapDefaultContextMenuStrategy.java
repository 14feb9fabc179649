/*
 * Handles context menu actions on the default map view by turning each one into a background task.
 * Favorite and home/work edits go to FavoritesRelatedTasks, road point commands go to
 * RoadPointsAddedFromMapTasks together with the stored routeType, and road blockade checks,
 * additions and removals are submitted to NativeTaskExecutor. Two pieces of state persist between
 * calls: routeType, set through setRouteType, and lastCommand, which the add methods update before
 * scheduling. The can* methods enable favorites, home/work and via-area entries unconditionally,
 * and road blocking only when Automapa allows blockades.
 */
package pl.galnovex.common.map.ui.dialog.strategy;

import pl.galnovex.common.favorites.task.FavoritesRelatedTasks;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.map.task.BlockRoadAddTask;
import pl.galnovex.common.map.task.BlockRoadCheckTask;
import pl.galnovex.common.map.task.BlockRoadRemoveTask;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.route.RoadPointsAddedFromMapTasks;
import pl.galnovex.common.util.lambda.Consumer;

import unnamed.FavoritesStateAware;
import unnamed.RecentLocationEntry;
import unnamed.RoadPointAddedAware;

public class MapDefaultContextMenuStrategy extends RecentLocationEntry {

    /**
     * This value goes unchanged to the start, finish, via point, via area and destination-only
     * scheduling calls, and it stays null until setRouteType is called.
     */
    public RouteType routeType;
    /**
     * Only the start, finish, via point and via area methods change this value.
     * addFinishPointWithoutViaPoints and addSelectedPoint leave whatever was recorded before.
     */
    public LastCommand lastCommand = LastCommand.NONE;

    @Override
    public void setAsHome() {
        // setAsHome and overwriteHome run the same task; setAsWork and overwriteWork likewise
        // share one task.
        FavoritesRelatedTasks.runAddFavoriteAsHomeTask();
    }

    @Override
    public void overwriteHome() {
        FavoritesRelatedTasks.runAddFavoriteAsHomeTask();
    }

    @Override
    public void checkHomeExists(FavoritesStateAware callback) {
        FavoritesRelatedTasks.runCheckHomeExistsTask(callback);
    }

    @Override
    public void checkWorkExists(FavoritesStateAware callback) {
        FavoritesRelatedTasks.runCheckWorkExistsTask(callback);
    }

    @Override
    public void deleteFavorite() {
        FavoritesRelatedTasks.runDeleteCurrentFavoriteTask();
    }

    @Override
    public void overwriteWork() {
        FavoritesRelatedTasks.runAddNavigationPointAsWorkTask();
    }

    @Override
    public void setAsWork() {
        FavoritesRelatedTasks.runAddNavigationPointAsWorkTask();
    }

    @Override
    public void addViaArea(RoadPointAddedAware requester, boolean isRoutePointsActivityAvailable) {
        // The command is recorded before the task is scheduled, so getLastCommand already reports
        // VIA_AREA even if the task has not run yet.
        lastCommand = LastCommand.VIA_AREA;
        RoadPointsAddedFromMapTasks.scheduleRoadByArea(requester, routeType);
    }

    @Override
    public void addFinishPointWithoutViaPoints(RoadPointAddedAware requester) {
        RoadPointsAddedFromMapTasks.scheduleAddDestinationWithViaPointsRemoval(requester, routeType);
    }

    @Override
    public void addSelectedPoint(RoadPointAddedAware requester) {
        RoadPointsAddedFromMapTasks.scheduleCenterOnMap(requester);
    }

    @Override
    public void addStartPoint(RoadPointAddedAware requester) {
        lastCommand = LastCommand.START;
        RoadPointsAddedFromMapTasks.scheduleRoadStartSelection(requester, routeType);
    }

    @Override
    public void addFinishPoint(RoadPointAddedAware requester) {
        lastCommand = LastCommand.FINISH;
        RoadPointsAddedFromMapTasks.scheduleRoadEndSelection(requester, routeType);
    }

    @Override
    public void addViaPoint(RoadPointAddedAware requester, boolean isRoutePointsActivityAvailable) {
        lastCommand = LastCommand.VIA_POINT;
        RoadPointsAddedFromMapTasks.scheduleRoadByPointSelection(requester, routeType);
    }

    @Override
    public void addToFavorites(StringValue favoriteName) {
        FavoritesRelatedTasks.runAddNavigationPointToFavoritesTask(favoriteName);
    }

    @Override
    public void checkRoadBlockade(Consumer<BlockadeInfo> checkResultConsumer) {
        // The listener receives the finished check task and forwards its blockade info to the
        // consumer through passBlockCheckResult.
        NativeTaskExecutor.getInstance().submitWithListener(new BlockRoadCheckTask(),
                task -> passBlockCheckResult(checkResultConsumer, task));
    }

    // Hands the blockade found by the finished check task to the consumer.
    public static void passBlockCheckResult(Consumer checkResultConsumer, BlockRoadCheckTask task) {
        checkResultConsumer.accept(task.getBlockadeInfo());
    }

    @Override
    public void addRoadBlockade(long fromId, long toId, boolean blockInBothDirections) {
        // This task is submitted without a listener, so nothing reports back to the caller when
        // the blockade is added.
        NativeTaskExecutor.getInstance().submit(new BlockRoadAddTask(fromId, toId, blockInBothDirections));
    }

    @Override
    public void removeRoadBlockade() {
        NativeTaskExecutor.getInstance().submit(new BlockRoadRemoveTask());
    }

    @Override
    public boolean canAddFavorite() {
        return true;
    }

    @Override
    public boolean canBlockRoad() {
        // Unlike the other can* checks, this answer is queried on every call rather than fixed, so
        // it can differ between menu openings.
        return Automapa.isAllowBlockades();
    }

    @Override
    public boolean canSetHomeAndWork() {
        return true;
    }

    @Override
    public boolean canAddViaArea() {
        return true;
    }

    public void setRouteType(RouteType routeType) {
        this.routeType = routeType;
    }

    public void setLastCommand(LastCommand lastCommand) {
        this.lastCommand = lastCommand;
    }

    public LastCommand getLastCommand() {
        return lastCommand;
    }

    /**
     * START, VIA_POINT, VIA_AREA and FINISH match the four add methods that set them. NONE is the
     * initial value and only comes back through setLastCommand.
     */
    public enum LastCommand {
        NONE,
        START,
        VIA_POINT,
        VIA_AREA,
        FINISH
    }
}

package unnamed;

import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.util.lambda.Consumer;

/**
 * Base of the point context menu strategies (map, tracking sides, favourites, POI...): what the
 * menu offers for the point (can* queries, false unless a strategy says so) and the actions it
 * runs, which a strategy that offers them overrides.
 */
public abstract class RecentLocationEntry extends ContextMenuStrategy2 {

    public boolean canAddFavorite() {
        return false;
    }

    public boolean canAddRoadPoint() {
        return false;
    }

    public boolean canAddViaArea() {
        return false;
    }

    public boolean canBlockRoad() {
        return false;
    }

    public boolean canSetHomeAndWork() {
        return false;
    }

    public void addToFavorites(StringValue favoriteName) {
        throw new RuntimeException("Not implemented!");
    }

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

    public void checkHomeExists(FavoritesStateAware callback) {
        throw new RuntimeException("Not implemented!");
    }

    public void checkWorkExists(FavoritesStateAware callback) {
        throw new RuntimeException("Not implemented!");
    }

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

    public void addViaPoint(RoadPointAddedAware requester, boolean isRoutePointsActivityAvailable) {
        throw new RuntimeException("Not implemented!");
    }

    public void addViaArea(RoadPointAddedAware requester, boolean isRoutePointsActivityAvailable) {
        throw new RuntimeException("Not implemented!");
    }

    public void checkRoadBlockade(Consumer<BlockadeInfo> checkResultConsumer) {
        throw new RuntimeException("Not implemented!");
    }

    public void addRoadBlockade(long fromId, long toId, boolean blockInBothDirections) {
        throw new RuntimeException("Not implemented!");
    }

    public void removeRoadBlockade() {
        throw new RuntimeException("Not implemented!");
    }
}

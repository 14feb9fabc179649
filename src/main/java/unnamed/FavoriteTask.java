/*
 * Maps each route action callback to an AmFavorites call for the stored favorite id: onAddPoint
 * and onStop both mark it as finish, onStart5 marks it as start, and onVia adds it as a by-point
 * using pointIndex and stopping inherited from RouteActionTask.
 */
package unnamed;

import pl.galnovex.common.jni.AmFavorites;

public class FavoriteTask extends RouteActionTask {
    public final long favoriteId;

    public FavoriteTask(final RoutePointItem point, final long favoriteId) {
        super(point);
        this.favoriteId = favoriteId;
    }

    @Override
    public void onAddPoint() {
        AmFavorites.setFavoriteWithGivenIdAsFinish(this.favoriteId);
    }

    @Override
    public void onStop() {
        AmFavorites.setFavoriteWithGivenIdAsFinish(this.favoriteId);
    }

    @Override
    public void onStart5() {
        AmFavorites.setFavoriteWithGivenIdAsStart(this.favoriteId);
    }

    @Override
    public void onVia() {
        AmFavorites.setFavoriteWithGivenIdAsByPoint(this.favoriteId, this.pointIndex, this.stopping);
    }
}

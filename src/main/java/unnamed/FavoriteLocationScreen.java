/*
 * Context-menu strategy for one stored location, identified by id, row and column read from an
 * Intent and written back to a Bundle. Most actions forward those three values, plus any listener
 * and flags they get, to a single PoiActions call. Two methods only ask FavoriteActions whether
 * home or work exists, and the location is always reported as visible and enabled. Until
 * handleIntent runs, the fields keep Java defaults of zero and null.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.jni.StringValue;

public class FavoriteLocationScreen extends ContextMenuStrategy2 {

    public long locationId;
    public int row;
    public int column;
    public StringValue favoriteName;

    @Override
    public void handleIntent(Intent intent) {
        // Missing extras fall back to each type's max value, so the location then carries
        // Long.MAX_VALUE and Integer.MAX_VALUE rather than zero.
        locationId = intent.getLongExtra("ID_OF_LOCATION", Long.MAX_VALUE);
        row = intent.getIntExtra("ROW_OF_LOCATION", Integer.MAX_VALUE);
        column = intent.getIntExtra("COLUMN_OF_LOCATION", Integer.MAX_VALUE);
        // The name is cast back from its serialized form, and a missing extra leaves favoriteName
        // null.
        favoriteName = (StringValue) intent.getSerializableExtra("FAVORITE_NAME");
    }

    @Override
    public void buildMenu(RoutePointListener routePointListener, boolean b, boolean b2, int i) {
        PoiActions.startPoiByAreaWithCopy(routePointListener, b, b2, row, column, locationId, i);
    }

    @Override
    public void showOnMap() {
        PoiActions.startPoiWork(row, column, locationId);
    }

    @Override
    public boolean isVisibleOnMap() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void startNavigation() {
        PoiActions.startShowPoi(row, column, locationId);
        // This is the only action here that also refreshes the route controller singleton after
        // its PoiActions call.
        MapRouteController.getInstance().refresh();
    }

    @Override
    public void onFavoriteChanged(RoutePointListener routePointListener) {
        PoiActions.startPoiStart(routePointListener, row, column, locationId);
    }

    @Override
    public void setFavorite(RoutePointListener routePointListener, boolean add) {
        PoiActions.startPoiByDefault(routePointListener, row, column, locationId);
    }

    @Override
    public void setTitle(StringValue name) {
        PoiActions.startAddPoiToFavorites(row, column, locationId, name);
    }

    @Override
    public void onClick() {
        PoiActions.startMakePoiHome(row, column, locationId);
    }

    @Override
    public Bundle createArguments() {
        Bundle args = new Bundle();

        // Uses the same four keys that handleIntent reads; the long and ints are autoboxed to
        // Serializable.
        args.putSerializable("FAVORITE_NAME", favoriteName);
        args.putSerializable("ID_OF_LOCATION", locationId);
        args.putSerializable("ROW_OF_LOCATION", row);
        args.putSerializable("COLUMN_OF_LOCATION", column);

        return args;
    }

    @Override
    public void openDetails(RoutePointListener routePointListener) {
        PoiActions.startPoiEnd(routePointListener, row, column, locationId);
    }

    @Override
    public void releaseResources() {
        // Makes the same startPoiWork call as showOnMap.
        PoiActions.startPoiWork(row, column, locationId);
    }

    @Override
    public void shareItem(RoutePointListener routePointListener) {
        PoiActions.startPoiEndWithRemoval(routePointListener, row, column, locationId);
    }

    @Override
    public void undoLastAction() {
        PoiActions.startMakePoiHome(row, column, locationId);
    }

    @Override
    public void setListener(PlaybackCallback listener) {
        // Only checks whether a home entry exists and reports to the listener; attachListener does
        // the same for work.
        FavoriteActions.checkHomeExists(listener);
    }

    @Override
    public void markAsRead(RoutePointListener routePointListener, boolean fragmentImmune) {
        PoiActions.startPoiByAreaNoCopy(routePointListener, row, column, locationId);
    }

    @Override
    public void attachListener(PlaybackCallback listener) {
        FavoriteActions.checkWorkExists(listener);
    }

    @Override
    public void buildMenuItems(RoutePointListener routePointListener, boolean b, boolean b2, int i) {
        PoiActions.startPoiWithArea(routePointListener, b, b2, row, column, locationId, i);
    }
}

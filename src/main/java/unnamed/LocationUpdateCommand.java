/*
 * Holds a location index and an update-allowed flag. setLocation fills them, either from a direct
 * call or from intent extras read by handleIntent, and createArguments writes them back into a
 * Bundle under the same keys. Most overridden menu callbacks pass locationIndex, together with any
 * handler, flags and position they receive, to a static FavoriteActions method. canNavigateUp
 * reports the flag.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.jni.StringValue;

public class LocationUpdateCommand extends ContextMenuStrategy2 {
    public long locationIndex;
    public boolean updateAllowed = false;
    public static String updateAllowKey = "UPDATE_ALLOW";

    @Override
    public Bundle createArguments() {
        Bundle arguments = new Bundle();
        // This literal key must match the one handleIntent reads back.
        arguments.putSerializable("ID_OF_LOCATION", locationIndex);
        arguments.putSerializable(updateAllowKey, updateAllowed);
        return arguments;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Long.MAX_VALUE marks an absent extra: an intent without the key yields it and triggers
        // the exception below, so a real index of that value is rejected too.
        long index = intent.getLongExtra("ID_OF_LOCATION", Long.MAX_VALUE);
        // A missing flag defaults to true here, unlike the field's initial false.
        boolean isUpdateAllowed = intent.getBooleanExtra(updateAllowKey, true);
        if (index == Long.MAX_VALUE) {
            throw new RuntimeException("Index of location is unknown!");
        }
        setLocation(index, isUpdateAllowed);
    }

    /**
     * These are the only writes to both fields. Until one happens, every FavoriteActions call
     * below receives index 0, and canNavigateUp returns false.
     */
    public void setLocation(long index, boolean updateAllowed) {
        this.locationIndex = index;
        this.updateAllowed = updateAllowed;
    }

    @Override
    public void attachListener(final PlaybackCallback checkMarkListener) {
        FavoriteActions.checkWorkExists(checkMarkListener);
    }

    @Override
    public void onClick() {
        FavoriteActions.setHomeFavorite(locationIndex);
    }

    @Override
    public void buildMenuItems(final RoutePointListener menuHandler, final boolean update, final boolean edit, final int position) {
        FavoriteActions.setFavoriteByPoint(menuHandler, update, edit, locationIndex, position);
    }

    @Override
    public void dismiss() {
        FavoriteActions.removeFavoriteAtIndex(locationIndex);
    }

    @Override
    public void setListener(PlaybackCallback checkMarkListener) {
        FavoriteActions.checkHomeExists(checkMarkListener);
    }


    @Override
    public void showOnMap() {
        FavoriteActions.setFavoriteAsWork(locationIndex);
    }

    @Override
    public void releaseResources() {
        FavoriteActions.setWorkFavorite(locationIndex);
    }

    @Override
    public void buildMenu(RoutePointListener menuHandler, boolean update, boolean edit, int position) {
        FavoriteActions.setFavoriteByArea(menuHandler, update, edit, locationIndex, position);
    }

    @Override
    public boolean canSetAsHome() {
        return true;
    }

    @Override
    public void openDetails(RoutePointListener menuHandler) {
        FavoriteActions.setFinishFavorite(menuHandler, locationIndex);
    }

    @Override
    public boolean canDelete() {
        return true;
    }

    @Override
    public void onFavoriteChanged(final RoutePointListener menuHandler) {
        FavoriteActions.setFavoriteAsStart(menuHandler, locationIndex);
    }


    /**
     * Uses the same delegate as buildMenu, with isChecked passed as the update argument, edit
     * fixed to false and position -1.
     */
    @Override
    public void markAsRead(final RoutePointListener menuHandler, final boolean isChecked) {
        FavoriteActions.setFavoriteByArea(menuHandler, isChecked, false, locationIndex, -1);
    }


    /**
     * This is the only capability check here that varies: canSetAsHome, canDelete and canShare
     * always return true.
     */
    @Override
    public boolean canNavigateUp() {
        return updateAllowed;
    }

    @Override
    public void undoLastAction() {
        FavoriteActions.setFavoriteAsHome(locationIndex);
    }

    @Override
    public boolean canShare() {
        return true;
    }


    @Override
    public void shareItem(final RoutePointListener menuHandler) {
        FavoriteActions.navigateToFavoriteWithViaRemoval(menuHandler, locationIndex);
    }

    @Override
    public void setTitle(StringValue value) {
        FavoriteActions.updateFavorite(locationIndex, value);
    }

    @Override
    public void startNavigation() {
        FavoriteActions.showFavoriteOnMap(locationIndex);
        // Refreshes the shared MapRouteController after the delegate call.
        MapRouteController.getInstance().refresh();
    }

    @Override
    public void setFavorite(RoutePointListener menuHandler, boolean isEditable) {
        // Mirrors buildMenuItems with edit fixed to false and position -1.
        FavoriteActions.setFavoriteByPoint(menuHandler, isEditable, false, locationIndex, -1);
    }
}

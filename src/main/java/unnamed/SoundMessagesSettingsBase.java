/*
 * A ContextMenuStrategy2 whose overrides mostly forward to static FavoriteActions and
 * RoutePointActions calls and keep no state of their own. The visibility, enablement and
 * availability queries always answer true. canDelete reports a flag read from the intent passed to
 * handleIntent. Home and work favorite actions go through FavoriteActions, and route point actions
 * (start, end, go-to, by area, by point) go through RoutePointActions.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.util.PrefKeys;

public class SoundMessagesSettingsBase extends ContextMenuStrategy2 {
    /**
     * Set only by handleIntent; stays false until an intent is handled.
     */
    public boolean soundEnabled;

    @Override // unnamed.ContextMenuStrategy2
    public boolean isVisibleOnMap() {
        return true;
    }

    @Override // unnamed.ContextMenuStrategy2
    public boolean isEnabled() {
        return true;
    }

    @Override // unnamed.ContextMenuStrategy2
    public boolean canDelete() {
        return this.soundEnabled;
    }

    @Override // unnamed.ContextMenuStrategy2
    public boolean isAvailable() {
        return true;
    }

    @Override // unnamed.ContextMenuStrategy2
    public void handleIntent(Intent intent) {
        // Reads the executeFromApi extra and falls back to false when the intent lacks it.
        this.soundEnabled = intent.getBooleanExtra(PrefKeys.IntentExtras.executeFromApi, false);
    }

    @Override // unnamed.ContextMenuStrategy2
    public void undoLastAction() {
        FavoriteActions.addHomeAddress();
    }

    @Override // unnamed.ContextMenuStrategy2
    public void setTitle(StringValue title) {
        FavoriteActions.addToFavorites(title);
    }

    @Override // unnamed.ContextMenuStrategy2
    public Bundle createArguments() {
        // A new empty Bundle on every call, so callers never share one.
        return new Bundle();
    }

    @Override // unnamed.ContextMenuStrategy2
    public void showOnMap() {
        FavoriteActions.addWorkAddress();
    }

    @Override // unnamed.ContextMenuStrategy2
    public void attachListener(PlaybackCallback listener) {
        FavoriteActions.checkWorkExists(listener);
    }

    @Override // unnamed.ContextMenuStrategy2
    public void releaseResources() {
        FavoriteActions.addWorkViaSearch();
    }

    @Override // unnamed.ContextMenuStrategy2
    public void startNavigation() {
        // Registers the default listener before the map is refreshed.
        RoutePointActions.registerDefaultListener();
        MapRouteController.getInstance().refresh();
    }

    @Override // unnamed.ContextMenuStrategy2
    public void onClick() {
        FavoriteActions.addHomeAddressViaSearch();
    }

    @Override // unnamed.ContextMenuStrategy2
    public void setListener(PlaybackCallback listener) {
        FavoriteActions.checkHomeExists(listener);
    }

    @Override // unnamed.ContextMenuStrategy2
    public void openDetails(RoutePointListener listener) {
        RoutePointActions.runSetEnd(listener);
    }

    @Override // unnamed.ContextMenuStrategy2
    public void shareItem(RoutePointListener listener) {
        RoutePointActions.runGoTo(listener);
    }

    @Override // unnamed.ContextMenuStrategy2
    public void buildMenu(RoutePointListener listener, boolean showHide, boolean isUserSelectable, int menuId) {
        // Passes all four arguments unchanged to runSetByArea.
        RoutePointActions.runSetByArea(listener, showHide, isUserSelectable, menuId);
    }

    @Override // unnamed.ContextMenuStrategy2
    public void onFavoriteChanged(RoutePointListener listener) {
        RoutePointActions.runSetStart(listener);
    }

    @Override // unnamed.ContextMenuStrategy2
    public void markAsRead(RoutePointListener listener, boolean isChecked) {
        // Same target as buildMenu, but the second flag is fixed to false and Integer.MIN_VALUE is
        // passed where buildMenu passes the caller's menu id.
        RoutePointActions.runSetByArea(listener, isChecked, false, Integer.MIN_VALUE);
    }

    @Override // unnamed.ContextMenuStrategy2
    public void buildMenuItems(RoutePointListener listener, boolean showHide, boolean isUserSelectable, int menuId) {
        // Passes all four arguments unchanged to runSetByPoint.
        RoutePointActions.runSetByPoint(listener, showHide, isUserSelectable, menuId);
    }

    @Override // unnamed.ContextMenuStrategy2
    public void setFavorite(RoutePointListener listener, boolean isChecked) {
        // Same target as buildMenuItems, with the second flag fixed to false and Integer.MIN_VALUE
        // in place of the caller's menu id.
        RoutePointActions.runSetByPoint(listener, isChecked, false, Integer.MIN_VALUE);
    }
}

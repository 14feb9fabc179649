/*
 * Context-menu strategy for a voice search result. Each menu callback forwards the stored
 * VoiceSearchServerData, together with any RoutePointListener and menu flags, to a matching
 * VoiceSearchActions helper, while attachListener and setListener go to FavoriteActions without
 * it. The data and the voice flag come from setSearchData or handleIntent. createArguments writes
 * the data into a Bundle under the same key that handleIntent reads, so the two keys must stay in
 * step. Callbacks reached before either setter runs pass null data.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.VoiceSearchServerData;

public class VoiceSearchScreen extends ContextMenuStrategy2 {

    /**
     * Null until setSearchData or handleIntent runs, and null again after handleIntent reads an
     * intent that lacks the extra.
     */
    public VoiceSearchServerData searchServerData;
    public boolean voiceSearch;

    /**
     * Sets both fields directly; handleIntent overwrites them in the same way from an intent.
     */
    public void setSearchData(VoiceSearchServerData searchServerData, boolean voiceSearch) {
        this.searchServerData = searchServerData;
        this.voiceSearch = voiceSearch;
    }

    @Override
    public void buildMenuItems(RoutePointListener routePointListener, boolean enabled, boolean isHovered, int position) {
        VoiceSearchActions.showSetAsByAt(routePointListener, enabled, isHovered, position, this.searchServerData);
    }

    @Override
    public void setTitle(StringValue title) {
        VoiceSearchActions.showAddToFavorites(title, this.searchServerData);
    }

    @Override
    public void setFavorite(RoutePointListener routePointListener, boolean flag) {
        // As in the other strategies: shareItem navigates, onFavoriteChanged sets the start,
        // openDetails the end, setFavorite and markAsRead add a via point or area.
        VoiceSearchActions.showSetAsBy(routePointListener, this.searchServerData);
    }

    @Override
    public void openDetails(RoutePointListener routePointListener) {
        VoiceSearchActions.showSetAsEnd(routePointListener, this.searchServerData);
    }

    /**
     * Only the search data goes into the bundle; voiceSearch is not saved.
     */
    @Override
    public Bundle createArguments() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("VOICE_SEARCH_SERVER_DATA", this.searchServerData);
        return bundle;
    }

    @Override
    public void startNavigation() {
        VoiceSearchActions.showOnMapAction(this.searchServerData);
    }

    @Override
    public void attachListener(PlaybackCallback actionInterface) {
        FavoriteActions.checkWorkExists(actionInterface);
    }

    /**
     * Shares showSetAsByArea with addToRoute, so both menu entries lead to the same action.
     */
    @Override
    public void markAsRead(RoutePointListener routePointListener, boolean flag) {
        VoiceSearchActions.showSetAsByArea(routePointListener, this.searchServerData);
    }

    @Override
    public void setListener(PlaybackCallback actionInterface) {
        FavoriteActions.checkHomeExists(actionInterface);
    }

    @Override
    public void shareItem(RoutePointListener routePointListener) {
        VoiceSearchActions.showNewRouteAndRefresh(routePointListener, this.searchServerData);
    }

    @Override
    public void addToRoute(RoutePointListener routePointListener) {
        VoiceSearchActions.showSetAsByArea(routePointListener, this.searchServerData);
    }

    /**
     * releaseResources and showOnMap both call showMakeWork.
     */
    @Override
    public void releaseResources() {
        VoiceSearchActions.showMakeWork(this.searchServerData);
    }

    @Override
    public void buildMenu(RoutePointListener routePointListener, boolean enabled, boolean isHovered, int position) {
        VoiceSearchActions.showSetAsByAreaAt(routePointListener, enabled, isHovered, position, this.searchServerData);
    }

    public boolean isVoiceSearch() {
        return this.voiceSearch;
    }

    @Override
    public void showOnMap() {
        VoiceSearchActions.showMakeWork(this.searchServerData);
    }

    @Override
    public void onFavoriteChanged(RoutePointListener routePointListener) {
        VoiceSearchActions.showSetAsStart(routePointListener, this.searchServerData);
    }

    /**
     * undoLastAction and onClick both call showMakeHome.
     */
    @Override
    public void undoLastAction() {
        VoiceSearchActions.showMakeHome(this.searchServerData);
    }

    @Override
    public void onClick() {
        VoiceSearchActions.showMakeHome(this.searchServerData);
    }

    @Override
    public void handleIntent(Intent intent) {
        // When an extra is missing, getSerializableExtra gives null and getBooleanExtra gives
        // false.
        this.searchServerData = (VoiceSearchServerData) intent.getSerializableExtra("VOICE_SEARCH_SERVER_DATA");
        this.voiceSearch = intent.getBooleanExtra("VOICE_SEARCH", false);
    }

    /**
     * Both this method and isEnabled report true whatever the stored data is.
     */
    @Override
    public boolean isVisibleOnMap() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}

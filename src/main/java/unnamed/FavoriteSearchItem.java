/*
 * Shows a saved favorite as an entry in the search list and reacts to two events from the search
 * screen. attach sets the point-on-map flag, builds a GeoPoint from the favorite's coordinates and
 * asks the favorites dialog launcher to show it together with the current search term. onSelect
 * passes a list-click operation to a LocationUpdateCommand that has first been bound to this
 * item's timestamp. Both methods use the timestamp kept by the base class.
 */
package unnamed;

import pl.galnovex.common.androidauto.models.SearchViewModel;

import kotlin.NoWhenBranchMatchedException;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.favorites.FavoriteLocation;

public final class FavoriteSearchItem extends AbstractSearchItem {

    /**
     * Supplies the name and coordinates read in attach; onSelect uses only the timestamp.
     */
    public final FavoriteLocation favorite;


    public FavoriteSearchItem(final long timestamp,
                              final int imageResId,
                              final SearchViewModel.SearchMode searchMode,
                              final String firstLine,
                              final String secondLine,
                              final boolean useSecondLine,
                              final FavoriteLocation favorite) {
        super(imageResId, timestamp, searchMode, firstLine, secondLine, useSecondLine);
        this.favorite = favorite;
    }

    @Override
    public void attach(final SearchViewModel search,
                       final SearchRepository searchRepository) {
        // Receives the item's timestamp from the base class, not anything read from the favorite.
        FavoriteActions.showFavoriteOnMap(getTimestamp());

        // The flag belongs to the app component, so it is shared with any code that reads that
        // state and is not kept per item.
        AppBase.getAppComponent().getShowPointOnMapState().set(true);

        final GeoPoint geoPoint = new GeoPoint(favorite.getLatitude(), favorite.getLongitude());

        // show point on map
        final FavoritesDialogLauncher pointShownUseCase = AppBase.getAppComponent().getPointShownFromFavoritesUseCase();
        // The favorite's name is the label passed to the launcher along with the search text and
        // point.
        final String name = favorite.getName();
        // 8 marks the defaulted argument
        FavoritesDialogLauncher
            .showAddFavoriteDialog$default(pointShownUseCase,
                name,
                search.getSearchTerm().term,
                geoPoint,
                null, 8, null);
    }

    @Override
    public void onSelect(final SearchViewModel search,
                         final SearchViewModel.ListItemClickOperation operation) {
        final LocationUpdateCommand actions = new LocationUpdateCommand();
        // setLocation must run before the switch, because each branch hands the command only the
        // view model and relies on the timestamp already set here.
        actions.setLocation(getTimestamp(), false);

        switch (operation) {
            case NavigateTo:
                actions.shareItem(search);
                break;
            case AddAsStart:
                actions.onFavoriteChanged(search);
                break;
            case AddAsEnd:
                actions.openDetails(search);
                break;
            case AddToRoute:
                actions.setFavorite(search, false);
                break;
            // Keeps the switch exhaustive: any enum value not listed above throws
            // NoWhenBranchMatchedException instead of being ignored.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

/*
 * Turns an add-favorite request into a state update. It builds a visible PointOptionsBarState in
 * SEARCH_FAVORITES mode from the point name, search text, location and optional dialog parameters,
 * then hands it to the stored repository's updateSpecs. The name, text and location are
 * null-checked first, and the dialog parameters may be null.
 */
package unnamed;

import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams;
import pl.galnovex.common.jni.GeoPoint;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesDialogLauncher {
    public FocusedIconState repository;

    /**
     * Serves as the default-argument entry point. Bit value 8 in the mask marks the fourth
     * argument as omitted, so it becomes null. For example, mask 8 passes null whatever params
     * were given, while mask 0 passes them through.
     */
    public static void showAddFavoriteDialog$default(FavoritesDialogLauncher favoritesDialogLauncher, String pointName, String searchText, GeoPoint geoPoint, FavoriteDialogParams favoriteDialogParams, int i, Object obj) {
        if ((i & 8) != 0) {
            favoriteDialogParams = null;
        }
        favoritesDialogLauncher.showAddFavoriteDialog(pointName, searchText, geoPoint, favoriteDialogParams);
    }

    public FavoritesDialogLauncher(FocusedIconState pointOptionsBarRepository) {
        Intrinsics.checkNotNullParameter(pointOptionsBarRepository, "pointOptionsBarRepository");
        this.repository = pointOptionsBarRepository;
    }

    public final void showAddFavoriteDialog(String pointName, String searchText, GeoPoint geoPoint, FavoriteDialogParams favoriteDialogParams) {
        Intrinsics.checkNotNullParameter(pointName, "pointName");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        this.repository.updateSpecs(new PointOptionsBarState(true, PointOptionsBarState.Mode.SEARCH_FAVORITES, null, searchText, pointName, geoPoint, favoriteDialogParams, false, 128, null));
    }
}

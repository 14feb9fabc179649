/*
 * Lists every favourite location in a search-places list screen. A click on a favourite that is on
 * the map posts a task on the event bus that finds the favourite's road point and goes there.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.galnovex.common.favorites.task.GetSegmentRoadPointInfoForFavoriteAndGoToTask;
import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.favorites.FavoriteLocation;

/**
 * All favourites, in the engine's order; a click drives to the favourite.
 */
public class FavoritesFragment extends SearchPlacesListFragment<FavoriteLocation> {

    public static FavoritesFragment newInstance(Intent intent) {
        return withIntent(new FavoritesFragment(), intent);
    }

    public static String fragmentTag() {
        return ClassTag.of(FavoritesFragment.class);
    }

    @Override
    public FavoriteLocation[] loadItems() {
        return AmFavorites.getAllFavorites("");
    }

    @Override
    public String getPrimaryText() {
        return "Favorites List";
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, View view, int position, long id) {
        // Favourites not on the map are ignored. The task gets the list position, not an id, so
        // the items must stay in the order that loadItems returned them.
        if (items.get(position).isOnMap()) {
            EventBus2.getInstance().post(new GetSegmentRoadPointInfoForFavoriteAndGoToTask(getActivity(), position));
        }
    }
}

package pl.galnovex.common.favorites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.util.PrefKeys;

/** Favourites: the search tab loads the engine's favourites in the background and, with none saved, shows an empty list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class FavoritesListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void withNoFavouritesTheLoadEndsInAnEmptyList() throws InterruptedException {
        // As SearchButtonsObject.startTargetActivity opens the tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoritesListActivity.class)
                .setAction(PrefKeys.IntentActions.placeSelectionFromMapAction)
                .putExtra("REQUEST_ITEM_PLACE_DESCRIBE", new RoutePointItemElements());
        FavoritesListActivity screen = Robolectric.buildActivity(FavoritesListActivity.class, intent).setup().get();
        View progress = screen.findViewById(R.id.progress_bar);
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(0, screen.getListView().getAdapter().getItemCount());
    }
}

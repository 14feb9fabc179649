/*
 * Tests the older favourites configuration list under Robolectric. The Engine shadow replaces two
 * static native favourites calls: the list always holds one favourite, and each removal index is
 * appended to a static list. The test clicks the first row and checks that the started activity is
 * the favourite context menu. It then builds that menu from the captured intent, clicks delete,
 * and waits for the removal to reach the engine.
 */
package pl.galnovex.common.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.favorites.FavoriteLocation;
import pl.galnovex.common.jni.favorites.FavoriteType;
import pl.galnovex.common.map.ui.dialog.ContextMenuFavoriteDialog;

/** Old favourites list: a picked favourite opens its menu, whose delete removes it from the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, FavoritesConfigListActivityTest.Engine.class})
public class FavoritesConfigListActivityTest {

    /** The engine's favourites: one; removals recorded. */
    @Implements(className = "pl.galnovex.common.jni.AmFavorites", isInAndroidSdk = false)
    public static class Engine {
        /**
         * This list is static and shared across the class's tests. Nothing here clears it, and the
         * one test expects it to start empty.
         */
        static final List<Long> removed = new ArrayList<>();

        @Implementation
        protected static FavoriteLocation[] getAllFavorites(String filter) {
            // The filter is ignored, so every query returns the same single favourite.
            return new FavoriteLocation[] {new FavoriteLocation("Dom Ani", 7, "Hoza 5, Warszawa", 9, 0, FavoriteType.OTHER, false,
                    52.2, 21.0, "52.2", "21.0", true, "Polska", "Warszawa")};
        }

        @Implementation
        protected static void removeFavoriteLocationAtGivenIndex(long index) {
            removed.add(index);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void deleteInThePickedFavouritesMenuRemovesIt() throws InterruptedException {
        // An undeclared activity is not started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FavoritesConfigListActivity screen = Robolectric.buildActivity(FavoritesConfigListActivity.class).setup().get();
        RecyclerView.ViewHolder row = ListRows.firstRow(screen.getRecyclerView());
        row.itemView.performClick();
        // getNextStartedActivity returns null when the click started nothing, which would fail on
        // getComponent.
        Intent menuIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContextMenuFavoriteDialog.class.getName(), menuIntent.getComponent().getClassName());

        ContextMenuFavoriteDialog menu = Robolectric.buildActivity(ContextMenuFavoriteDialog.class, menuIntent).setup().get();
        // The view with id gray1 is the entry the test uses as delete.
        menu.findViewById(R.id.gray1).performClick();
        // The removal can arrive through posted tasks, so this polls up to 200 times at 10 ms
        // (about 2 s), idling the main looper each round.
        for (int i = 0; i < 200 && Engine.removed.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Index 0 is the sole favourite's position. List equality also requires that it was
        // removed exactly once.
        assertEquals(List.of(0L), Engine.removed);
        assertTrue(menu.isFinishing());
    }
}

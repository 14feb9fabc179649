package pl.galnovex.common.recentlocations;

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

/** Recent locations: the search tab loads the engine's list in the background and, with none kept, shows an empty list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RecentLocationsListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void withNoRecentLocationsTheLoadEndsInAnEmptyList() throws InterruptedException {
        // As SearchButtonsObject.startTargetActivity opens the tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentLocationsListActivity.class)
                .setAction(PrefKeys.IntentActions.placeSelectionFromMapAction)
                .putExtra("REQUEST_ITEM_PLACE_DESCRIBE", new RoutePointItemElements());
        RecentLocationsListActivity screen = Robolectric.buildActivity(RecentLocationsListActivity.class, intent).setup().get();
        View progress = screen.findViewById(R.id.progressBar);
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(0, screen.getListView().getAdapter().getItemCount());
    }
}

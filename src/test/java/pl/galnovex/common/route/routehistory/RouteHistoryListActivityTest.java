package pl.galnovex.common.route.routehistory;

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
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;

/** Route history: the screen loads the first page of the engine's history and, with no routes kept, hides the empty list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RouteHistoryListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void withNoRoutesKeptTheFirstPageEndsInAHiddenEmptyList() throws InterruptedException {
        // As the route points screen opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteHistoryListActivity.class);
        RouteHistoryListActivity screen = Robolectric.buildActivity(RouteHistoryListActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && screen.getCurrentProgress().getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.GONE, screen.getCurrentProgress().getVisibility());
        assertEquals(0, screen.getCurrentList().getAdapter().getItemCount());
        assertEquals(View.GONE, screen.getCurrentList().getVisibility());
    }
}

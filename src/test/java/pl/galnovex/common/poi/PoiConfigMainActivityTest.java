/*
 * Tests the POI category screens against a shadow of the engine's category interface that serves
 * three fixed rows, paged by start and count. The main screen's list is polled until it holds all
 * three rows, and then the second row is clicked so the activity started for result can be
 * checked. A second test sends filter text, recreates the screen and walks it through a settings
 * round trip, expecting the rows to come back. A third opens the displays list from the main
 * screen, presses select all and waits for the button's own listener to be put back.
 */
package pl.galnovex.common.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import pl.galnovex.common.poi.activity.CategoriesWarningsListActivity;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.poi.CategoryWarningViewModel;
import pl.galnovex.common.poi.activity.CategoryWarningConfigActivity;

/** POI category display: the engine's categories are listed; a leaf category opens its display/warning settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, PoiConfigMainActivityTest.Engine.class})
public class PoiConfigMainActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's POI category tree: the "all" row and two leaves. */
    @Implements(className = "pl.galnovex.common.jni.poi.POIWarningsInterface", isInAndroidSdk = false)
    public static class Engine {
        /**
         * Returns the three rows clamped to their count, ignoring the two flags: start 0 with
         * count 10 gives all three, start 2 with count 10 gives only Parking, and start 5 gives an
         * empty list because both bounds clamp to 3.
         */
        @Implementation
        protected static List<CategoryWarningViewModel> getCategoryWarnings(int start, int count, boolean hidden, boolean active) {
            List<CategoryWarningViewModel> rows = List.of(new CategoryWarningViewModel("All", "", 0, 1, false, false, true, false, true, false),
                    new CategoryWarningViewModel("Fuel", "Transport", 1, 20, true, false, false, false, true, false),
                    new CategoryWarningViewModel("Parking", "Transport", 2, 21, true, false, false, false, false, false));
            return rows.subList(Math.min(start, rows.size()), Math.min(start + count, rows.size()));
        }
    }

    @Test
    public void listsEngineCategoriesAndALeafOpensItsSettings() throws Exception {
        // setup() drives create, start and resume, but the categories arrive asynchronously, so
        // the loop polls up to 300 rounds of 10 ms.
        PoiConfigMainActivity screen = Robolectric.buildActivity(PoiConfigMainActivity.class).setup().get();
        RecyclerView list = screen.getListView();
        for (int n = 0; n < 300 && screen.categories.size() < 3; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, screen.categories.size());
        // Measuring and laying the list out at 480 by 1600 makes it bind view holders; without a
        // layout, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Adapter position 1 is Fuel, the first leaf, which is why the started intent must carry
        // position 1 and the title Fuel.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CategoryWarningConfigActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.intent.getIntExtra("CATEGORY_POSITION", -1));
        assertEquals("Fuel", next.intent.getStringExtra("CATEGORY_TITLE"));
    }

    @Test
    public void aFilteredListRecreatedShowsItsRowsAgainAfterACategorysSettings() throws Exception {
        ActivityController<PoiConfigMainActivity> controller = Robolectric.buildActivity(PoiConfigMainActivity.class).setup();
        // Filter text "a" is sent before recreation, so the new instance starts with the filter
        // already in place.
        controller.get().onMessage(null, "a");
        controller.recreate(); // e.g. rotated with the filter typed: the rows are filtered again
        PoiConfigMainActivity screen = controller.get();
        for (int n = 0; n < 300 && screen.categories.size() < 3; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A category's settings opened and left: the screen asks for the rows it shows.
        screen.openCategoryConfig(1);
        // The settings screen would cover this one, so the screen is paused and stopped, gets a
        // result code 0 with no data while stopped, and is then restarted and resumed.
        controller.pause().stop();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 0, null);
        controller.restart().resume();
        // The loop has no early exit and always idles 100 rounds, so a reload started on resume
        // has time to finish before the count is checked.
        for (int n = 0; n < 100; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, screen.categories.size());
    }

    @Test
    public void selectAllOnTheDisplaysListIsAnsweredOnTheMainThread() throws Exception {
        PoiConfigMainActivity main = Robolectric.buildActivity(PoiConfigMainActivity.class).setup().get();
        // A null view is passed because only the activity started for result matters; its intent
        // builds the displays list below.
        main.onDisplaysClick(null);
        CategoriesWarningsListActivity screen = Robolectric.buildActivity(CategoriesWarningsListActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        for (int n = 0; n < 300 && screen.items.size() < 3; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames: the list is laid out
        }

        // The engine's answer updates the laid-out list, then gives the buttons back (onWarningConfirmed).
        screen.selectAllButton.performClick();
        // Polls until the shadow reports selectAllListener as the button's click listener again,
        // for up to 300 rounds of 10 ms sleep plus 20 ms of looper time.
        for (int n = 0; n < 300 && shadowOf(screen.selectAllButton).getOnClickListener() != screen.selectAllListener; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertSame(screen.selectAllListener, shadowOf(screen.selectAllButton).getOnClickListener());
    }
}

/*
 * Robolectric tests drive the road blockade list against shadowed engine classes: Engine serves
 * one blockade from getAllBlockades and keeps the array passed to updateBlockades, while Route
 * notes whether a route calculation was asked for. Each test builds BlockadeListActivity, then
 * idles the main looper in 20 ms steps, at most 100 times, until the adapter holds the row. The
 * menu and edit dialogs are built from the intents the list or menu started, and their result
 * codes and intents are handed back by hand through receiveResult, innermost dialog first. Closing
 * is driven through pause, stop and destroy, after which the tests wait on the static fields the
 * engine side writes.
 */
package pl.galnovex.common.blockade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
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
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.enginestub.ShadowAmRoute;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.AnalyticsListener;
import unnamed.AnalyticsSearchModel;
import unnamed.EventBroadcaster;

/** Road blockades list: a blockade removed through its menu is handed back to the engine when the list closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, BlockadeListActivityTest.Engine.class,
        BlockadeListActivityTest.Route.class})
public class BlockadeListActivityTest {

    /** The engine's one blockade (its fields are filled by the native side), and what it is given back. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Volatile because the engine side writes it off the test thread while the test polls it;
         * it stays null until updateBlockades runs, and it keeps the very array passed in, so the
         * tests read the flags on the objects the screen handed over.
         */
        static volatile BlockadeInfo[] updated;

        @Implementation
        protected static BlockadeInfo[] getAllBlockades() throws ReflectiveOperationException {
            // A new object on each call, so one test's removal or edit is not seen by the list a
            // later test opens.
            BlockadeInfo blockade = new BlockadeInfo();
            // Each pair is a declared field name and its value; the fields are set by reflection
            // with setAccessible, and a name BlockadeInfo does not declare would throw through the
            // throws clause. The "Main St" in name1 is what the first row's first line is expected
            // to show.
            for (String[] field : new String[][] {{"name1", "Main St"}, {"name2", "Krakow"}, {"name3", "PL"}, {"city", "Krakow"}, {"country", "PL"}}) {
                Field f = BlockadeInfo.class.getDeclaredField(field[0]);
                f.setAccessible(true);
                f.set(blockade, field[1]);
            }
            return new BlockadeInfo[] {blockade};
        }

        @Implementation
        protected static boolean updateBlockades(BlockadeInfo[] blockades) {
            // Returning true reports success to the screen; the tests then read the array's length
            // and its first element's flags.
            updated = blockades;
            return true;
        }
    }

    /** The engine's route calculation, recorded. */
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class Route extends ShadowAmRoute {
        /**
         * Volatile for the same cross-thread polling; the close test sets it to false before
         * closing so only that close can set it.
         */
        static volatile boolean calculated;

        @Implementation
        protected static void native_roadCalculateOnly(boolean calculateDriveThere) {
            // The drive-there flag is ignored; only the fact of a call is kept.
            calculated = true;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** Typing in the filter sends its search to analytics once the typing has paused for two seconds. */
    @Test
    public void aTypedFilterSendsItsSearchAfterTwoSeconds() throws InterruptedException {
        List<String> searched = new ArrayList<>();
        // A dynamic proxy implements AnalyticsListener; only logSearch calls are recorded, as the
        // search type and phrase joined by a space, and every method returns null.
        AnalyticsListener listener = (AnalyticsListener) Proxy.newProxyInstance(AnalyticsListener.class.getClassLoader(),
                new Class<?>[]{AnalyticsListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("logSearch")) {
                        AnalyticsSearchModel search = (AnalyticsSearchModel) args[0];
                        searched.add(search.getSearchType() + " " + search.getSearchPhrase());
                    }
                    return null;
                });
        // The listener list is static, so the finally block must take this listener out or later
        // tests would keep feeding it.
        EventBroadcaster.listeners.add(listener);
        try {
            BlockadeListActivity list = Robolectric.buildActivity(BlockadeListActivity.class).setup().get();
            for (int i = 0; i < 100 && list.getRecyclerView().getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            list.filterInput.setText("main");
            // idleFor moves the looper's clock two seconds ahead, running the delayed search
            // without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            // Exactly one entry is expected, so a search per keystroke or none at all would fail
            // here.
            assertEquals(List.of("SEARCH_BLOCKADE main"), searched);
        } finally {
            // Removal by identity, so only this proxy is taken out.
            EventBroadcaster.listeners.removeIf(registered -> registered == listener);
        }
    }

    @Test
    public void removedBlockadeGoesBackToTheEngine() throws InterruptedException {
        ActivityController<BlockadeListActivity> controller = Robolectric.buildActivity(BlockadeListActivity.class).setup();
        BlockadeListActivity list = controller.get();
        RecyclerView rows = list.getRecyclerView();
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Without a measure and a 480 by 800 layout the RecyclerView creates no child views and
        // getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals("Main St", ((TextView) rows.getChildAt(0).findViewById(R.id.filterable_first_line)).getText().toString());

        rows.getChildAt(0).performClick();
        // getNextStartedActivity pops the intent the row click started; the same intent is passed
        // back with the result so the list matches it to its request.
        Intent open = shadowOf(list).getNextStartedActivity();
        BlockadeContextMenuDialog menu = Robolectric.buildActivity(BlockadeContextMenuDialog.class, open).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        // The menu's buttons are found by their order inside the first child of its content view.
        buttons.getChildAt(1).performClick(); // Remove
        shadowOf(list).receiveResult(open, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        // The row leaves the adapter at once, while the engine only learns of it when the list
        // closes.
        assertEquals(0, rows.getAdapter().getItemCount());

        Engine.updated = null; // an earlier test's would end the wait before the engine thread hands over this close's
        controller.pause().stop().destroy();
        for (int i = 0; i < 100 && Engine.updated == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The removed blockade is still in the handed-over array, carrying its removed flag rather
        // than being dropped.
        assertEquals(1, Engine.updated.length);
        assertTrue(Engine.updated[0].isRemoved());
    }

    @Test
    public void closingTheListAfterAnEditRecalculatesTheRoute() throws InterruptedException {
        ActivityController<BlockadeListActivity> controller = Robolectric.buildActivity(BlockadeListActivity.class).setup();
        BlockadeListActivity list = controller.get();
        RecyclerView rows = list.getRecyclerView();
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        BlockadeContextMenuDialog menu = Robolectric.buildActivity(BlockadeContextMenuDialog.class, open).setup().get();
        ((ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick(); // Edit
        Intent edit = shadowOf(menu).getNextStartedActivity();
        BlockadeDialogEx dates = Robolectric.buildActivity(BlockadeDialogEx.class, edit).setup().get();
        ((CheckBox) dates.findViewById(R.id.checkbox_start_date)).setChecked(true);
        dates.setStartDate(null);
        dates.startPicker.updateDate(2030, Calendar.MARCH, 5);
        dates.confirm(null);
        // Results travel outward: the date dialog's answer goes to the menu first, then the menu's
        // answer to the list.
        shadowOf(menu).receiveResult(edit, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        shadowOf(list).receiveResult(open, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());

        Engine.updated = null;
        Route.calculated = false;
        controller.pause().stop().destroy();
        // The wait ends on the route flag alone, so the check below expects updateBlockades to
        // have been called by the time the route is calculated.
        for (int i = 0; i < 100 && !Route.calculated; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Engine.updated[0].isChanged());
        assertTrue(Route.calculated);
    }

    @Test
    public void theFilterShowsNoSearchProgressBeforeASearch() throws InterruptedException {
        BlockadeListActivity list = Robolectric.buildActivity(BlockadeListActivity.class).setup().get();
        for (int i = 0; i < 100 && list.getRecyclerView().getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One row, matching the single blockade Engine serves.
        assertEquals(1, list.getRecyclerView().getAdapter().getItemCount());

        // The filter's spinner shows only while a typed filter is applied.
        assertEquals(View.GONE, list.findViewById(R.id.progress_bar).getVisibility());
    }
}

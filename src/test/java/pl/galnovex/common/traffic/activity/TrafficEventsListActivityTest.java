/*
 * Robolectric tests of the traffic events list screen against a shadowed engine. Its getAmtEvents
 * returns two fixed events, or a larger pageable set when many is set. Tests wait through ListRows
 * until the adapter reaches an item count, then lay the list out, read rows and open a tapped
 * event's menu. Others feed filter results back as the filter screen would, or drive the endless
 * scroll listener to load further pages. Refresh is checked with TrafficService bound through
 * TrafficServiceTest.bound, covering the question the button asks and the reload that follows.
 */
package pl.galnovex.common.traffic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;
import androidx.recyclerview.widget.RecyclerView;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.traffic.TrafficEvent;
import pl.galnovex.common.jni.traffic.TrafficEventType;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.traffic.TrafficService;
import pl.galnovex.common.traffic.TrafficServiceState;
import pl.galnovex.common.traffic.TrafficServiceTest;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.EndlessScrollListener;
import unnamed.ScrollableFooterItem;
import unnamed.TrafficFilterState;

/** Traffic events list: the engine's events are listed (name, description), a tapped one opens its menu, and refresh reaches the traffic service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, TrafficEventsListActivityTest.Engine.class})
public class TrafficEventsListActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's traffic events. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Counts every getAmtEvents call; the refresh test clears it just before confirming, so
         * only later reloads are counted.
         */
        static final AtomicInteger loads = new AtomicInteger();
        /** When set, the engine holds 120 events, the first 70 active, and answers up to maxLimit. */
        static boolean many;

        @Implementation
        protected static TrafficEvent[] getAmtEvents(boolean onlyActive, boolean all, int maxLimit, int variant) {
            loads.incrementAndGet();
            if (many) {
                // Gives min(70 or 120, maxLimit) events, each with id i and active when i is below
                // 70. For example, maxLimit 50 gives ids 0 to 49, and active only with maxLimit
                // 100 gives 70.
                return IntStream.range(0, Math.min(onlyActive ? 70 : 120, maxLimit)).mapToObj(i ->
                        new TrafficEvent(i < 70, i, 1.0, TrafficEventType.ACCIDENT, "event " + i)).toArray(TrafficEvent[]::new);
            }
            TrafficEvent roadWorks = new TrafficEvent(true, 7, 1.5, TrafficEventType.ROAD_WORKS, "A4 Katowice");
            // Otherwise active only yields the road works event, id 7, and all events adds the
            // accident, id 9, in second place.
            return onlyActive ? new TrafficEvent[] {roadWorks}
                    : new TrafficEvent[] {roadWorks, new TrafficEvent(true, 9, 3.0, TrafficEventType.ACCIDENT, "S7 Gdansk")};
        }
    }

    @Test
    public void listsEventsAndOpensTheTappedOne() throws Exception {
        TrafficEventsListActivity screen = Robolectric.buildActivity(TrafficEventsListActivity.class).setup().get();
        RecyclerView list = screen.getListView();
        // Polls up to 300 times, 10 ms each, draining the main looper, until three items are
        // there.
        for (int n = 0; n < 300 && list.getAdapter().getItemCount() < 3; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getItemCount()); // two events and the loading footer
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Position 1 is the second event, S7 Gdansk, in the order the engine returns.
        TextView text = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.filterable_second_line);
        assertEquals("S7 Gdansk", text.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrafficEventsListActivityContextMenu.class.getName(), menu.getComponent().getClassName());
        // The menu receives the tapped event serialized; its id is 9.
        assertEquals(9, ((TrafficEvent) menu.getSerializableExtra("CURRENTLY_SELECTED_TRAFFIC_EVENT")).getEventID());
    }

    @Test
    public void aNarrowingFilterShrinksTheListWithItsFooterShown() throws Exception {
        TrafficEventsListActivity screen = Robolectric.buildActivity(TrafficEventsListActivity.class).setup().get();
        RecyclerView list = screen.getListView();
        // await takes a check that yields true or null and, as the later asserts show, returns
        // Boolean.TRUE once the check passes.
        ListRows.await(() -> list.getAdapter().getItemCount() == 3 ? true : null); // two events and the loading footer
        ListRows.laidOut(list);

        screen.findViewById(R.id.action_bar_button_extra).performClick(); // the filter button
        Intent filter = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The filter screen's start is taken as a start for result, and its answer is fed back
        // with code 1, as that screen returns.
        shadowOf(screen).receiveResult(filter, 1,
                new Intent().putExtra("TRAFFIC_EVENTS_FILTERING_STATE", TrafficFilterState.create(false, true)));
        // active only: one event; the next layout threw "The specified child already has a parent"
        ListRows.await(() -> list.getAdapter().getItemCount() == 2 ? true : null);
        ListRows.laidOut(list);

        // With one event the footer is item 1, and its footer view must sit inside that holder's
        // rootLayout.
        ScrollableFooterItem footer = (ScrollableFooterItem) ((FlexibleAdapter) list.getAdapter()).getItem(1);
        assertSame(((ScrollableFooterItem.ViewHolder) list.findViewHolderForAdapterPosition(1)).rootLayout,
                footer.getFooterView().getParent());
    }

    @Test
    public void aFilterAfterASecondPageStillPagesOn() throws Exception {
        // many is static and shared, so the finally clears it for the other tests.
        Engine.many = true;
        try {
            TrafficEventsListActivity screen = Robolectric.buildActivity(TrafficEventsListActivity.class).setup().get();
            RecyclerView list = screen.getListView();
            EndlessScrollListener scroll = ReflectionHelpers.getField(list, "mScrollListener");
            ListRows.await(() -> list.getAdapter().getItemCount() == 51 ? true : null); // a page of 50 and the footer
            // Passes 50, 1 and 51 so that the footer at index 50 counts as reached, which asks for
            // the next page.
            scroll.onScroll(null, 50, 1, 51); // the footer reached
            // The second page adds 50, giving 100 events plus the footer.
            assertEquals(Boolean.TRUE, ListRows.await(() -> list.getAdapter().getItemCount() == 101 ? true : null));

            screen.findViewById(R.id.action_bar_button_extra).performClick(); // the filter button
            Intent filter = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(filter, 1,
                    new Intent().putExtra("TRAFFIC_EVENTS_FILTERING_STATE", TrafficFilterState.create(false, true)));
            // The active-only filter starts again from the first page: 50 of the 70 active events
            // plus the footer.
            assertEquals(Boolean.TRUE, ListRows.await(() -> list.getAdapter().getItemCount() == 51 ? true : null));
            scroll.onScroll(null, 50, 1, 51);
            // the 20 further active events: the list stopped at 50 while the listener kept the old total 51
            assertEquals(Boolean.TRUE, ListRows.await(() -> list.getAdapter().getItemCount() == 71 ? true : null));
        } finally {
            Engine.many = false;
        }
    }

    @Test
    public void refreshWithoutLiveDriveAsksOnceThenReloadsThroughTheService() throws Exception {
        TrafficService service = TrafficServiceTest.bound(); // sending live drive data is off (default): traffic off
        AppBase.getAppComponent().getThemeViewModel(); // the dialog theme, as the injected map screen registers it
        TrafficEventsListActivity screen = Robolectric.buildActivity(TrafficEventsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrafficEventsListActivity.class)).setup().get();
        ListRows.firstRow(screen.getListView()); // the start's load shown
        Button refresh = screen.findViewById(R.id.refresh);
        assertTrue(refresh.isEnabled());

        // Traffic is off, so refresh first asks a question, and the positive button agrees to it.
        refresh.performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        Engine.loads.set(0);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // bound with refresh on connect: the events are read again, and traffic is switched on
        assertEquals(Boolean.TRUE, ListRows.await(() -> Engine.loads.get() > 0 ? true : null));
        // Confirming switched traffic on in the bound service.
        assertEquals(TrafficServiceState.ON, service.getState());

        refresh.performClick();
        assertSame(ask, ShadowAlertDialog.getLatestAlertDialog()); // bound now: no second question
    }

    @Test
    public void reopenedAfterLiveDriveWasSwitchedOffRefreshAsksToEnableTheService() throws Exception {
        // Sending is on for the first open of the screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, true).commit();
        TrafficServiceTest.bound();
        AppBase.getAppComponent().getThemeViewModel(); // the dialog theme, as the injected map screen registers it
        ActivityController<TrafficEventsListActivity> screen = Robolectric.buildActivity(TrafficEventsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrafficEventsListActivity.class)).setup();
        ListRows.firstRow(screen.get().getListView());

        screen.stop(); // e.g. the map shown from the list, where sending live drive data is switched off
        // The setting turns off while the screen is stopped, so the restarted screen sees it off.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, false).commit();
        screen.start();
        Button refresh = screen.get().findViewById(R.id.refresh);
        // the earlier connection's unbind left the button off, and a tap went to that unbound connection
        assertTrue(refresh.isEnabled());
        refresh.performClick();
        // A tap now brings up the question, because traffic is off.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

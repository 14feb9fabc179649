/*
 * Robolectric test of the traffic events filter screen. It is started with a filter extra as the
 * list starts it, and its on-route checkbox is disabled while no route exists. After ticking the
 * only-active box and clicking the donothing view, it finishes with result code 1 and the chosen
 * TrafficFilterState under the same extra key.
 */
package pl.galnovex.common.traffic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.R;
import unnamed.TrafficFilterState;

/** Traffic events filter: the filter screen takes the list's filter, offers "on route" only with a route, and hands back the chosen filter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class TrafficEventsFilterActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void chosenFilterGoesBackToTheList() {
        // As the events list's filter button starts it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TrafficEventsFilterActivity.class)
                .putExtra("TRAFFIC_EVENTS_FILTERING_STATE", TrafficFilterState.create(false, false));
        // The filter travels serialized under TRAFFIC_EVENTS_FILTERING_STATE, both into the screen
        // and back out.
        TrafficEventsFilterActivity filter = Robolectric.buildActivity(TrafficEventsFilterActivity.class, i).setup().get();
        CheckBox onRoute = filter.findViewById(R.id.show_only_on_route_events_checkbox);
        assertFalse(onRoute.isEnabled()); // no route calculated

        ((CheckBox) filter.findViewById(R.id.show_only_active_checkbox)).setChecked(true);
        filter.findViewById(R.id.donothing).performClick();

        assertTrue(filter.isFinishing());
        ShadowActivity shadow = shadowOf(filter);
        // Result code 1, the same code the events list test feeds back with receiveResult.
        assertEquals(1, shadow.getResultCode());
        TrafficFilterState chosen = (TrafficFilterState) shadow.getResultIntent().getSerializableExtra("TRAFFIC_EVENTS_FILTERING_STATE");
        // Only the ticked box changed; on-route stays false, as it came in.
        assertTrue(chosen.isShowOnlyActive());
        assertFalse(chosen.isShowOnlyOnRoute());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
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
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.activity.MapFeedbackActivity;
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model.PointOptionsBarMenuParams;

/** Point context menu: the tapped point's menu (showPointOptionsBarMenu) sends the point to map feedback and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class PointOptionsBarMenuFragmentTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void reportActionOpensMapFeedbackForThePoint() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SegmentRoadPointInfo point = new SegmentRoadPointInfo();
        // As ShowPointOptionsBarMenuTask builds the params and ApplicationNavigatorImpl shows the menu.
        PointOptionsBarMenuFragment.Companion.newInstance(new PointOptionsBarMenuParams(point, new NavigationInfo(),
                new RouteDistancesBasingOnNewRoutePoint(), null, true, null))
                .show(host.getSupportFragmentManager(), "fragment_point_options_bar_menu");
        shadowOf(Looper.getMainLooper()).idle();
        PointOptionsBarMenuFragment menu =
                (PointOptionsBarMenuFragment) host.getSupportFragmentManager().findFragmentByTag("fragment_point_options_bar_menu");

        // point_options_bar_menu: the fourth button (binding_7) posts the point for editing.
        ((ViewGroup) menu.requireView()).getChildAt(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapFeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(point, next.getSerializableExtra("SEGMENT_INFO"));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("fragment_point_options_bar_menu"));
    }
}

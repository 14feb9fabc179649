package pl.galnovex.common.map.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.MapActivity;

/**
 * Map feedback opened from the map (MapFeedbackLauncher.launch, back to the map afterwards): when the page reports the
 * feedback sent through its "android" bridge, the screen closes and the map comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapFeedbackActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void feedbackSentReturnsToTheMap() {
        // The engine stand-in's point lies on no road (no coordinates), so no form is posted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapFeedbackActivity.class)
                .putExtra("SEGMENT_INFO", new SegmentRoadPointInfo())
                .putExtra("NAVIGATION_INFO", new NavigationInfo())
                .putExtra("BACK_TO_MAP", true);
        MapFeedbackActivity feedback = Robolectric.buildActivity(MapFeedbackActivity.class, intent).setup().get();

        MapFeedbackActivity.FeedbackBridge page =
                (MapFeedbackActivity.FeedbackBridge) shadowOf(feedback.webView).getJavascriptInterface("android");
        page.onReady();

        assertTrue(feedback.isFinishing());
        assertEquals(MapActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }
}

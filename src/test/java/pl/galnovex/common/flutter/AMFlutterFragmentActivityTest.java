package pl.galnovex.common.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import io.flutter.embedding.android.FlutterFragment;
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

/** Host Flutter pages: a page opened by route name hosts the app's cached Flutter engine, with the route's own bar colour. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AMFlutterFragmentActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static AMFlutterFragmentActivity open(String route) {
        // As ApplicationNavigatorImpl opens a page.
        return Robolectric.buildActivity(AMFlutterFragmentActivity.class,
                AMFlutterFragmentActivity.companion.createIntent(RuntimeEnvironment.getApplication(), route)).setup().get();
    }

    @Test
    public void pageHostsTheEngineWithTheRoutesBarColour() {
        AMFlutterFragmentActivity plans = open("choose_subscription_plan");
        assertFalse(plans.isFinishing());
        assertNotNull((FlutterFragment) plans.getSupportFragmentManager().findFragmentByTag("am_flutter_fragment"));
        assertEquals(Color.WHITE, plans.getWindow().getStatusBarColor());

        assertEquals(Color.parseColor("#15438C"), open("about").getWindow().getStatusBarColor());
    }
}

/*
 * Two tests cover the terms screen: given a URL_ADDRESS extra it loads that address in its
 * WebView, and a click on the first child of its layout finishes it; without the extra it finishes
 * during create. The views are found by position among the children of the content root, so the
 * checks depend on the layout's child order.
 */
package pl.galnovex.common.configuration.regulation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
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

/** First-run terms: the welcome offer opens the terms page it names (URL_ADDRESS) in the regulations screen; the close icon leaves it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RegulationActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void termsPageIsShownAndCloseLeaves() {
        RegulationActivity screen = Robolectric.buildActivity(RegulationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegulationActivity.class)
                        .putExtra("URL_ADDRESS", "https://terms.example/eula/simple/pl")).setup().get();
        // Idling lets any load posted during setup reach the WebView before its last URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

        // The fourth child of the layout root is the WebView; its shadow keeps the last URL it was
        // asked to load.
        assertEquals("https://terms.example/eula/simple/pl", shadowOf((WebView) page.getChildAt(3)).getLastLoadedUrl());
        // The first child is the close icon; finishing follows at once from the click, with no
        // idle.
        page.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAnAddressTheScreenCloses() {
        // Only create runs, so the screen must finish inside onCreate when no address is given.
        assertTrue(Robolectric.buildActivity(RegulationActivity.class).create().get().isFinishing());
    }
}

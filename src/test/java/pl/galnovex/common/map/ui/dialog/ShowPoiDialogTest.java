/*
 * Tests ShowPoiDialog with the native getCurrentToolTip replaced by Tip, which returns a tooltip
 * with only its name set. The dialog fills its views after setup returns, so the test waits with
 * ListRows.await until the name view holds that name. It then checks that the name view is visible
 * and the web view is not.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.ToolTip;

/** A tapped POI's page: a tip with no miplo id shows its offline details, not the web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, ShowPoiDialogTest.Tip.class})
public class ShowPoiDialogTest {

    /** The engine's current tip: a named POI with no miplo id. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Tip {
        @Implementation
        protected static ToolTip native_getCurrentToolTip() {
            ToolTip tip = new ToolTip();
            // Only the name is set, by reflection; every other field keeps its default, which is
            // what leaves the miplo id absent.
            ReflectionHelpers.setField(tip, "name", "Bar Mleczny");
            return tip;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void aTipWithoutAMiploIdShowsItsOfflineDetailsAlone() throws InterruptedException {
        ShowPoiDialog poi = Robolectric.buildActivity(ShowPoiDialog.class).setup().get();
        // The lambda returns null while the text differs and true once it matches, for await to
        // wait on.
        ListRows.await(() -> "Bar Mleczny".contentEquals(poi.nameView.getText()) ? true : null);

        assertEquals("Bar Mleczny", poi.nameView.getText().toString());
        // isShown also takes the parents' visibility into account, not just the view's own.
        assertTrue(poi.nameView.isShown());
        assertFalse(poi.webView.isShown());
    }
}

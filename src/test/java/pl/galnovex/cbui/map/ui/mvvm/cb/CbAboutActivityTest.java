/*
 * Opens the CB about screen, clicks its web link, and builds a SimpleWebViewActivity from the
 * intent that the click started. That screen's WebView must have loaded the cb_web_url string. The
 * about screen is paused and stopped before the web screen is set up, as it would be when the next
 * activity starts.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** CB about / help: the web link opens the CB web site in the CB web page screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CbAboutActivityTest {

    @Test
    public void theWebLinkLoadsTheCbSite() {
        // CbNavigationViewModel.openAbout starts the screen with a plain intent.
        ActivityController<CbAboutActivity> screen = Robolectric.buildActivity(CbAboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbAboutActivity.class)).setup();
        CbAboutActivity about = screen.get();
        // The click starts another activity rather than loading the page inline, so the page is
        // checked in the screen it opens.
        about.findViewById(R.id.cb_web_link).performClick();
        // Null if the click started nothing. In that case, the web screen is built without the
        // URL.
        Intent page = shadowOf(about).getNextStartedActivity();
        screen.pause().stop();

        SimpleWebViewActivity web = Robolectric.buildActivity(SimpleWebViewActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.webView);
        // The shadow records the last URL passed to the WebView. It is compared with the same
        // string resource the about screen reads.
        assertEquals(about.getString(R.string.cb_web_url), shadowOf(view).getLastLoadedUrl());
    }
}

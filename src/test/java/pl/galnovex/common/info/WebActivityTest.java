/*
 * Opens WebActivity with a CONTENT_TYPE extra and checks what its web view is handed: a URL chosen
 * by the default locale for the privacy policy, or inline HTML for the licence details. Each call
 * to open() builds a new activity, so the locale set just before it is the one the activity reads.
 * The locale is put back after each test so later tests see the earlier default.
 */
package pl.galnovex.common.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.Locale;
import org.junit.After;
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

/** About, info & web pages: WebActivity with the CONTENT_TYPE its callers (openPrivacyPolicy, About) send. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class WebActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();
    /**
     * Captured when JUnit builds the instance for a test method, so it holds the locale from
     * before that test changed it.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    /**
     * setup() runs create, start and resume, so whatever the activity loads during them is already
     * in the shadow web view when this returns.
     */
    private static WebActivity open(String contentType) {
        return Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("CONTENT_TYPE", contentType))
                .setup().get();
    }

    @Test
    public void privacyPolicyLoadsThePolishAddressOrItsEnglishPage() {
        Locale.setDefault(new Locale("pl", "PL"));
        WebActivity web = open("CONTENT_PRIVACY_POLICY");
        String url = web.getString(pl.galnovex.automapa.R.string.privacy_policy_url);
        // Under pl_PL the resource URL is loaded unchanged.
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());

        // A second activity is opened after the switch because the first has already loaded its
        // URL; under en_GB the same URL gets "/en" appended.
        Locale.setDefault(Locale.UK);
        assertEquals(url + "/en", shadowOf(open("CONTENT_PRIVACY_POLICY").webView).getLastLoadedUrl());
    }

    @Test
    public void licenceDetailsFillTheAboutTemplateWithTheFlutterLicencesButton() {
        WebActivity web = open("CONTENT_DETAILS");
        String page = shadowOf(web.webView).getLastLoadDataWithBaseURL().data;
        // The page is passed as the failure message so a failing run prints the HTML; the test
        // takes the absence of any "CONTENT" text as the sign that the template was filled.
        assertTrue(page, page.startsWith("<html><body>") && !page.contains("CONTENT"));
        assertTrue(page.contains(web.getString(pl.galnovex.automapa.R.string.about_licenses_show_flutter_licenses)));
        // The page's button needs an object registered under this JavaScript name; the lookup
        // gives null when none was added.
        assertNotNull(shadowOf(web.webView).getJavascriptInterface("flutterLicenses"));
    }
}

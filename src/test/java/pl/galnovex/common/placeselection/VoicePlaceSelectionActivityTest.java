/*
 * Tests the voice destination screen under Robolectric, started the way the map starts it for a
 * road point. A helper registers a speech recognition service and builds that launch intent. One
 * test fakes the recogniser becoming ready, then applies a landscape configuration change and
 * checks that the same activity instance survives with the listening panel's close button still
 * shown. The other test checks three things: the point's coordinates appear in the page URL loaded
 * on create, the recogniser is asked for Polish, and a recognised phrase reaches the page as a
 * JavaScript call, which it waits for by polling the main looper.
 */
package pl.galnovex.common.placeselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.webkit.WebView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.R;
import pl.galnovex.common.jni.SegmentRoadPointInfo;

/** Voice destination entry at a map point: page asked for the point, recogniser in Polish, spoken words searched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class VoicePlaceSelectionActivityTest {

    /**
     * Each test runs inside this JUnit rule, and fromMapPoint also calls its static
     * loadLicenceUpToItsSave before any activity is built.
     */
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The map's start of the voice screen at a point, with a speech recogniser installed. */
    private static Intent fromMapPoint() {
        // Runs before the intent is built, and so before either test creates the screen from that
        // intent.
        LoadedMap.loadLicenceUpToItsSave();
        Application app = RuntimeEnvironment.getApplication();
        // An empty ResolveInfo registered for the recognition service intent makes the package
        // manager report an installed recogniser, so the screen can create a SpeechRecognizer that
        // the shadow then records.
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), new ResolveInfo());
        // The point is given as 52.23 then 21.01, and the page URL in the second test expects them
        // the other way round, as c=21.01,52.23.
        return new Intent(app, VoicePlaceSelectionActivity.class)
                .putExtra("SEGMENT_INFO", new SegmentRoadPointInfo("52.23", "21.01", 52.23, 21.01, 1, "PL",
                        false, false, false, false, false, false, false, false, false, false))
                .putExtra("INTENT_EXTRA_FROM_MAP_VIEW", true);
    }

    /**
     * A turn of the device while listening: the screen handles it itself (onConfigurationChanged moves the
     * listening panel to the landscape place and keeps it shown), which needs orientation|screenSize in its
     * manifest configChanges; without them the screen is rebuilt and the shown panel is lost.
     */
    @Test
    public void turningTheDeviceWhileListeningKeepsTheScreenAndItsPanel() {
        ActivityController<VoicePlaceSelectionActivity> voice =
                Robolectric.buildActivity(VoicePlaceSelectionActivity.class, fromMapPoint()).setup().visible();
        VoicePlaceSelectionActivity screen = voice.get();
        // The shadow's ready callback makes the screen show its listening panel, and idling the
        // main looper runs any posted view work before mic_close is checked.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnReadyForSpeech(new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.mic_close).isShown());

        // Copies the current configuration and swaps its width and height in dp, so a 320 by 640
        // dp portrait screen becomes 640 by 320 dp in landscape.
        Configuration turned = new Configuration(screen.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = screen.getResources().getConfiguration().screenHeightDp;
        turned.screenHeightDp = screen.getResources().getConfiguration().screenWidthDp;
        voice.configurationChange(turned);
        // Advancing the clock by 10 ms runs work the screen posts with a short delay after
        // onConfigurationChanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));

        // assertSame fails if the controller rebuilt the activity instead of passing the change to
        // the existing one.
        assertSame(screen, voice.get());
        assertTrue(screen.findViewById(R.id.mic_close).isShown());
    }

    @Test
    public void spokenDestinationIsSearchedInThePage() throws InterruptedException {
        ActivityController<VoicePlaceSelectionActivity> voice =
                Robolectric.buildActivity(VoicePlaceSelectionActivity.class, fromMapPoint()).create();
        // Only create() has run at this point, so the URL checked below must be loaded during
        // onCreate.
        WebView page = voice.get().findViewById(R.id.web);
        // The expected URL is the search server followed by c=21.01,52.23, an empty l and s=TRIAL.
        assertEquals(VoicePlaceSelectionActivity.getSearchServerName() + "?c=21.01,52.23&l=&s=TRIAL",
                shadowOf(page).getLastLoadedUrl());

        // The recogniser is only created once the screen is resumed and visible, so the latest
        // shadow recogniser is read after this line.
        voice.start().resume().visible();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // The language extra must be "pl_PL" exactly; a value such as "pl" would fail this check.
        assertEquals("pl_PL", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("Gdynia Morska")));
        // The phrase reaches the page asynchronously, so the loop runs up to 500 rounds of idling
        // plus a 20 ms sleep, about 10 s in all, and stops as soon as the last loaded URL equals
        // the JavaScript call.
        recognizer.triggerOnResults(heard);
        String query = "javascript:api.setQueryNoFocusFromClient (\"Gdynia Morska\")";
        for (int i = 0; i < 500 && !query.equals(shadowOf(page).getLastLoadedUrl()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(query, shadowOf(page).getLastLoadedUrl());
    }
}

package pl.galnovex.common.placeselection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.webkit.WebView;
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

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void spokenDestinationIsSearchedInThePage() throws InterruptedException {
        LoadedMap.loadLicenceUpToItsSave();
        Application app = RuntimeEnvironment.getApplication(); // with a speech recogniser installed
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), new ResolveInfo());
        Intent intent = new Intent(app, VoicePlaceSelectionActivity.class)
                .putExtra("SEGMENT_INFO", new SegmentRoadPointInfo("52.23", "21.01", 52.23, 21.01, 1, "PL",
                        false, false, false, false, false, false, false, false, false, false))
                .putExtra("INTENT_EXTRA_FROM_MAP_VIEW", true);
        ActivityController<VoicePlaceSelectionActivity> voice =
                Robolectric.buildActivity(VoicePlaceSelectionActivity.class, intent).create();
        WebView page = voice.get().findViewById(R.id.web);
        assertEquals(VoicePlaceSelectionActivity.getSearchServerName() + "?c=21.01,52.23&l=&s=TRIAL",
                shadowOf(page).getLastLoadedUrl());

        voice.start().resume().visible();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("pl_PL", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("Gdynia Morska")));
        recognizer.triggerOnResults(heard);
        String query = "javascript:api.setQueryNoFocusFromClient (\"Gdynia Morska\")";
        for (int i = 0; i < 500 && !query.equals(shadowOf(page).getLastLoadedUrl()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(query, shadowOf(page).getLastLoadedUrl());
    }
}

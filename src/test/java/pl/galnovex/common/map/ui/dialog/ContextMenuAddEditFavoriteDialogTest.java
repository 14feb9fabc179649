/*
 * Opens the favourite editor with a name and the tracking-left strategy, checks that the name
 * field is filled from the extra, and presses OK. The shadowed favourites class records the name
 * of each left-side addition. The confirm path may reach it after the click returns, so the test
 * polls while idling the main looper. It then expects exactly that name, once, and the editor
 * closing.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.StringValue;

/** Favourite editor: opened for the place the tracking menu names, its OK adds the favourite on that side to the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, ContextMenuAddEditFavoriteDialogTest.Engine.class})
public class ContextMenuAddEditFavoriteDialogTest {

    /** The engine's favourites, additions on the left recorded. */
    @Implements(className = "pl.galnovex.common.jni.AmFavorites", isInAndroidSdk = false)
    public static class Engine {
        /**
         * Static and never cleared: it holds every left-side addition this class's tests make in
         * the JVM, which is why the single test expects exactly one entry.
         */
        static final List<String> addedOnTheLeft = new ArrayList<>();

        @Implementation
        protected static void onDelayedAddFavoriteOnTheLeft(StringValue name) {
            // Keeps the plain string, so the assert compares text rather than StringValue objects.
            addedOnTheLeft.add(name.getValue());
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void okAddsTheNamedPlaceAsAFavourite() throws InterruptedException {
        // As GetDescribeForLastNavigationPointToAddTask opens it from the tracking menu's "left" button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContextMenuAddEditFavoriteDialog.class)
                .putExtra("FAVORITE_NAME", new StringValue("Marszalkowska 1"))
                .putExtra("CONTEXT_MENU_STRATEGY", "MAP_TRACKING_LEFT");
        ContextMenuAddEditFavoriteDialog editor = Robolectric.buildActivity(ContextMenuAddEditFavoriteDialog.class, intent).setup().get();
        // The name field is filled from the FAVORITE_NAME extra before anything is typed.
        assertEquals("Marszalkowska 1", editor.favoriteNameEdit.getText().toString());

        editor.findViewById(R.id.confirmButton).performClick();
        // Up to 200 rounds of 10 ms, with the main looper idled between them so work posted back
        // to the main thread can run; the loop stops as soon as one addition is recorded.
        for (int i = 0; i < 200 && Engine.addedOnTheLeft.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Marszalkowska 1"), Engine.addedOnTheLeft);
        // The editor closes itself once OK has been handled.
        assertTrue(editor.isFinishing());
    }
}

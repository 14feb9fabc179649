/*
 * Tests the POI category settings screen. The first test builds the screen with the extras that
 * PoiConfigMainActivity uses to open a category, then checks the title bar text and that the bar's
 * back button finishes the screen. The other two tests add a shadow of the engine's warning
 * interface that serves fixed settings and spinner options and records what it is asked to save.
 * Each waits for the screen's categoryInfo and turns the voice warning option on, once by a real
 * touch and once by a click, then presses back and checks the saved settings; the second does this
 * after recreation.
 */
package pl.galnovex.common.poi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.poi.CategoryWarningInfo;
import pl.galnovex.common.jni.poi.CategoryWarningParametersSpinnerOptions;
import pl.galnovex.common.jni.poi.CategoryWarningSettings;

/** POI category settings: the screen is titled with its category, the title bar's back button leaves it, and a tapped
 * option is saved on back, also after the screen was recreated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CategoryWarningConfigActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void titleBarShowsTheCategoryAndBackLeaves() throws InterruptedException {
        // As PoiConfigMainActivity.openCategoryConfig starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryWarningConfigActivity.class)
                .putExtra("WINDOW_MODE", CategoriesWarningsListActivity.WindowMode.DISPLAY)
                .putExtra("CATEGORY_POSITION", 1)
                .putExtra("CATEGORY_TITLE", "Fuel");
        // Only the class-level shadows apply here, so this screen runs without the Engine shadow
        // declared below.
        CategoryWarningConfigActivity screen = Robolectric.buildActivity(CategoryWarningConfigActivity.class, intent).setup().get();

        assertEquals("Fuel", ((TextView) screen.findViewById(R.id.action_bar_title)).getText().toString());
        // performClick returns true only when a click listener ran, so this also checks that the
        // back button has one.
        assertTrue(screen.findViewById(R.id.action_bar_back).performClick());
        // Finishing may happen through posted work, so the loop idles the main looper for up to
        // 100 rounds of 10 ms.
        for (int n = 0; n < 100 && !screen.isFinishing(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
    }

    /** The engine's settings of the selected category; the settings it is given to save. */
    @Implements(className = "pl.galnovex.common.jni.poi.POIWarningsInterface", isInAndroidSdk = false)
    public static class Engine {
        /**
         * Reset at the start of the touch test so that a value left by another test cannot satisfy
         * its assertNotNull.
         */
        static volatile CategoryWarningSettings saved;

        @Implementation
        protected static CategoryWarningInfo getInfoForCurrentlySelectedCategory() {
            return new CategoryWarningInfo(true, false, true, false, false, false, false, 0, 0, true, false, 0, 0, 0, false, 0, 1, 0, 3, 200);
        }

        @Implementation
        protected static CategoryWarningParametersSpinnerOptions getWarningSpinnersDefaultValues() {
            // The same two labels serve all seven spinners, so option index 1 is shown as "200 m"
            // in the recreation test.
            String[] values = {"100 m", "200 m"};
            return new CategoryWarningParametersSpinnerOptions(values, values, values, values, values, values, values);
        }

        @Implementation
        protected static void saveWarningSettings(CategoryWarningSettings settings) {
            saved = settings;
        }
    }

    @Test
    @Config(shadows = Engine.class)
    public void tappingAnOptionsCheckboxIsSavedOnBack() throws InterruptedException {
        Engine.saved = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryWarningConfigActivity.class)
                .putExtra("WINDOW_MODE", CategoriesWarningsListActivity.WindowMode.WARNING)
                .putExtra("CATEGORY_POSITION", 2)
                .putExtra("CATEGORY_TITLE", "Parking");
        CategoryWarningConfigActivity screen = Robolectric.buildActivity(CategoryWarningConfigActivity.class, intent).setup().get();
        // The supplier gives null until the value is ready, so this waits for the engine's
        // settings to be loaded into categoryInfo.
        ListRows.await(() -> screen.categoryInfo);
        shadowOf(Looper.getMainLooper()).idle();

        // The user taps the voice warning box where it is drawn in its row.
        View row = screen.findViewById(R.id.voice_alert_conf);
        View box = screen.findViewById(R.id.voice_alert_checkbox_conf);
        // The box's centre is taken in its parent's coordinates, for example left 400 and width 48
        // give x 424; the touch lands on the box when the row is that parent.
        float x = box.getLeft() + box.getWidth() / 2f;
        float y = box.getTop() + box.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A DOWN event and an UP event 50 ms later at the same point make up a single tap.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing back is what triggers saveWarningSettings; the wait below polls until the
        // screen is finishing.
        screen.onBackPressed();
        ListRows.await(() -> screen.isFinishing() ? true : null);

        assertTrue(screen.isFinishing());
        assertNotNull(Engine.saved);
        // The tap must have left voiceAlertActive true in the settings handed to the engine.
        assertTrue(Engine.saved.voiceAlertActive);
    }

    @Test
    @Config(shadows = Engine.class)
    public void theDirectionViewRangeIsSavedAsShownAfterRecreation() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryWarningConfigActivity.class)
                .putExtra("WINDOW_MODE", CategoriesWarningsListActivity.WindowMode.WARNING)
                .putExtra("CATEGORY_POSITION", 2)
                .putExtra("CATEGORY_TITLE", "Parking");
        ActivityController<CategoryWarningConfigActivity> controller =
                Robolectric.buildActivity(CategoryWarningConfigActivity.class, intent).setup();
        ListRows.await(() -> controller.get().categoryInfo);
        shadowOf(Looper.getMainLooper()).idle();
        // Here the row itself is clicked rather than touched, to turn on the voice warning before
        // recreation.
        controller.get().findViewById(R.id.voice_alert_conf).performClick();

        // The engine's range (option 1, "200 m") is shown, the screen is recreated (e.g. rotated), then left.
        controller.recreate();
        CategoryWarningConfigActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // "200 m" is the label at index 1 of the option values, the range index the engine's
        // settings give.
        assertEquals("200 m", ((TextView) screen.findViewById(R.id.radius)).getText().toString());
        screen.onBackPressed();
        ListRows.await(() -> screen.isFinishing() ? true : null);

        // The saved index 1 matches the "200 m" shown after recreation.
        assertEquals(1, Engine.saved.nonOnRouteSelectedViewRangeIndex);
    }
}

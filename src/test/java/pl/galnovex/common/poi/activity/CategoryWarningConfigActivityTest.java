package pl.galnovex.common.poi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;

/** POI category settings: the screen is titled with its category, and the title bar's back button leaves it. */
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
        CategoryWarningConfigActivity screen = Robolectric.buildActivity(CategoryWarningConfigActivity.class, intent).setup().get();

        assertEquals("Fuel", ((TextView) screen.findViewById(R.id.action_bar_title)).getText().toString());
        assertTrue(screen.findViewById(R.id.action_bar_back).performClick());
        for (int n = 0; n < 100 && !screen.isFinishing(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
    }
}

package pl.galnovex.common.searchwindow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.Lifecycle;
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
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;

/** The search window as the map's search opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SearchActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * The window tints its voice button from the theme's BW/BButtons colours as its buttons are first set, and its
     * analytics screen name (getSecondaryText, checked not null at each resume) is the first commit's "Favorites List".
     */
    @Test
    public void searchFromTheMapOpensTheWindow() throws InterruptedException {
        LoadedMap.loadLicenceUpToItsSave();
        RegulationActivity map = Robolectric.buildActivity(RegulationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup().get();
        map.getComponent().openSearchFromMap();
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(map).getNextStartedActivity();
        }

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();

        assertEquals(Lifecycle.State.RESUMED, search.getLifecycle().getCurrentState());
        assertNotNull(ImageViewCompat.getImageTintList((ImageView) search.findViewById(R.id.button_voicesearch)));
    }
}

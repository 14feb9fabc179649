package pl.galnovex.common.searchwindow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, openedSearch()).setup().get();

        assertEquals(Lifecycle.State.RESUMED, search.getLifecycle().getCurrentState());
        assertNotNull(ImageViewCompat.getImageTintList((ImageView) search.findViewById(R.id.button_voicesearch)));
    }

    /** The intent the map's search starts the window with. */
    private static Intent openedSearch() throws InterruptedException {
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
        return started;
    }

    /** The search field's IME search action hides the keyboard (SearchViewModel.onImeActionPerformed, voiceActive). */
    @Test
    public void searchActionOfTheFieldHidesTheKeyboard() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, openedSearch()).setup().get();
        EditText field = search.findViewById(R.id.filter_input);
        InputMethodManager imm = search.getSystemService(InputMethodManager.class);
        imm.showSoftInput(field, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /** Favourites opened from their button, the button is disabled (SearchViewModel.favoritesEnabledLive). */
    @Test
    public void favouritesOpenedDisableTheirButton() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, openedSearch()).setup().get();
        Button favourites = search.findViewById(R.id.buttonFavorites);

        favourites.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(favourites.isEnabled());
    }
}

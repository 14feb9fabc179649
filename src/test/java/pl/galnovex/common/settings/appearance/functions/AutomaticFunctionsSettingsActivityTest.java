package pl.galnovex.common.settings.appearance.functions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import unnamed.AutoScreenRotationSetting;

/** The automatic functions settings page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AutomaticFunctionsSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** Screen rotation turned off on the page turns the page itself to portrait 1.5 s later (the first commit's timer). */
    @Test
    public void screenRotationTurnedOffLocksThePageToPortraitAMomentLater() {
        ActivityController<AutomaticFunctionsSettingsActivity> page = Robolectric.buildActivity(AutomaticFunctionsSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutomaticFunctionsSettingsActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, page.get().getRequestedOrientation());

        // the row's "next" goes from on (-1) to off (portrait)
        new ViewModelProvider(page.get()).get(AutoScreenRotationSetting.class).selectNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.get().getRequestedOrientation());
    }
}

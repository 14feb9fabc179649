package pl.galnovex.common.activity.navigator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import unnamed.AppSoundOffDialog;
import unnamed.SystemSoundOffDialog;

/** Sound-off prompts: the screen's navigator asks for the app / system sound-off dialog and the screen shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ApplicationNavigatorImplTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void soundOffDialogsAreShownOnTheScreen() {
        RegulationActivity screen = Robolectric.buildActivity(RegulationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup().get();

        screen.getComponent().openSoundOffDialog();
        screen.getComponent().openSoundOffPromotionDialog();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(AppSoundOffDialog.class.getName()) instanceof AppSoundOffDialog);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(SystemSoundOffDialog.class.getName()) instanceof SystemSoundOffDialog);
    }
}

package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.AppServices;
import unnamed.LibCore;

/** CB settings (push-to-talk key): the key pressed in the key capture screen becomes the radio's talk key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SettingsKeyCaptureActivityTest {

    @Test
    public void theCapturedKeyBecomesTheRadiosTalkKey() {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh process (e.g. CB opened from an invitation link): nothing has asked the app for its theme yet.
        LibCore.getInstance().setCurrentModel(null);
        CbRadioSettingsActivity settings = Robolectric.buildActivity(CbRadioSettingsActivity.class,
                new Intent(app, CbRadioSettingsActivity.class)).setup().get();
        // The hardware button row opens the key capture.
        settings.binding.hardwareButton.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsKeyCaptureActivity capture = Robolectric.buildActivity(SettingsKeyCaptureActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        capture.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        capture.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        capture.onBackPressed();

        assertEquals(List.of(KeyEvent.KEYCODE_HEADSETHOOK), AppServices.get().getKeyCodes(app));
    }
}

package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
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

    @Test
    public void aKeyCapturedBeforeTheProcessIsKilledIsShownAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsKeyCaptureActivity.class)
                .putExtra("SharedPreferencesKey", "cb_radio_remote_record_key");
        SettingsKeyCaptureActivity first = Robolectric.buildActivity(SettingsKeyCaptureActivity.class, intent).create().get();
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        Bundle state = new Bundle();
        first.onSaveInstanceState(state);
        // The system keeps a stopped activity's state in a Parcel, which gives a list back as an ArrayList.
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SettingsKeyCaptureActivity restored = Robolectric.buildActivity(SettingsKeyCaptureActivity.class, intent)
                .create(Bundle.CREATOR.createFromParcel(parcel)).get();

        assertEquals(List.of(KeyEvent.KEYCODE_HEADSETHOOK), restored.capturedKeyCodes);
    }
}

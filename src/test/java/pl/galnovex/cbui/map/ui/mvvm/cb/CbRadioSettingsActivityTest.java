package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.RadioSettings;

/** CB settings: the rows change what the radio plays with (receive volume, audio focus) and show the stored volume. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CbRadioSettingsActivityTest {

    @Test
    public void theRowsShowAndChangeWhatTheRadioPlaysWith() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cb_radio", Context.MODE_PRIVATE).edit().putFloat("cb_volume", 0.5f).commit();
        // CbNavigationViewModel.openSettings starts the screen with a plain intent; the rows are the root container's.
        CbRadioSettingsActivity screen = Robolectric.buildActivity(CbRadioSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbRadioSettingsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = screen.binding.rootContainer;

        View volume = rows.getChildAt(0);
        assertEquals("50%", ((TextView) volume.findViewById(R.id.settingValue)).getText().toString());
        volume.findViewById(R.id.settingLeft).performClick();
        assertEquals(0.25f, RadioSettings.getInstance().getVolumeProducer().produce(), 0f);

        rows.getChildAt(1).findViewById(R.id.settingRow).performClick();
        assertFalse(RadioSettings.getInstance().isAudioFocusEnabled());
    }
}

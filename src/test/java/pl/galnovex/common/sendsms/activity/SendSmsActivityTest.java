package pl.galnovex.common.sendsms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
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
import pl.galnovex.common.sendsms.dialog.AfterTimeConfigView;

/** Send ETA by SMS, the editor: the user taps a mode's row, gives the number and confirms; the choice is kept for the navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SendSmsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** A finger's tap in the middle of the view, dispatched from the window as the touch screen does. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingTheAfterTimeLabelSelectsItAndConfirmKeepsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
        SendSmsActivity editor = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AfterTimeConfigView afterTime = editor.findViewById(R.id.after_time);

        tap(afterTime.topLineView);
        assertTrue(afterTime.isSelected());

        ((android.widget.TextView) editor.findViewById(R.id.msisdn_input)).setText("600100200");
        editor.findViewById(R.id.button_confirm).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("AFTER_TIME", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("amSendSmsSelection", null));
    }
}

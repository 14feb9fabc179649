/*
 * Registers RemoteControlCaptureReceiver at priority 100 for media button broadcasts, and a plain
 * listener at default priority. It also registers a local-broadcast listener for what the capture
 * receiver forwards. A key-down and a key-up of the same key are sent as ordered broadcasts, so
 * the higher-priority capture receiver runs first and can stop each one. The test expects one
 * forwarded key-down event and nothing at the lower receiver.
 */
package pl.galnovex.common.settings.keycapture.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Hardware key mapping: a media button press is captured for the key-capture screen and kept from other apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteControlCaptureReceiverTest {

    @Test
    public void keyDownIsCapturedOnceAndNoLowerReceiverSeesThePress() {
        Application app = RuntimeEnvironment.getApplication();
        List<KeyEvent> captured = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                captured.add(intent.getParcelableExtra(RemoteControlCaptureReceiver.CAPTURED_KEY));
            }
        }, new IntentFilter("ACTION_CAPTURED_KEY"));
        List<Intent> others = new ArrayList<>();
        IntentFilter high = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
        // Priority 100 is above the second receiver's default of 0, which puts the capture
        // receiver first in ordered delivery.
        high.setPriority(100);
        app.registerReceiver(new RemoteControlCaptureReceiver(), high, Context.RECEIVER_EXPORTED);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                others.add(intent);
            }
        }, new IntentFilter(Intent.ACTION_MEDIA_BUTTON), Context.RECEIVER_EXPORTED);

        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            app.sendOrderedBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_MEDIA_NEXT)), null);
            // Idling the main looper delivers each broadcast before the next is sent, so down and
            // up are handled in that order.
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, captured.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, captured.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, captured.get(0).getAction());
        // The list stays empty for both presses, so the up event is also kept from the lower
        // receiver even though it is not forwarded.
        assertTrue(others.isEmpty());
    }
}

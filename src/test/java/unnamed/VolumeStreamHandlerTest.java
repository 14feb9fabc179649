/*
 * Tests VolumeStreamHandler as an EventChannel stream handler without a Flutter engine, calling
 * onListen and onCancel directly with a sink that records every event. setVolume changes the music
 * stream volume, sends the volume-changed broadcast the handler listens for, and idles the looper
 * so the receiver runs. The tests check which events a listener gets, as fractions of the maximum
 * volume, and that listening again sends the current volume again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import io.flutter.plugin.common.EventChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Volume stream (Flutter side): Dart listens on the volume event channel and gets the music volume as it changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VolumeStreamHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    private final VolumeStreamHandler handler = new VolumeStreamHandler(app, audio);
    private final List<Object> events = new ArrayList<>();
    /**
     * Events, errors and end of stream all go into one list in arrival order, so one equality
     * checks them together.
     */
    private final EventChannel.EventSink sink = new EventChannel.EventSink() {
        @Override public void success(Object event) { events.add(event); }
        @Override public void error(String code, String message, Object details) { events.add("error: " + message); }
        @Override public void endOfStream() { events.add("end"); }
    };

    private void setVolume(int index) {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // The broadcast is sent by hand after the change, so the handler's receiver reads the new
        // volume.
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        // Broadcasts are delivered on the main looper, which must be idled before any event is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listenerGetsInitialVolumeThenChangesOnlyUntilCancelled() {
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume is set to the maximum before listening, so the initial value is max / max =
        // 1.0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        // With fetchInitialVolume true, the handler sends the current volume as soon as listening
        // starts.
        handler.onListen(Collections.singletonMap("fetchInitialVolume", true), sink);
        setVolume(max);
        setVolume(0);
        // After cancel, the change back to the maximum must add no event.
        handler.onCancel(null);
        setVolume(max);

        // Trace: the initial event is 1.0, setting the maximum again adds nothing, 0 gives 0.0,
        // and the change after cancel is ignored.
        assertEquals(List.of(1.0, 0.0), events);
    }

    @Test
    public void relistenSendsTheSameVolumeAgain() {
        handler.onListen(Collections.singletonMap("fetchInitialVolume", true), sink);
        handler.onCancel(null);
        // The second listen has null arguments, so it asks for no initial fetch.
        handler.onListen(null, sink);
        setVolume(audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Two equal events: one from the first listen and one after relistening at the same
        // volume, so a repeated value is sent again once the stream restarts.
        assertEquals(2, events.size());
        assertEquals(events.get(0), events.get(1));
    }
}

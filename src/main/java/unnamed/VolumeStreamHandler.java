/*
 * Streams volume readings to a Flutter event channel while a listener is attached. onListen drops
 * any earlier registrations and builds a VolumeEmitter whose callback goes through notifyVolume.
 * It attaches that emitter both to a broadcast receiver for the volume-change action and to a
 * content observer on the system settings URI. onCancel removes both and forgets the last value.
 * notifyVolume keeps lastVolume, so repeated identical readings are sent only once unless forced.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.kurenai7968.volume_controller.VolumeBroadcastReceiver;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeStreamHandler implements EventChannel.StreamHandler {
    public final Context context;
    public final AudioManager audioManager;
    public VolumeBroadcastReceiver volumeReceiver;
    public EmitterContentObserver settingsObserver;
    public Double lastVolume;

    public VolumeStreamHandler(Context context, AudioManager audioManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(audioManager, "audioManager");
        this.context = context;
        this.audioManager = audioManager;
    }

    /**
     * Sends the value when forced or when it differs from lastVolume. lastVolume is null after
     * construction or onCancel, so the first reading always goes out. For example, with lastVolume
     * 0.5, a reading of 0.5 is dropped unless forced, while 0.6 is sent and stored. lastVolume is
     * updated even when the sink is null.
     */
    public static final Unit notifyVolume(VolumeStreamHandler handler, EventChannel.EventSink sink, double volume, boolean forced) {
        if (forced || !Intrinsics.areEqual(handler.lastVolume, volume)) {
            handler.lastVolume = Double.valueOf(volume);
            if (sink != null) {
                sink.success(Double.valueOf(volume));
            }
        }
        return Unit.INSTANCE;
    }

    public final void unregisterListeners() {
        if (this.volumeReceiver != null) {
            // The platform throws IllegalArgumentException for a receiver that is not registered.
            // That exception is ignored so the observer cleanup below still runs.
            try {
                this.context.unregisterReceiver(this.volumeReceiver);
            } catch (IllegalArgumentException unused) {
            }
            this.volumeReceiver = null;
        }
        if (this.settingsObserver != null) {
            ContentResolver contentResolver = this.context.getContentResolver();
            EmitterContentObserver emitterContentObserver = this.settingsObserver;
            contentResolver.unregisterContentObserver(emitterContentObserver);
            this.settingsObserver = null;
        }
    }

    public final void registerVolumeReceiver(VolumeBroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        // API 33 added the export flag to registerReceiver; earlier versions use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        Boolean bool;
        // A non-map argument, a missing key or a non-Boolean value all leave fetchInitialVolume
        // false.
        Map map = arguments instanceof Map ? (Map) arguments : null;
        Object obj = map != null ? map.get("fetchInitialVolume") : null;
        if (obj instanceof Boolean) {
            bool = (Boolean) obj;
        } else {
            bool = null;
        }
        boolean fetchInitialVolume = bool != null ? bool.booleanValue() : false;
        // Clears the registrations from an earlier onListen, so a second listen does not leave two
        // receivers and two observers emitting to different sinks.
        unregisterListeners();
        final VolumeEmitter emitter = new VolumeEmitter(this.audioManager, (volume, forced) -> notifyVolume(this, events, (double) volume, (boolean) forced));
        this.volumeReceiver = new VolumeBroadcastReceiver(emitter);
        VolumeBroadcastReceiver volumeBroadcastReceiver = this.volumeReceiver;
        Intrinsics.checkNotNull(volumeBroadcastReceiver);
        registerVolumeReceiver(volumeBroadcastReceiver);
        this.settingsObserver = new EmitterContentObserver(emitter);
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri CONTENT_URI = Settings.System.CONTENT_URI;
        EmitterContentObserver emitterContentObserver = this.settingsObserver;
        Intrinsics.checkNotNull(emitterContentObserver);
        // Passing true makes the observer also fire for changes under descendant URIs of the
        // settings URI.
        contentResolver.registerContentObserver(CONTENT_URI, true, emitterContentObserver);
        if (fetchInitialVolume) {
            // A forced emission bypasses the duplicate check, so the current volume is sent even
            // when it equals lastVolume.
            emitter.emit(true);
        }
    }

    @Override
    public void onCancel(Object arguments) {
        unregisterListeners();
        // Resetting lastVolume makes the next listen send its first reading regardless of the
        // previous value.
        this.lastVolume = null;
    }
}

/*
 * A single shared instance that reads and writes the radio's settings in the private "cb_radio"
 * preferences and requests or gives up audio focus through the system AudioManager. The
 * preferences and the AudioManager are looked up from the application context on every call, so
 * nothing is cached between calls. The locks and the two producers are volatile fields, so a value
 * set on one thread is seen by the others. The client parameter producer can be replaced through
 * its setter, while the volume producer keeps its default.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import androidx.core.content.ContextCompat;

import pl.galnovex.cb.client.ClientParams;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.lambda.Producer;

/**
 * Settings and audio hooks of the radio: the last channel, the client parameters, the volume,
 * the audio focus taken while receiving and transmitting, and the locks the app may hand in.
 */
public final class RadioSettings {
    private static final RadioSettings INSTANCE = new RadioSettings();

    /**
     * Locks the app holds while the radio transmits.
     */
    public interface Locks {
        void releaseWakeLock();

        void releaseTransmitLock();
    }

    /**
     * One no-op listener serves every request and abandon, so abandoning receive focus also
     * releases transmit focus and the reverse; focus changes themselves are ignored.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> { };
    /**
     * Null until setLocks is called, so callers of getLocks must handle null.
     */
    private volatile Locks locks;
    private volatile Producer<ClientParams.Builder> clientParamsProducer = () -> ClientParams.Builder.create(AppBase.getAutomapaDeviceId());
    /**
     * Reads the stored volume on each call, 1.0 when none is stored.
     */
    private volatile Producer<Float> volumeProducer = () -> preferences().getFloat("cb_volume", 1.0f);

    public static RadioSettings getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences() {
        return AppContextProvider.getContext().getSharedPreferences("cb_radio", Context.MODE_PRIVATE);
    }

    private static AudioManager audioManager() {
        return (AudioManager) AppContextProvider.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** The last channel used, "OFF" for none. */
    public String getLastChannel() {
        return preferences().getString("cb_last_channel", "OFF");
    }

    public void setLastChannel(String channel) {
        // apply writes to disk asynchronously, but a later getLastChannel already sees the new
        // value in memory.
        preferences().edit().putString("cb_last_channel", channel).apply();
    }

    public Locks getLocks() {
        return locks;
    }

    public void setLocks(Locks locks) {
        this.locks = locks;
    }

    public Producer<ClientParams.Builder> getClientParamsProducer() {
        return clientParamsProducer;
    }

    public void setClientParamsProducer(Producer<ClientParams.Builder> clientParamsProducer) {
        this.clientParamsProducer = clientParamsProducer;
    }

    public Producer<Float> getVolumeProducer() {
        return volumeProducer;
    }

    /** Transmitting needs the record permission. */
    public boolean canTransmit(String channel) {
        // The channel argument is not read; the answer depends only on whether RECORD_AUDIO is
        // granted.
        return ContextCompat.checkSelfPermission(AppContextProvider.getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isAudioFocusEnabled() {
        // True when the preference was never set.
        return preferences().getBoolean("cb_audio_focus", true);
    }

    public void requestReceiveFocus() {
        // Receiving asks for transient focus on the music stream that lets other apps lower their
        // volume rather than stop.
        audioManager().requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
    }

    public void abandonReceiveFocus() {
        audioManager().abandonAudioFocus(focusListener);
    }

    public void requestTransmitFocus() {
        // Transmitting asks for full transient focus on the voice call stream, without letting
        // other apps keep playing lowered.
        audioManager().requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void abandonTransmitFocus() {
        audioManager().abandonAudioFocus(focusListener);
    }

    private RadioSettings() {
    }
}

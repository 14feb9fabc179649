package unnamed;

import pl.galnovex.cb.api.model.LoginResult;
import pl.galnovex.cb.client.VoiceService;

/**
 * VoiceService listener of the radio UI, under the names the UI gives its events: the start of
 * an own transmission (its message id), its seconds and its end; the start and the end of a
 * received message; the session, location and connection events; and the raw audio.
 */
public abstract class BaseVoiceListener implements VoiceService.Listener {

    /** An own transmission started with this message id. */
    public abstract void onStreamId(int id);

    /** An own transmission has lasted this many seconds. */
    public abstract void onCode(int seconds);

    /** An own transmission ended. */
    public abstract void onStateChange(int state);

    public abstract void onVoiceLevelEvent(int level);

    public abstract void onSize(int size);

    public abstract void onBytesSent(int bytes);

    public abstract void onPair(int onTime, int offTime);

    public abstract void onPacketReceived(int received, int lost);

    /** A received message started: its session, message and channel ids. */
    public abstract void onTriple(int session, int message, int channel);

    /** A received message ended: its session, message and channel ids, frames played and lost. */
    public abstract void onProtectedEvent(int session, int message, int channel, int played, int lost);

    public abstract void onPosition(double latitude, double longitude);

    public abstract void onConnectionChanged(boolean connected);

    public abstract void onLoginResult(LoginResult loginResult);

    public abstract void onReadyEvent();

    public abstract void onLockCallback(VoiceService.BooleanCallback callback);

    public abstract void onBytes(byte[] in, int offset, int bytes, boolean stereo);

    @Override
    public void onStatus(int progress) {
        onStateChange(progress);
    }

    @Override
    public void onLock(int tone) {
        onStreamId(tone);
    }

    @Override
    public void onLevel(int level) {
        onCode(level);
    }

    @Override
    public void onPingTimeout(int timeout) {
        onVoiceLevelEvent(timeout);
    }

    @Override
    public void onPacketReceived(int bytes) {
        onSize(bytes);
    }

    @Override
    public void onBytesWritten(int bytes) {
        onBytesSent(bytes);
    }

    @Override
    public void onPingResult(int time, int unackedCount) {
        onPacketReceived(time, unackedCount);
    }

    @Override
    public void onProgress(int recordData, int progressValue, int encodedData) {
        onTriple(recordData, progressValue, encodedData);
    }

    @Override
    public void onStats(int aestime, int remainingBytes, int encoded, int nearTheEnd, int streamId) {
        onProtectedEvent(aestime, remainingBytes, encoded, nearTheEnd, streamId);
    }

    @Override
    public void onLocation(double lat, double lon) {
        onPosition(lat, lon);
    }

    @Override
    public void onReconnectRequired(boolean immediate) {
        onConnectionChanged(immediate);
    }

    @Override
    public void onLoggedIn(LoginResult result) {
        onLoginResult(result);
    }

    @Override
    public void onSessionReady() {
        onReadyEvent();
    }

    @Override
    public void onForceLockRequest(VoiceService.BooleanCallback sendRequestCB) {
        onLockCallback(sendRequestCB);
    }

    @Override
    public void onAudioData(byte[] bytes, int offset, int count, boolean event) {
        onBytes(bytes, offset, count, event);
    }
}

/*
 * Plays lists of named sound clips one request at a time on its own maximum-priority handler
 * thread. setNames posts message 1, and handleMessage passes the names to playInternal, which runs
 * the stages in order. prepareSources reads each clip from an archive file or a raw resource, and
 * openDataSource resamples them. waitForBluetoothSettle pauses for an SCO link, startTrack builds
 * the track, writePcmData feeds it, and waitForPlaybackEnd waits out the duration before stopping.
 * The fields ducked, forcedMute and navigationActive decide, through isReady and updateDucking,
 * whether the track sits at minimum volume. Subclasses supply the decoder, the track for a route,
 * stopping, releasing and the onStopped hook.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.ArchivedFileInfo;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.core.Bluetooth;
import pl.galnovex.common.util.lambda.Consumer;

public abstract class AudioStreamPlayer extends AudioDuckingController implements Handler.Callback {

    /**
     * True while updateDucking holds the track at minimum volume; applyVolume also acts whenever
     * this is set, whatever the volume settings.
     */
    public boolean ducked;
    /**
     * When non-null, prepareSources puts this clip ahead of the named clips in each request it
     * returns.
     */
    public AudioClip alertSample;
    // set in setActive method
    public boolean forcedMute;
    /**
     * Set by setVisible; isReady counts it only while the car app service exists and reports its
     * car app active.
     */
    public boolean navigationActive = false;
    /**
     * Written only through synchronized setPlaying; startTrack raises it and
     * notifyPlaybackFinished clears it.
     */
    public volatile boolean playing = false;
    public final AudioManager audioManager;
    public final HandlerThread handlerThread;
    public final Handler handler;
    /**
     * isCancelled reports true while this reports speaking, which ends the write loop and the
     * end-of-playback wait.
     */
    public final TtsManager cancelToken = TtsManager.INSTANCE;
    /**
     * Scratch array handed to the decoder's createSilence in writeSilence.
     */
    public final byte[] silenceBuffer = new byte[1024];
    /**
     * Lets getNextRetryDelay give its longer delay on the first call only; getAndSet makes that
     * switch atomic across threads.
     */
    public final AtomicBoolean firstCall = new AtomicBoolean(true);
    public final int audioSessionId;

    public AudioStreamPlayer(String type, Context context) {
        super(context, type);

        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        this.audioSessionId = audioManager.generateAudioSessionId();

        // The thread must be started before getLooper is asked for. Every play request then runs
        // on it, so a long playback blocks this thread and not the caller of setNames.
        this.handlerThread = new HandlerThread(AudioStreamPlayer.class.getSimpleName());
        this.handlerThread.setPriority(Thread.MAX_PRIORITY);
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);

        AudioStreamHelper.adjustStreamVolume();
    }

    public static void setTrackVolume(AudioTrack track, float volume) {
        track.setVolume(volume);
    }

    /**
     * Needs a request returned by prepareSources. The archive file is closed right after
     * resampleAll, so any clip reading from it must be consumed within that call.
     */
    public final void openDataSource(PlaybackRequest playbackRequest) throws IOException {
        playbackRequest.decoder = createDecoder(playbackRequest);
        playbackRequest.decoder.resampleAll(playbackRequest.sources);
        playbackRequest.file.close();
    }

    /**
     * Picks the output route before the subclass builds the track. With the speaker track enabled
     * and Bluetooth A2DP on, the mode becomes in-call with speakerphone on and the route SPEAKER.
     * Otherwise the route is NORMAL, and mode and speakerphone are reset only when the listenable
     * state is unsupported.
     */
    public final AudioTrack createTrack(PlaybackRequest playbackRequest) {
        boolean listenableStateSupported = ListenableState.getInstance().isSupported();
        final Context context = LibCore.getAppContext();
        if (SpeakerAudioTrack.isEnabled(context) && audioManager.isBluetoothA2dpOn()) {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(true);
            playbackRequest.route = AudioRoute.SPEAKER;
            return createTrackForRoute(playbackRequest, AudioRoute.SPEAKER);
        } else {
            if (!listenableStateSupported) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(false);
            }
            playbackRequest.route = AudioRoute.NORMAL;
            return createTrackForRoute(playbackRequest, AudioRoute.NORMAL);
        }
    }

    /**
     * Feeds the decoder's output buffer to the track in chunks of bufferSize bytes, clamping the
     * last chunk and stopping early on cancellation. For a 2500-byte buffer and 1024-byte chunks
     * it writes 1024, 1024, then 452. It returns the time just after the first write, or the entry
     * time if nothing was written; waitForPlaybackEnd counts the duration from there.
     */
    public final long writePcmData(PlaybackRequest playbackRequest, AudioTrack track) {
        long startTime = System.currentTimeMillis();
        final byte[] buffer = playbackRequest.decoder.getOutputBuffer();
        final String[] names = playbackRequest.paths;
        final int chunkSize = playbackRequest.bufferSize;
        for (int offset = 0; offset < buffer.length - 1 && !isCancelled(); ) {
            int bytesToWrite = chunkSize;
            if (offset + bytesToWrite >= buffer.length) {
                bytesToWrite = buffer.length - offset;
            }
            int bytesWritten = track.write(buffer, offset, bytesToWrite);
            // Checked after every chunk, so a change in isReady mutes or restores the track during
            // playback.
            updateDucking(track);
            // A negative result is an error code from the track. Playback is reported finished and
            // the track is stopped and released, with an IllegalStateException from the stop
            // ignored.
            if (bytesWritten < 0) {
                notifyPlaybackFinished(names);
                try {
                    stopTrack(track);
                } catch (IllegalStateException ignored) {
                } finally {
                    releaseResources();
                }
                return startTime;
            }
            if (offset == 0) {
                startTime = System.currentTimeMillis();
            }
            offset += bytesWritten;
        }
        return startTime;
    }

    /**
     * Posts a NativeCallTask of type 1 when the first name starts with "poi" and 0 otherwise,
     * including for a null or empty array, then clears playing.
     */
    public final void notifyPlaybackFinished(String[] names) {
        if (names != null && names.length != 0) {
            int type = names[0].startsWith("poi") ? 1 : 0;
            EventBus2.getDefault().post(new NativeCallTask(type));
            setPlaying(false);
        } else {
            EventBus2.getDefault().post(new NativeCallTask(0));
            setPlaying(false);
        }
    }

    public abstract AudioTrack createTrackForRoute(PlaybackRequest playbackRequest, AudioRoute audioRoute);

    public abstract void stopTrack(AudioTrack track);

    public abstract void releaseResources();

    /**
     * The first call returns 10000 ms and later calls return 2000 ms; waitForBluetoothSettle uses
     * this as the lower bound of its wait.
     */
    public final long getNextRetryDelay() {
        return firstCall.getAndSet(false) ? 10_000L : 2_000L;
    }

    public abstract AudioResampler createDecoder(PlaybackRequest playbackRequest);

    public abstract void onStopped();

    public boolean isCancelled() {
        return cancelToken.isSpeaking();
    }

    /**
     * Quits the looper first so no further queued play message is delivered, then releases
     * subclass resources and interrupts the thread before the inherited close.
     */
    @Override
    public void close() {
        handlerThread.quit();
        releaseResources();
        handlerThread.interrupt();
        super.close();
    }

    /**
     * Returns at once unless a Bluetooth object and lock exist and SCO is connected. Otherwise it
     * waits max(2 × delay, retry delay) ms for the lock's callback value and, if the value is
     * true, sleeps the delay once more. With a 500 ms delay the first wait is max(1000, 10000) =
     * 10000 ms and later waits are 2000 ms. An interrupt just ends the wait.
     */
    public final void waitForBluetoothSettle(Bluetooth bt, Bluetooth.ScoConnectionLock token, BlockingBoolean blockingBoolean) {
        if (bt == null || token == null || !bt.isScoConnected()) {
            return;
        }
        long btDelay = this.getBluetoothDelayMs();
        long nextRetryDelay = this.getNextRetryDelay();
        try {
            Boolean connected = blockingBoolean.awaitValue(Math.max(2L * btDelay, nextRetryDelay));
            if (connected != null && connected.booleanValue()) {
                Thread.sleep(btDelay);
            }
        } catch (InterruptedException ignored) {
        }
    }

    public final boolean isVolumeControlEnabled() {
        return prefs.getBoolean(SettingsValues.SoundSettings.volumeControlKey, SettingsValues.SoundSettings.volumeControlEnabled.apply(LibCore.getAppContext()));
    }

    /**
     * Because && binds tighter than ||, volume is set when a volume exists and control is enabled,
     * or whenever ducked. While not ready it maps the percentage onto the track's range, treating
     * -1 as 100, so a range of 0 to 1 with volume 40 gives 0.4. While ready the track stays at the
     * minimum.
     */
    public final void applyVolume(AudioTrack track) {
        int vol = getVolume();
        boolean shouldApply = vol != -1 && isVolumeControlEnabled() || ducked;
        if (shouldApply) {
            float minVol = AudioTrack.getMinVolume();
            if (!this.isReady()) {
                float maxVol = AudioTrack.getMaxVolume();
                minVol += (float)(vol == -1 ? 100 : vol) * (maxVol - minVol) / 100.0f;
            }
            setTrackVolume(track, minVol);
        }
    }

    /**
     * Queues the given sounds for playback on the handler thread.
     *
     * @param names names of the files to play
     */
    @Override
    public void setNames(String[] names) {
        // Null or empty lists are dropped without queuing a message.
        if (names != null && names.length != 0) {
            handler.sendMessage(handler.obtainMessage(1, names));
        }
    }

    /**
     * Route and volume are set before playing is raised, and the decoder's duration is stored for
     * waitForPlaybackEnd.
     */
    public final AudioTrack startTrack(PlaybackRequest playbackRequest) {
        AudioTrack newTrack = createTrack(playbackRequest);
        applyVolume(newTrack);
        setPlaying(true);
        updateDucking(newTrack);
        playbackRequest.durationSeconds = playbackRequest.decoder.getDuration();
        return newTrack;
    }

    /**
     * Pads the end with one second of silence only when no other play request is queued behind
     * this one.
     */
    public final void playSilenceIfIdle(PlaybackRequest playbackRequest, AudioTrack audioTrack) {
        if (!hasPendingMessage()) {
            writeSilence(playbackRequest, audioTrack, 1_000L);
        }
    }

    /**
     * Acts only when isReady changes: becoming ready drops the track to minimum, and becoming not
     * ready restores it. ducked is cleared after applyVolume, so that call still takes its ducked
     * branch and restores volume even with volume control off.
     */
    public final void updateDucking(AudioTrack track) {
        if (isReady() && !ducked) {
            setTrackVolume(track, AudioTrack.getMinVolume());
            ducked = true;
        } else if (!isReady() && ducked) {
            applyVolume(track);
            ducked = false;
        }
    }

    /**
     * Builds a request with one source slot per name, plus one for the alert sample. Resource
     * entries come from the raw resource cache and others from their byte range in the opened
     * file. Missing or unreadable names leave null slots. If the largest sample rate or bits per
     * sample stays zero, the file is closed and null is returned. With an alert sample and names a
     * and b there are 3 slots, with a at 1 and b at 2.
     */
    public final PlaybackRequest prepareSources(String[] names) throws IOException {
        PlaybackRequest playbackRequest = new PlaybackRequest();
        playbackRequest.paths = names;
        // Slot 0 is reserved for the alert sample when one is set.
        playbackRequest.sources = new AudioClip[names.length + (this.alertSample != null ? 1 : 0)];
        playbackRequest.file = this.openFile();
        final WaveReaderFactory waveReaderFactory = WaveReaderFactory.getInstance();
        int index = this.alertSample != null ? 1 : 0;
        for (String name : names) {
            ArchivedFileInfo startPos = this.openArchivedFile(name);
            if (startPos == null) {
                playbackRequest.sources[index] = null;
            } else {
                AudioClip source;
                try {
                    source = waveReaderFactory.create(startPos.isResourceFile() ? RawResourceCache.getInstance().loadResource(startPos.getResId()) : new WaveDataSource(playbackRequest.file, startPos.getOffsetInArchive(), startPos.getFileLength()));
                    playbackRequest.sources[index] = source;
                } catch (IOException e) {
                    playbackRequest.sources[index] = null;
                    // The index still advances so later clips keep their slots.
                    ++index;
                    continue;
                }
                if (playbackRequest.maxSampleCount < source.getSampleRate()) {
                    playbackRequest.maxSampleCount = source.getSampleRate();
                }
                if (playbackRequest.maxFrameCount < source.getBitsPerSample()) {
                    playbackRequest.maxFrameCount = source.getBitsPerSample();
                }
            }
            ++index;
        }
        if (playbackRequest.maxSampleCount != 0 && playbackRequest.maxFrameCount != 0) {
            if (this.alertSample != null) {
                playbackRequest.sources[0] = this.alertSample;
            }
        } else {
            playbackRequest.file.close();
            return null;
        }
        return playbackRequest;
    }

    @Override
    public void setActive(boolean active) {
        this.forcedMute = active;
    }

    @Override
    public void setVisible(boolean active) {
        this.navigationActive = active;
    }

    /**
     * True when forced mute is on, or when the car app service is present and active and
     * navigation is shown; updateDucking then holds the track at minimum.
     */
    @Override
    public boolean isReady() {
        AndroidAutoService service = AppBase.getAppComponent().getServiceReference();
        boolean isServiceReady = service != null && service.isCarAppActive() ? navigationActive : false;
        return this.forcedMute || isServiceReady;
    }

    public synchronized void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public void finalize() {
        this.close();
    }

    /**
     * Only message 1 from setNames is handled; its names play synchronously here, so queued
     * requests play one after another.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        if (msg.obj != null) {
            msg.obj.getClass().isArray();
        }
        if (msg.what != 1) {
            return false;
        }
        String[] names = (String[])msg.obj;
        this.playInternal(names);
        return true;
    }

    /**
     * Writes 10 ms blocks of silence until the byte count for the duration is reached or a write
     * fails. A one-second call takes about 100 writes when each block is fully accepted.
     */
    public final void writeSilence(PlaybackRequest playbackRequest, AudioTrack track, long duration) {
        int bufferSize = playbackRequest.decoder.bytesForDuration(10L);
        byte[] silenceBuffer = playbackRequest.decoder.createSilence(10L, this.silenceBuffer);
        int totalSilenceBytes = playbackRequest.decoder.bytesForDuration(duration);
        int offset = 0;
        while (offset < totalSilenceBytes) {
            int written = track.write(silenceBuffer, 0, bufferSize);
            if (written < 0) break;
            offset += written;
        }
    }

    /**
     * The remaining wait is the duration in ms minus the time since the first write, waited out in
     * 50 ms slices under this object's monitor with a ducking update after each. With 2.0 s and
     * 270 ms already gone, 1730 ms remain: 34 full slices and one of 30 ms. elapsed adds the
     * planned slice, so an early wake-up still counts fully. The returned remainder may be
     * negative.
     */
    public final long waitForPlaybackEnd(String[] names, PlaybackRequest playbackRequest, AudioTrack acquired, long start) throws InterruptedException {
        long expectedDuration;
        synchronized (this) {
            expectedDuration = (long)(playbackRequest.durationSeconds * 1000.0) - (System.currentTimeMillis() - start);
            long elapsed;
            for (elapsed = 0L; elapsed < expectedDuration && !this.isCancelled(); ) {
                long waitSlice = 50L;
                if (elapsed + waitSlice > expectedDuration) {
                    waitSlice = expectedDuration - elapsed;
                }
                elapsed += waitSlice;
                if (waitSlice <= 0L) continue;
                this.wait(waitSlice);
                this.updateDucking(acquired);
            }
            this.playSilenceIfIdle(playbackRequest, acquired);
            this.stopTrack(acquired);
            this.notifyPlaybackFinished(names);
        }
        return expectedDuration;
    }

    /**
     * The delay is read as a string and parsed; if reading or parsing throws, it is read again as
     * an int under the same key and default.
     */
    public final long getBluetoothDelayMs() {
        try {
            return Long.parseLong(PreferenceStore2.getDefaultPrefs().getString(SettingsValues.SoundSettings.bluetoothDelayKey, String.valueOf(SettingsValues.SoundSettings.bluetoothDelayDefault)));
        } catch (Exception e) {
            return PreferenceStore2.getDefaultPrefs().getInt(SettingsValues.SoundSettings.bluetoothDelayKey, SettingsValues.SoundSettings.bluetoothDelayDefault);
        }
    }

    /**
     * When the app volume exceeds the current stream volume and music is playing, it polls up to
     * five times, 100 ms apart, for the music to stop, so about 500 ms at most; an interrupt ends
     * it.
     */
    @Override
    public void onDuckApplied() {
        int musicVol;
        int appVolume = this.getVolume();
        if (appVolume > (musicVol = this.audioManager.getStreamVolume(AudioStreamHelper.getAudioStreamType())) && this.audioManager.isMusicActive()) {
            for (int i = 0; i < 5; ++i) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    return;
                }
                if (this.audioManager.isMusicActive()) continue;
                break;
            }
        }
    }

    public final boolean hasPendingMessage() {
        return this.handler.hasMessages(1);
    }

    /**
     * Returns at once when the car app is active and the player is ready. The SCO lock's callback
     * fills blockingBoolean for waitForBluetoothSettle. Between stages, a cancellation or a thread
     * interrupt ends the run after releasing resources.
     */
    public final void playInternal(String[] names) {
        Bluetooth bluetooth;
        PlaybackRequest playbackRequest;
        if (AutoMapaCarAppService.Companion.isCarAppActive() && this.isReady()) {
            return;
        }
        BlockingBoolean blockingBoolean = new BlockingBoolean();
        bluetooth = AppBase.getBluetooth();
        Bluetooth.ScoConnectionLock token = bluetooth != null ? bluetooth.acquireWithCallback(blockingBoolean) : null;
        playbackRequest = null;
        try {
            final AudioTrack acquired;
            this.duck();
            long start = System.currentTimeMillis();
            playbackRequest = this.prepareSources(names);
            if (playbackRequest == null) {
                this.releaseResources();
                return;
            }
            long afterPrepare = System.currentTimeMillis();
            // Replaces the largest bits per sample found by prepareSources with 16 before the
            // decoder is created.
            playbackRequest.maxFrameCount = 16;
            this.openDataSource(playbackRequest);
            if (isCancelled() || Thread.interrupted()) {
                this.releaseResources();
                return;
            }
            long afterDecoder = System.currentTimeMillis();
            this.waitForBluetoothSettle(bluetooth, token, blockingBoolean);
            acquired = startTrack(playbackRequest);
            long afterTrack = System.currentTimeMillis();
            if (!isCancelled() && !Thread.interrupted()) {
                long writeStart = writePcmData(playbackRequest, acquired);
                if (!isCancelled() && !Thread.interrupted()) {
                    acquired.flush();
                    this.waitForPlaybackEnd(names, playbackRequest, acquired, writeStart);
                    if (!isCancelled() && !Thread.interrupted()) {
                        // On a full run only the decoder is reset here; finally still releases
                        // resources.
                        playbackRequest.decoder.reset();
                        return;
                    }
                    this.releaseResources();
                    return;
                }
                this.releaseResources();
                return;
            }
            this.releaseResources();
        } catch (IOException e) {
            // cleanup is done in finally
        } catch (InterruptedException ignored) {
            this.notifyPlaybackFinished(names);
        } catch (IllegalArgumentException ignored) {
            this.notifyPlaybackFinished(names);
        } catch (Throwable ignored) {
            this.notifyPlaybackFinished(names);
        } finally {
            this.releaseResources();
            this.onStopped();
            if (token != null) {
                Bluetooth finalBluetooth = bluetooth;
                Bluetooth.ScoConnectionLock finalToken = token;
                LibCore.getInstance().getMainHandler().postDelayed(() -> finalBluetooth.release(finalToken), (long) 1_000);
            }
        }
    }

    /**
     * Chosen by createTrack, stored on the request and passed to createTrackForRoute.
     */
    public enum AudioRoute {
        NORMAL,
        SPEAKER;

        AudioRoute() {
        }
    }

    public static class PlayerFactory {
        public static SessionListener create(String id, Context context) {
            // Each call builds a new AudioTrackPlayer.
            return new AudioTrackPlayer(id, context);
        }
    }

    /**
     * Carries one play request through the stages. prepareSources fills paths, sources, file and
     * the maxima; openDataSource sets the decoder, createTrack the route and startTrack the
     * duration. bufferSize is the chunk size writePcmData uses.
     */
    public static class PlaybackRequest {
        public String[] paths;
        public AudioClip[] sources;
        public AudioResampler decoder;
        public RandomAccessFile file;
        public AudioRoute route;
        public int bufferSize;
        public double durationSeconds;
        /**
         * prepareSources stores the highest sample rate here and the highest bits per sample in
         * maxFrameCount.
         */
        public int maxSampleCount;
        public int maxFrameCount;

        public PlaybackRequest() {
        }
    }

    /**
     * Hands the Bluetooth callback's result to the playback thread; accept sets the value and
     * wakes any waiter under the same monitor.
     */
    public static class BlockingBoolean implements Consumer<Boolean> {
        public final AtomicReference<Boolean> value = new AtomicReference<>();

        @Override
        public void accept(Boolean aBoolean) {
            synchronized (this) {
                this.value.set(aBoolean);
                notifyAll();
            }
        }

        /**
         * Returns an already delivered value at once; otherwise it waits up to timeout ms and
         * returns whatever is set then, or null if nothing arrived.
         */
        public Boolean awaitValue(long timeout) throws InterruptedException {
            Boolean result = this.value.get();
            if (result != null) {
                return result;
            }
            synchronized (this) {
                wait(timeout);
                return this.value.get();
            }
        }
    }
}

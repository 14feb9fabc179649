/*
 * Plays PCM audio through an Android AudioTrack on a dedicated audio-priority thread, so callers
 * never block on the track. Callers split data into chunks held in a fixed pool of reusable
 * buffers, or enqueue commands, on a single FIFO queue guarded by one lock. The player thread
 * holds that lock for its whole loop and releases it only while waiting, so callers can enqueue
 * only while it waits. It peeks at the head, handles it, and each handler decides when to remove
 * it. When the queue is empty it pads the track with silence, and releases the track after a
 * second of silence. Completion callbacks run once the playback head passes the frame where their
 * audio ends.
 */
package pl.galnovex.cb.client;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Process;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Logger;

/**
 * Buffered audio writer for AudioTrack. Audio data is copied into a pool of
 * preallocated buffers, and a separate thread writes them to the AudioTrack.
 */
public class VoicePlayer {

    private static final String TAG = "VoicePlayer";

    /**
     * Shortest wait, in ms, for which the player thread blocks on the lock;
     * shorter waits only yield.
     */
    private static final long MIN_QUEUE_DURATION = 5;

    private final int sampleRate;
    private final int frameSize;
    private final int channels;
    /**
     * Capacity in bytes of each pooled buffer: frameSize * channels * sampleRate / 1000, so 2 * 1
     * * 8000 / 1000 = 16 bytes.
     */
    private final int bufferSize;
    /**
     * Number of pooled buffers and the limit used by the capacity check in writeWithOffset;
     * buffersize / channels, so 100 / 2 = 50.
     */
    private final int bufferCount;
    /**
     * Guards freeBuffers, commandQueue and the player thread's loop; notify wakes the player
     * thread when something is enqueued.
     */
    private final Object lock = new Object();
    private final Thread playerThread;
    private final ArrayDeque<PcmBuffer> freeBuffers;
    private final ArrayDeque<QueueItem> commandQueue;
    private final Function<Integer, AudioTrack> trackFactory;
    /**
     * Accumulates getDurationMs of each chunk while it is queued and subtracts it once the chunk
     * is fully written; atomic because getQueuedBytes reads it without the lock.
     */
    private AtomicInteger queuedBytes = new AtomicInteger();

    /**
     * Last requested volume in the range 0 to 1; applyVolume reapplies it to every newly created
     * track.
     */
    private float volume;

    public VoicePlayer(
            Function<Integer, AudioTrack> trackFactory,
            int sampleRate,
            int frameSize,
            int channels,
            int buffersize,
            float volume) {
        this.trackFactory = trackFactory;
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.volume = volume;
        bufferSize = (frameSize * channels * sampleRate) / 1000;
        bufferCount = buffersize / channels;
        freeBuffers = new ArrayDeque<>(bufferCount);
        for (int i = 0; i < bufferCount; i++)
            freeBuffers.add(new PcmBuffer(bufferSize));
        commandQueue = new ArrayDeque<>(bufferCount);
        playerThread = new Thread(this::runLoop);
        playerThread.setName("Voice Player Thread");
        playerThread.start();
    }

    public boolean switchToMedia() {
        // The switch releases the current track; the next PCM buffer then creates one on the
        // selected stream.
        return offerCommand(Command.SWITCH_TO_MEDIA);
    }

    public boolean switchToVoiceCall() {
        return offerCommand(Command.SWITCH_TO_VOICE_CALL);
    }

    public boolean setVolume(float volume) {
        return offerCommand(new VolumeCommand(Command.SET_VOLUME, volume));
    }

    public int getChannelCount() {
        return channels;
    }

    public boolean write(byte[] data) {
        return writeWithCallback(data, null);
    }

    public boolean writeWithCallback(byte[] data, Runnable runnable) {
        return writeWithOffset(data, 0, data == null ? 0 : data.length, runnable);
    }

    public boolean writeWithOffset(byte[] data, int fromOffset, int size, Runnable runnable) {
        if (playerThread == null || playerThread.isInterrupted()) {
            return false;
        } else if (data == null) {
            // When data == null the runnable has to be executed once all queued sounds were played,
            // so it is added to the queue as a callback.
            if (runnable != null) {
                synchronized (lock) {
                    try {
                        return commandQueue.add(new RunnableCommand().setRunnable(runnable));
                    } finally {
                        // Wakes the player thread so the callback is queued behind any audio
                        // already waiting.
                        lock.notify();
                    }
                }
            }

            return true;
        } else if (fromOffset < 0 || fromOffset + size > data.length) {
            throw new IndexOutOfBoundsException("buffer.length=" + data.length + " fromOffset=" + fromOffset + " size=" + size);
        } else if (size == 0 && runnable == null) {
            return true;
        }

        synchronized (lock) {
            // prevent writes if queue is nearly saturated and return false immediately
            int freeBufferCount = bufferCount - commandQueue.size();
            // Refuses the whole write rather than queuing part of it: with bufferSize 16 and
            // data.length 40, 40 / 16 + 1 = 3 free slots are required.
            if (freeBufferCount < (data.length / bufferSize) + 1) return false;
            int end = fromOffset + size;
            PcmBuffer buffer;
            int remaining;
            boolean empty;
            do {
                buffer = freeBuffers.poll();
                // Throws if the pool is exhausted, since every queued chunk must come from a
                // pooled buffer.
                Preconditions.checkNotNull(buffer);
                // True for the chunk that reaches the end, so the runnable is attached only to the
                // last chunk and runs after all of this write has played.
                empty = fromOffset + bufferSize >= end;
                remaining = buffer.fill(data, fromOffset, empty ? runnable : null);
                fromOffset += remaining;
                if (!commandQueue.add(buffer)) {
                    buffer.clear();
                    freeBuffers.add(buffer);
                    break;
                } else {
                    queuedBytes.addAndGet(buffer.getDurationMs(this));
                }
            } while (fromOffset < end);
            lock.notify();
            return true;
        }
    }

    public void stop(boolean andWait) {
        if (!playerThread.isInterrupted()) {
            // Signal the mainLoop thread to exit
            offerCommand(Command.EXIT);
            if (andWait) {
                try {
                    playerThread.join(1000);
                } catch (InterruptedException ex) {
                    playerThread.interrupt();
                }
            }
        }
    }

    private boolean offerCommand(VoiceCommand command) {
        synchronized (lock) {
            try {
                return commandQueue.offer(command);
            } finally {
                lock.notify();
            }
        }
    }

    private void runLoop() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
        TrackHolder trackHolder = new TrackHolder();
        try {
            synchronized (lock) {
                // Exits once the EXIT command has interrupted this thread; the interrupt flag is
                // cleared by the check.
                while (!Thread.interrupted()) {
                    QueueItem item = nextCommand(trackHolder);
                    if (item == null) {
                        pumpAudio(trackHolder);
                    } else if (item instanceof PcmBuffer) {
                        writeBuffer(trackHolder, (PcmBuffer) item);
                    } else if (item instanceof RunnableCommand) {
                        handleRunnableCommand(trackHolder, (RunnableCommand) item);
                    } else if (item instanceof VoiceCommand) {
                        VoiceCommand command = (VoiceCommand) item;
                        // Plain commands are removed before dispatch; the buffer and runnable
                        // handlers remove their own items.
                        commandQueue.remove();
                        dispatchCommand(trackHolder, command);
                    }
                    // Runs callbacks whose position has been played on every pass, because marker
                    // notifications alone may not fire for each of them.
                    trackHolder.tick();
                }
            }
        } catch (InterruptedException | IllegalStateException ex) {
            Logger.error(TAG, ex, "exiting voice player mainLoop");
        } finally {
            // Releases the track however the loop ends.
            if (trackHolder.track != null) trackHolder.releaseTrack();
        }
    }

    private QueueItem nextCommand(TrackHolder trackHolder) throws InterruptedException {
        // Waits for playback and returns null when the queue is empty; otherwise returns the head
        // of the queue without removing it.
        QueueItem item;
        if (commandQueue.isEmpty()) {
            waitForPlayback(trackHolder);
            item = null;
        } else {
            item = commandQueue.peek();
        }
        return item;
    }

    private void dispatchCommand(TrackHolder trackHolder, VoiceCommand command) {
        switch (command.getCommand()) {
            case SWITCH_TO_MEDIA:
                if (trackHolder.track != null) trackHolder.releaseTrack();
                trackHolder.useVoiceCall = false;
                break;
            case SWITCH_TO_VOICE_CALL:
                if (trackHolder.track != null) trackHolder.releaseTrack();
                trackHolder.useVoiceCall = true;
                break;
            case RELEASE_AUDIO_TRACK:
                if (trackHolder.track != null) trackHolder.releaseTrack();
                break;
            case SET_VOLUME:
                handleSetVolume(trackHolder, command);
                break;
            // Interrupts its own thread so the loop ends after this pass, and returns queued
            // buffers to the pool; queued runnables are dropped without running.
            case EXIT:
                playerThread.interrupt();
                while (!commandQueue.isEmpty()) {
                    QueueItem item = commandQueue.remove();
                    if (item instanceof PcmBuffer) {
                        PcmBuffer buffer = (PcmBuffer) item;
                        buffer.clear();
                        freeBuffers.add(buffer);
                    }
                }
        }
    }

    private void handleSetVolume(TrackHolder trackHolder, VoiceCommand command) {
        if (command instanceof VolumeCommand) {
            volume = ((VolumeCommand) command).getValue();
            applyVolume(trackHolder);
        } else {
            // Reached only when the bare SET_VOLUME constant is queued; setVolume always wraps the
            // value in a VolumeCommand.
            String name = Command.SET_VOLUME.name();
            Class clazz = VolumeCommand.class;
            throw new AssertionError(String.format(Locale.US, "%s command must be of type %s instead of %s",
                    name, clazz.getSimpleName(), command.getClass().getSimpleName()));
        }
    }

    @SuppressLint("NewApi")
    private void applyVolume(TrackHolder trackHolder) {
        float max = AudioTrack.getMaxVolume();
        float min = AudioTrack.getMinVolume();
        // Maps volume linearly into the track range: with min 0 and max 1, a volume of 0.5 gives
        // 0.5. With no track it is applied later by createTrack.
        float value = min + (volume * (max - min));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTrackVolume(trackHolder, value);
        } else if (trackHolder.track != null) {
            trackHolder.track.setStereoVolume(value, value);
        }
    }

    @SuppressLint("NewApi")
    private void setTrackVolume(TrackHolder trackHolder, float value) {
        if (trackHolder.track != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            trackHolder.track.setVolume(value);
        }
    }

    private void handleRunnableCommand(TrackHolder trackHolder, RunnableCommand command) {
        // With no track there is no unplayed audio left to wait for, so the callback runs at once.
        if (trackHolder.track == null) {
            if (command.runnable != null) command.runnable.run();
        } else {
            // ensure that callback of this command wouldn't occur before the previous one
            Runnable callback = command.runnable;
            if (callback != null) {
                // A second of only silence means all earlier audio has played, so waiting on a
                // marker is pointless.
                boolean trackIsIdle = trackHolder.idleFrames >= trackHolder.highWater;
                if (trackIsIdle) {
                    callback.run();
                } else {
                    // Positions the callback at the current write position, after every frame
                    // written so far.
                    PendingCallback pcb = new PendingCallback(callback, trackHolder.frameCount);
                    trackHolder.callbacks.add(pcb);
                    // Only the earliest pending callback needs a marker armed; onMarkerReached
                    // rearms for the next one.
                    if (trackHolder.callbacks.size() == 1) {
                        trackHolder.track.setNotificationMarkerPosition(pcb.position);
                    }
                }
            }
        }
        commandQueue.remove();
    }

    private void pumpAudio(TrackHolder trackHolder) {
        AudioTrack track = trackHolder.track;
        if (track != null) {
            int playbackPos = track.getPlaybackHeadPosition();
            // Pads with silence only when fewer than minFrames frames remain ahead of the playback
            // head, which keeps the track from running dry between writes.
            if (trackHolder.frameCount < playbackPos + trackHolder.minFrames) {
                // write up to 50 blocks of silence
                for (int i = 0; i < 50; i++) {
                    int written = trackHolder.track.write(trackHolder.buffer, 0, trackHolder.buffer.length);

                    if (written > 0) {
                        int frames = written / frameSize;
                        trackHolder.frameCount += frames;
                        // Silence counts toward idleFrames, which waitForPlayback and
                        // handleRunnableCommand use to treat the track as idle.
                        trackHolder.idleFrames += frames;
                    } else {
                        // nothing more could be written
                        break;
                    }
                }
            }
        }
    }

    private void waitForPlayback(TrackHolder trackHolder) throws InterruptedException {
        long t;
        if (trackHolder.track == null) {
            t = 1000;
            lock.wait(t);
        } else {
            int playbackPos = trackHolder.track.getPlaybackHeadPosition();
            // Milliseconds of written but unplayed audio: 16000 frames written with the head at
            // 8000 at 8000 Hz gives 1000 ms; negative or zero values skip the wait.
            t = (1000L * (trackHolder.frameCount - playbackPos)) / sampleRate;
            if (trackHolder.idleFrames >= trackHolder.highWater) {
                // the track has only played silence for a while, so release it
                trackHolder.releaseTrack();
            }
            // Waits half the remaining audio so the loop wakes before the track drains; after the
            // idle release above, idleFrames still exceeds highWater, so it waits 1000 ms.
            t = trackHolder.idleFrames >= trackHolder.highWater ? 1000 : t / 2;
            if (t > MIN_QUEUE_DURATION) lock.wait(t);
            else if (t > 0) Thread.yield();
        }
    }

    private void writeBuffer(TrackHolder trackHolder, PcmBuffer buffer) {
        // Zero means the last attempt succeeded or none was made, so creation is allowed
        // immediately.
        long timeSinceLastRecreationAttemptMillis = trackHolder.lastFailureMillis == 0 ? Long.MAX_VALUE : System.currentTimeMillis() - trackHolder.lastFailureMillis;
        // Backs off five seconds after a failed creation rather than calling the factory on every
        // pass.
        boolean shouldRecreateAudioTrack = trackHolder.track == null && (timeSinceLastRecreationAttemptMillis > 5000);
        if (shouldRecreateAudioTrack) {
            trackHolder.createTrack();
        }
        if (trackHolder.track == null) {
            // leave the buffer queued until a track is available
            return;
        }
        int writtenBytes = trackHolder.track.write(buffer.data, 0, buffer.data.length);
        if (writtenBytes > 0) {
            trackHolder.idleFrames = 0; // reset idle
            // Accumulates partial writes; an unfinished buffer stays at the head of the queue and
            // is written again next pass.
            buffer.bytesWritten += writtenBytes;
            trackHolder.frameCount += writtenBytes / frameSize;
        }
        // Only a fully written buffer releases its duration, callback and pool slot.
        if (buffer.bytesWritten >= buffer.length) {
            queuedBytes.addAndGet(buffer.getDurationMs(this) * -1);
            Runnable callback = buffer.runnable;
            if (callback != null) {
                // ensure that callback of this command wouldn't occur before the previous one
                PendingCallback pcb = new PendingCallback(callback, trackHolder.frameCount);
                trackHolder.callbacks.add(pcb);
                if (trackHolder.callbacks.size() == 1) {
                    trackHolder.track.setNotificationMarkerPosition(pcb.position);
                }
            }
            buffer.clear();
            // Removal happens only here, so the head of the queue is still this buffer.
            commandQueue.remove();
            freeBuffers.add(buffer);
        }
    }

    public int getQueuedBytes() {
        return queuedBytes.get();
    }

    /**
     * Marker type for anything that can sit in the command queue.
     */
    private interface QueueItem { }

    private interface VoiceCommand extends QueueItem {
        Command getCommand();
    }

    /**
     * Pairs a Command code with a value for commands that need an argument.
     */
    private static class CommandBase<T> implements VoiceCommand {
        private Command command;
        private T value;

        public CommandBase(Command code, T value) {
            this.command = code;
            this.value = value;
        }

        public T getValue() {
            return this.value;
        }

        @Override
        public Command getCommand() {
            return this.command;
        }
    }

    private static class VolumeCommand extends CommandBase<Float> {
        public VolumeCommand(Command code, Float value) {
            super(code, value);
        }
    }

    /**
     * Queue item carrying only a callback; PcmBuffer extends it so audio chunks can carry the
     * callback of their write.
     */
    private static class RunnableCommand implements QueueItem {
        protected Runnable runnable = null;

        public QueueItem setRunnable(Runnable runnable) {
            this.runnable = runnable;
            return this;
        }
    }

    private static class PcmBuffer extends RunnableCommand {
        /**
         * Fixed-capacity storage reused across writes; length marks how much of it is valid.
         */
        final byte[] data;
        int length;
        int bytesWritten;

        PcmBuffer(int size) {
            this.data = new byte[size];
            clear();
        }

        public static int bytesToMillis(VoicePlayer player, int bytes) {
            // Traced with bytes 16, frameSize 2 and sampleRate 8000: 16 * 2 * 1000 / 8000 = 4.
            return bytes * player.frameSize * 1000 / player.sampleRate;
        }

        int fill(byte[] src, int fromOffset, Runnable block) {
            // Copies at most the buffer's capacity; the return value advances the caller's offset.
            this.length = Math.min(data.length, src.length - fromOffset);
            this.bytesWritten = 0;
            System.arraycopy(src, fromOffset, data, 0, length);
            this.runnable = block;
            return length;
        }

        /**
         * Drops the callback and counters but keeps the array so the buffer can return to the
         * pool.
         */
        public void clear() {
            this.runnable = null;
            this.length = 0;
            this.bytesWritten = 0;
        }

        int getDurationMs(VoicePlayer player) {
            return bytesToMillis(player, this.length);
        }
    }

    private static class PendingCallback {
        private final Runnable callback;
        /**
         * Frame count of the track at which the callback becomes due.
         */
        private final int position;

        PendingCallback(Runnable callback, int position) {
            this.callback = callback;
            this.position = position;
        }
    }

    /**
     * Argument-free commands are queued as these constants directly, so no object is allocated per
     * call.
     */
    private enum Command implements VoiceCommand {
        SWITCH_TO_MEDIA,
        SWITCH_TO_VOICE_CALL,
        RELEASE_AUDIO_TRACK,
        SET_VOLUME,
        EXIT;

        @Override
        public Command getCommand() {
            return this;
        }
    }

    private class TrackHolder {
        public final int highWater = ((sampleRate * 1000) / 1000) /* frames of silence (one second) before the track counts as idle */;
        /**
         * One block of zeros lasting frameSize * sampleRate / 1000 bytes, used for padding and
         * priming; filled with zeros in the constructor.
         */
        public final byte[] buffer = new byte[(frameSize * sampleRate) / 1000];
        public final int minFrames = (channels * sampleRate) / 1000;
        /**
         * Pending callbacks in ascending frame position, since positions are taken from the
         * growing frameCount.
         */
        public final ArrayDeque<PendingCallback> callbacks;
        public AudioTrack track;
        /**
         * Frames written to the current track, compared against its playback head; reset on create
         * and release.
         */
        public int frameCount;
        /**
         * Frames of silence written since real audio was last written; writeBuffer resets it.
         */
        public int idleFrames;
        public boolean useVoiceCall;
        public long lastFailureMillis;

        private final AudioTrack.OnPlaybackPositionUpdateListener playbackPositionUpdateListener = new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack track) {
                try {
                    int pos = track.getPlaybackHeadPosition();
                    while (!callbacks.isEmpty()) {
                        PendingCallback next = callbacks.peek();
                        // Stops at the first callback not yet reached, so callbacks run in the
                        // order they were queued.
                        if (next.position > pos) break;
                        callbacks.poll();
                        try {
                            next.callback.run();
                        } catch (Throwable ex) {
                            // Logs and carries on so one failing callback cannot stop the rest.
                            Logger.error(TAG, ex, "Error running callback: %s", callbacks.getClass().getName());
                        }
                    }
                    PendingCallback next = callbacks.peek();
                    if (next != null) track.setNotificationMarkerPosition(next.position);
                } catch (IllegalStateException ex) {
                    Logger.error(TAG, ex, "illegal state at playbackPositionUpdateListener, invoke all callbacks");
                    // The track can no longer report its position, so every pending callback is
                    // run rather than lost.
                    flushCallbacks();
                }
            }

            @Override
            public void onPeriodicNotification(AudioTrack track) {
                onMarkerReached(track);
            }
        };

        TrackHolder() {
            Arrays.fill(buffer, (byte) 0);
            callbacks = new ArrayDeque<>();
            frameCount = 0;
            idleFrames = 0;
            useVoiceCall = false;
        }

        void tick() {
            if (track != null) {
                playbackPositionUpdateListener.onPeriodicNotification(track);
            } else {
                flushCallbacks();
            }
        }

        private void flushCallbacks() {
            while (!callbacks.isEmpty()) {
                try {
                    callbacks.poll().callback.run();
                    // Queues a release for each callback run, so a track left after an error is
                    // discarded on a later pass.
                    VoicePlayer.this.offerCommand(Command.RELEASE_AUDIO_TRACK);
                } catch (Throwable ex) {
                    Logger.error(TAG, ex, "Error running callback [ISE]: %s", callbacks.getClass().getName());
                }
            }
        }

        void releaseTrack() {
            if (track != null) track.release();
            track = null;
            // idleFrames is left as it is, so waitForPlayback still treats the player as idle
            // after an idle release.
            frameCount = 0;
        }

        public void createTrack() {
            try {
                // Chooses the voice-call or music stream according to the last switch command.
                track = trackFactory.apply(useVoiceCall ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
                lastFailureMillis = 0;
            } catch (Throwable ex) {
                track = null;
                // Records the failure time that writeBuffer uses for its five-second back-off.
                lastFailureMillis = System.currentTimeMillis();
                Logger.error(TAG, ex, "Error creating AudioTrack: %s", ex.getMessage());
            }
            frameCount = 0;
            idleFrames = 0;
            if (track != null) {
                track.setPlaybackPositionUpdateListener(playbackPositionUpdateListener);
                // Primes the track with 100 blocks of silence before play so playback starts with
                // a cushion; these frames are not counted as idle.
                writeBlocks(this, track, 100);
                track.play();
                // Applies the stored volume, since a new track starts at its default volume.
                applyVolume(this);
            }
        }
    }

    /**
     * Stops early when the track accepts nothing, so the loop never spins on a full track.
     */
    private void writeBlocks(TrackHolder trackHolder, AudioTrack track, int howMany) {
        for (int i = 0; i < howMany; i++) {
            int written = track.write(trackHolder.buffer, 0, trackHolder.buffer.length);
            if (written > 0) {
                trackHolder.frameCount += (written / frameSize);
            } else {
                break;
            }
        }
    }
}

package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Process;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import pl.galnovex.cb.client.VoicePlayer;
import pl.galnovex.cb.client.VoiceQueue;
import pl.galnovex.cb.client.VoiceService;
import pl.galnovex.cb.client.VoiceThreadMessage;
import pl.galnovex.codec.exception.CodecException;
import pl.galnovex.codec.opus.OpusDecoder;
import pl.galnovex.codec.opus.OpusEncoder;
import pl.galnovex.dsp.DspException;
import pl.galnovex.dsp.speexdsp.SpeexPreprocess;

/**
 * The voice thread of a VoiceService: it plays the voice packets the service hands it (through a
 * VoiceQueue and a VoicePlayer) and records, cleans up (Speex), encodes (Opus) and sends the
 * user's voice while recording is on. Everything it is given goes through its queue: voice thread
 * messages (bare or with arguments), received packets and runnables.
 * <p>
 * Voice is 16 kHz mono 16-bit PCM in 20 ms frames. Recording reports the new message id
 * (notifyLock) with the talk time allowed (notifyPair), each full second of it (notifyLevel) and
 * its end (notifyStatus); played messages report their start (notifyProgress) and end (notifyStats).
 */
public class VoiceWorker implements VoiceQueue.QueueListener {
    private static final String TAG = "VoiceWorker";
    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_MS = 20;
    private static final int FRAME_BYTES = SAMPLE_RATE / 1000 * FRAME_MS * 2;
    /** Room for the longest Opus frame (120 ms). */
    private static final int MAX_PCM_BYTES = SAMPLE_RATE / 1000 * 120 * 2;

    private final VoiceService service;
    private final Context context;
    private final LinkedBlockingQueue<Object> messages = new LinkedBlockingQueue<>();
    private final Thread thread;
    private final VoiceQueue voiceQueue = new VoiceQueue(512);
    private final PlaybackController playback = new PlaybackController();
    private final float volume;

    private VoicePlayer player;
    private AudioCodec codec;
    private AudioRecord recorder;
    private VoiceEncoder encoder;
    private SpeexPreprocess preprocess;
    private byte[] frame;
    private int messageId;
    private int packetSeq;
    private int limitSeconds;
    private long recordStart;
    private int reportedSeconds;
    private boolean running = true;

    public VoiceWorker(VoiceService service, Context context, float volume) {
        this.service = service;
        this.context = context;
        this.volume = volume;
        this.voiceQueue.setListener(this);
        this.thread = new Thread(this::run, "CB voice");
    }

    public Thread getThread() {
        return thread;
    }

    /** Queues a message, a received packet or a runnable; false once the thread has ended. */
    public boolean post(Object message) {
        return running && messages.offer(message);
    }

    public List<Object> getPendingMessages() {
        return new ArrayList<>(messages);
    }

    /** Milliseconds of voice buffered before a received message starts playing. */
    public void setOption(int playThreshold) {
        voiceQueue.setPlayThreshold(playThreshold);
    }

    private void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        player = new VoicePlayer(VoiceWorker::createTrack, SAMPLE_RATE, 2, 1, 500, volume);
        try {
            codec = new AudioCodec(new OpusDecoder(SAMPLE_RATE, 1), true, MAX_PCM_BYTES);
            voiceQueue.setCodec(codec);
        } catch (CodecException e) {
            Logger.error(TAG, e, "decoder");
        }
        try {
            while (running) {
                // While recording, a frame is read every 20 ms; otherwise the queue is waited on
                // briefly so playback keeps going.
                final Object message = recorder != null ? messages.poll() : messages.poll(FRAME_MS / 2, TimeUnit.MILLISECONDS);
                if (message != null) {
                    handle(message);
                }
                if (recorder != null) {
                    record();
                }
                play();
            }
        } catch (InterruptedException e) {
            Logger.info(TAG, "interrupted");
        } finally {
            running = false;
            stopRecording(false);
            voiceQueue.reset();
            player.stop(false);
            if (codec != null) {
                codec.destroy();
            }
        }
    }

    private void handle(Object message) {
        if (message instanceof ByteBuf) {
            receive((ByteBuf) message);
        } else if (message instanceof Runnable) {
            ((Runnable) message).run();
        } else if (message instanceof VoiceThreadMessage) {
            handle((VoiceThreadMessage) message, 0, 0);
        } else if (message instanceof MessageWithArgs) {
            final MessageWithArgs withArgs = (MessageWithArgs) message;
            handle(withArgs.message, withArgs.arg1, withArgs.arg2);
        }
    }

    private void handle(VoiceThreadMessage message, int arg1, int arg2) {
        Logger.verbose(TAG, "%s %d %d", message, arg1, arg2);
        switch (message) {
            case PRE_START_RECORD:
                // The listener readies the microphone (a Bluetooth headset) first.
                service.requestForceLock((connected, result) -> post(VoiceThreadMessage.withArgs(VoiceThreadMessage.START_RECORD, arg1)));
                break;
            case START_RECORD:
                startRecording(arg1);
                break;
            case PRE_STOP_RECORD:
            case STOP_RECORD:
                stopRecording(true);
                break;
            case INSTANT_STOP:
                voiceQueue.discard(arg1, arg2);
                voiceQueue.reset();
                playback.setState(0);
                break;
            case SET_VOLUME:
                player.setVolume(Float.intBitsToFloat(arg1));
                break;
            case CLEAR_QUEUED_VOICE_MESSAGES:
                voiceQueue.clearPlayLater();
                break;
            case OMIT_CURRENT_VOICE_MESSAGE:
                voiceQueue.reset();
                playback.setState(0);
                break;
            case CONNECTION_LOST:
                // A transmission cut by the lost connection is reported ended, so the radio's talk
                // button starts the next one.
                if (recorder != null) {
                    stopRecording(false);
                    service.notifyStatus(0);
                }
                voiceQueue.reset();
                playback.setState(0);
                break;
            case EXIT:
                running = false;
                break;
            default:
                break;
        }
    }

    private void receive(ByteBuf buf) {
        final VoiceQueue.ProcessStatus status = voiceQueue.processPacket(buf, playback);
        if (status == VoiceQueue.ProcessStatus.REJECTED || status == VoiceQueue.ProcessStatus.FULL) {
            buf.release();
        }
        // A message that stops getting packets is ended 2 s after the last one.
        service.cancelMessage();
        if (voiceQueue.isStalled()) {
            service.scheduleInstantStop(voiceQueue.sid, voiceQueue.mid);
        }
    }

    private void play() {
        if (codec == null) {
            return;
        }
        int frames = 0;
        while (frames++ < 10 && voiceQueue.decodeAndPlay(player, playback, service.listenerRef.get())) {
            // keeps writing while the player takes frames
        }
    }

    private void startRecording(int limitSeconds) {
        if (recorder != null) {
            return;
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            service.notifyError(VoiceService.Listener.Error.NO_RECORD_PERMISSION);
            service.notifyStatus(0);
            return;
        }
        try {
            final int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, FRAME_BYTES * 10));
            recorder.startRecording();
            encoder = new VoiceEncoder(new OpusEncoder(SAMPLE_RATE, 1, OpusEncoder.ApplicationType.VOIP)
                    .setSignal(OpusEncoder.SignalType.VOICE), FRAME_BYTES);
            preprocess = new SpeexPreprocess(FRAME_BYTES / 2, SAMPLE_RATE).enableDenoise().enableAgc();
        } catch (Exception e) {
            Logger.error(TAG, e, "start record");
            service.notifyError(VoiceService.Listener.Error.START_RECORD_ERROR);
            stopRecording(false);
            service.notifyStatus(0);
            return;
        }
        frame = new byte[FRAME_BYTES];
        messageId = (messageId + 1) & 0xff;
        packetSeq = 0;
        this.limitSeconds = limitSeconds;
        recordStart = System.currentTimeMillis();
        reportedSeconds = 0;
        service.notifyLock(messageId);
        // The talk time allowed (ms), which the radio's screen counts down.
        service.notifyPair(limitSeconds * 1000, messageId);
    }

    private void record() {
        int read = 0;
        while (read < frame.length) {
            final int n = recorder.read(frame, read, frame.length - read);
            if (n <= 0) {
                Logger.error(TAG, "record read %d", n);
                stopRecording(true);
                return;
            }
            read += n;
        }
        try {
            service.sendVoiceData(messageId, packetSeq, frame, preprocess, encoder);
            packetSeq = (packetSeq + 1) & 0xffff;
        } catch (CodecException | DspException e) {
            Logger.error(TAG, e, "send voice");
        }
        final int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000L);
        if (seconds > reportedSeconds) {
            reportedSeconds = seconds;
            service.notifyLevel(seconds);
        }
        // A positive limit ends the transmission after that many seconds.
        if (limitSeconds > 0 && seconds >= limitSeconds) {
            stopRecording(true);
        }
    }

    /** Stops recording; sent says whether the stream end goes out and the end is reported. */
    private void stopRecording(boolean sent) {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (IllegalStateException e) {
            Logger.error(TAG, e, "stop record");
        }
        recorder.release();
        recorder = null;
        if (encoder != null) {
            encoder.destroy();
            encoder = null;
        }
        if (preprocess != null) {
            preprocess.release();
            preprocess = null;
        }
        if (sent) {
            service.sendStreamEnd(messageId, packetSeq);
            service.notifyStatus(0);
        }
    }

    private static AudioTrack createTrack(Integer streamType) {
        final int minSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        return new AudioTrack(streamType, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minSize, FRAME_BYTES * 10), AudioTrack.MODE_STREAM);
    }

    @Override
    public void onPlay(int sid, int mid, int cid) {
        service.notifyProgress(sid, mid, cid);
    }

    @Override
    public void onStop(int sid, int mid, int cid, int count, int lost) {
        service.notifyStats(sid, mid, cid, count, lost);
    }

    @Override
    public void onPlayLaterRequest(VoiceService.BooleanCallback callback) {
        service.requestLock(callback);
    }

    @Override
    public void onPlayLaterQueueChange(int numQueues) {
        Logger.verbose(TAG, "deferred messages %d", numQueues);
    }
}

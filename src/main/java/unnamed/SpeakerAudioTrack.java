/*
 * Builds an AudioTrack for speaker output from settings gathered builder-style, and decides
 * through its Companion whether speaker output is on. The setters store sample rate, encoding,
 * usage, content type, buffer size and session id, and return the same instance. build then
 * derives a buffer size if none was set and calls buildTrack, which combines buildAudioFormat and
 * buildAudioAttributes. The speaker directory File is created lazily once and shared by every
 * instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import androidx.preference.PreferenceManager;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SpeakerAudioTrack implements AudioConfigMapper {
    public static final Companion Companion = new Companion(null);
    public static final Logger logger = null;

    /**
     * The File is built on the first getValue only, and only as a path under the base directory;
     * nothing is created on disk here.
     */
    public static final Lazy<File> speakerDirectory = LazyKt.lazy(() -> createSpeakerDirectory());
    public int bufferSizeInBytes;
    public int sessionId;
    public int encoding;
    public int sampleRate;
    public int usage;
    public int contentType;

    public SpeakerAudioTrack(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * The defaults are a 16000 Hz sample rate, encoding 2, usage 1 and content type 1. Buffer size
     * and session id start at 0, so build computes a buffer size unless one is set.
     */
    public SpeakerAudioTrack() {
        this.sampleRate = 16000;
        this.encoding = 2;
        this.usage = 1;
        this.contentType = 1;
    }

    public static final boolean isEnabled(Context context) {
        return Companion.isEnabled(context);
    }

    public static final Lazy getSpeakerDirectoryHolder() {
        return speakerDirectory;
    }

    public static final File createSpeakerDirectory() {
        return new File(AppSettings2.getBaseDir(), "SPEAKER");
    }

    public static final SpeakerAudioTrack create() {
        return Companion.create();
    }

    @Override
    public int bytesPerSample(int i) {
        return AudioConfigMapper.super.bytesPerSample(i);
    }

    @Override
    public int channelCountFromConfig(int i) {
        return AudioConfigMapper.super.channelCountFromConfig(i);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Reading the value forces the lazy holder, so the first call builds the File.
         */
        public final File getSpeakerDirectory() {
            return (File) SpeakerAudioTrack.getSpeakerDirectoryHolder().getValue();
        }

        public final SpeakerAudioTrack create() {
            return new SpeakerAudioTrack(null);
        }

        public final boolean isEnabled(Context context) {
            // A null context is rejected before the preference lookup.
            Intrinsics.checkNotNullParameter(context, "context");
            // Either the preference or an existing SPEAKER file turns the speaker on.
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("amOptionAlwaysUseSpeaker", false) || getSpeakerDirectory().exists();
        }
    }

    @SuppressLint("WrongConstant")
    @TargetApi(21)
    public final AudioAttributes buildAudioAttributes() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(this.contentType).setUsage(this.usage).build();
        Intrinsics.checkNotNullExpressionValue(audioAttributes, "build(...)");
        return audioAttributes;
    }

    @TargetApi(21)
    public final AudioFormat buildAudioFormat() {
        // Channel mask 4 here must stay in step with the channel config 4 that build passes to
        // calculateBufferSize and getMinBufferSize.
        AudioFormat build = new AudioFormat.Builder().setEncoding(this.encoding).setSampleRate(this.sampleRate).setChannelMask(4).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /**
     * Example at 16000 Hz: one 20 ms frame is 16000 * 20 / 1000 = 320 samples, so the candidate is
     * channels × bytes per sample × 320 × 8, and the larger of that and
     * AudioTrack.getMinBufferSize wins.
     */
    public int calculateBufferSize(int sampleRate2, int encoding2, int channelConfig) {
        // Eight 20 ms frames, but never below the platform minimum.
        return Math.max(channelCountFromConfig(channelConfig) * bytesPerSample(encoding2) * (sampleRate2 * 20 / 1000) * 8, AudioTrack.getMinBufferSize(sampleRate2, channelConfig, encoding2));
    }

    @TargetApi(23)
    public final AudioTrack buildTrack() {
        // Uses bufferSizeInBytes as it stands, so calling this directly skips the buffer-size
        // fallback that build applies.
        AudioTrack build = new AudioTrack.Builder().setAudioFormat(buildAudioFormat()).setAudioAttributes(buildAudioAttributes()).setBufferSizeInBytes(this.bufferSizeInBytes).setTransferMode(1).setSessionId(this.sessionId).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    public final SpeakerAudioTrack setContentType(int audioContentType) {
        this.contentType = audioContentType;
        return this;
    }

    public final SpeakerAudioTrack setUsage(int audioUsage) {
        this.usage = audioUsage;
        return this;
    }

    public final SpeakerAudioTrack setSampleRate(int sampleRate2) {
        this.sampleRate = sampleRate2;
        return this;
    }

    public final SpeakerAudioTrack setEncoding(int encoding2) {
        this.encoding = encoding2;
        return this;
    }

    public final SpeakerAudioTrack setBufferSizeInBytes(int bufferSizeInBytes2) {
        this.bufferSizeInBytes = bufferSizeInBytes2;
        return this;
    }

    public final SpeakerAudioTrack setSessionId(int sessionIdParam) {
        this.sessionId = sessionIdParam;
        return this;
    }

    public final AudioTrack build() {
        // Zero or negative means unset, and the size is then derived from the current sample rate
        // and encoding. Set those before calling build.
        if (this.bufferSizeInBytes <= 0) {
            this.bufferSizeInBytes = calculateBufferSize(this.sampleRate, this.encoding, 4);
        }
        Logger logger4 = logger;
        if (logger4 != null) {
            logger4.debug("output buffer: %d, min %d", this.bufferSizeInBytes, AudioTrack.getMinBufferSize(this.sampleRate, 4, this.encoding));
        }
        return buildTrack();
    }
}

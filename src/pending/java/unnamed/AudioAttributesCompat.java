/*
 * Immutable holder of audio attribute values that builds a platform AudioAttributes on request. A
 * nested Builder supplies defaults and sets three of the fields. getAudioAttributes applies only
 * the setters the running SDK level offers, through the API 29 and API 32 helpers, and caches the
 * result. getLegacyStreamType derives an AudioManager stream from the flags and usage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;

public final class AudioAttributesCompat {
	/**
	 * Built from Builder defaults: unknown content type, no flags, media usage, capture by all,
	 * auto spatialization, not spatialized, haptics muted.
	 */
	public static final AudioAttributesCompat DEFAULT = new Builder().build();
	public static final String KEY_CONTENT_TYPE = Util2.keyOf(0);
	public static final String KEY_FLAGS = Util2.keyOf(1);
	public static final String KEY_USAGE = Util2.keyOf(2);
	public static final String KEY_ALLOWED_CAPTURE_POLICY = Util2
			.keyOf(3);
	public static final String KEY_SPATIALIZATION_BEHAVIOR = Util2
			.keyOf(4);
	public static final String KEY_IS_CONTENT_SPATIALIZED = Util2
			.keyOf(5);
	public static final String KEY_HAPTIC_CHANNELS_MUTED = Util2
			.keyOf(6);
	public final int contentType;
	public final int flags;
	public final int usage;
	public final int allowedCapturePolicy;
	public final int spatializationBehavior;
	public final boolean isContentSpatialized;
	public final boolean hapticChannelsMuted;
	/**
	 * Null until the first getAudioAttributes call, which fills it; it is not part of equals or
	 * hashCode.
	 */
	public AudioAttributes cachedAttributes;

	public AudioAttributesCompat(final int contentType, final int flags, final int usage,
			final int allowedCapturePolicy, final int spatializationBehavior,
			final boolean isContentSpatialized, final boolean hapticChannelsMuted) {
		this.contentType = contentType;
		this.flags = flags;
		this.usage = usage;
		this.allowedCapturePolicy = allowedCapturePolicy;
		this.spatializationBehavior = spatializationBehavior;
		this.isContentSpatialized = isContentSpatialized;
		this.hapticChannelsMuted = hapticChannelsMuted;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// An exact class match is required, so a subclass instance is never equal.
		if (o == null || AudioAttributesCompat.class != o.getClass()) {
			return false;
		}

		final AudioAttributesCompat that = (AudioAttributesCompat) o;

		return this.contentType == that.contentType
				&& this.flags == that.flags
				&& this.usage == that.usage
				&& this.allowedCapturePolicy == that.allowedCapturePolicy
				&& this.spatializationBehavior == that.spatializationBehavior
				&& this.isContentSpatialized == that.isContentSpatialized
				&& this.hapticChannelsMuted == that.hapticChannelsMuted;
	}

	@Override
	public int hashCode() {
		// Folds all seven fields in the same order as equals, so equal objects hash alike;
		// booleans count as 1 or 0.
		int result = 31 * 17 + this.contentType;
		result = 31 * result + this.flags;
		result = 31 * result + this.usage;
		result = 31 * result + this.allowedCapturePolicy;
		result = 31 * result + this.spatializationBehavior;
		result = 31 * result + (this.isContentSpatialized ? 1 : 0);
		result = 31 * result + (this.hapticChannelsMuted ? 1 : 0);
		return result;
	}

	// Maps the flags and usage to a legacy AudioManager stream type
	public int getLegacyStreamType() {
		// The flag check comes before usage, so with the lowest flag bit set any usage gives
		// STREAM_SYSTEM.
		if ((this.flags & 1) == 1) {
			return AudioManager.STREAM_SYSTEM;
		}

		// Example: usage 7 falls through with 5, 8, 9 and 10 to STREAM_NOTIFICATION; a usage not
		// listed here reaches STREAM_MUSIC.
		switch (this.usage) {
			case 13:
				return AudioManager.STREAM_SYSTEM;
			case 2:
				return AudioManager.STREAM_VOICE_CALL;
			case 3:
				return AudioManager.STREAM_DTMF;
			case 4:
				return AudioManager.STREAM_ALARM;
			case 11:
				return AudioManager.STREAM_ACCESSIBILITY;
			case 6:
				return AudioManager.STREAM_RING;
			case 5:
			case 7:
			case 8:
			case 9:
			case 10:
				return AudioManager.STREAM_NOTIFICATION;
		}

		return AudioManager.STREAM_MUSIC;
	}

	/**
	 * Only called behind an SDK 32 check, because these builder setters do not exist on older
	 * releases.
	 */
	public static final class Api32Helper {
		@SuppressLint("WrongConstant")
		public static void applySpatializationBehavior(final AudioAttributes.Builder builder, final int spatializationBehavior) {
			builder.setSpatializationBehavior(spatializationBehavior);
		}

		public static void applyIsContentSpatialized(final AudioAttributes.Builder builder, final boolean isContentSpatialized) {
			builder.setIsContentSpatialized(isContentSpatialized);
		}
	}

	/**
	 * Only called behind an SDK 29 check.
	 */
	public static final class Api29Helper {
		@SuppressLint("WrongConstant")
		public static void applyAllowedCapturePolicy(final AudioAttributes.Builder builder, final int allowedCapturePolicy) {
			builder.setAllowedCapturePolicy(allowedCapturePolicy);
		}

		public static void applyHapticChannelsMuted(final AudioAttributes.Builder builder, final boolean hapticChannelsMuted) {
			setHapticChannelsMuted(builder, hapticChannelsMuted);
		}

		public static void setHapticChannelsMuted(final AudioAttributes.Builder builder, final boolean hapticChannelsMuted) {
			builder.setHapticChannelsMuted(hapticChannelsMuted);
		}
	}

	public AudioAttributes getAudioAttributes() {
		// Built once; later calls return the same instance.
		if (this.cachedAttributes == null) {
			final AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage);

			// Below SDK 29, capture policy and haptics fields are kept in the object but not
			// applied to the platform attributes.
			if (Build.VERSION.SDK_INT >= 29) {
				Api29Helper.applyAllowedCapturePolicy(builder, this.allowedCapturePolicy);
				Api29Helper.applyHapticChannelsMuted(builder, this.hapticChannelsMuted);
			}

			if (Build.VERSION.SDK_INT >= 32) {
				Api32Helper.applySpatializationBehavior(builder, this.spatializationBehavior);
				Api32Helper.applyIsContentSpatialized(builder, this.isContentSpatialized);
			}

			this.cachedAttributes = builder.build();
		}

		return this.cachedAttributes;
	}

	public static final class Builder {
		public int contentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;
		/**
		 * Only content type, flags and usage have setters; the other four fields always keep these
		 * defaults when built.
		 */
		public int flags = 0x0;
		public int usage = AudioAttributes.USAGE_MEDIA;
		public int allowedCapturePolicy = AudioAttributes.ALLOW_CAPTURE_BY_ALL;
		public int spatializationBehavior = AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO;
		public boolean isContentSpatialized = false;
		public boolean hapticChannelsMuted = true;

		public AudioAttributesCompat.Builder setContentType2(final int contentType) {
			this.contentType = contentType;
			return this;
		}

		public AudioAttributesCompat.Builder setFlags2(final int flags) {
			this.flags = flags;
			return this;
		}

		public AudioAttributesCompat.Builder setUsage2(final int usage) {
			this.usage = usage;
			return this;
		}

		public AudioAttributesCompat build() {
			return new AudioAttributesCompat(this.contentType, this.flags, this.usage, this.allowedCapturePolicy, this.spatializationBehavior, this.isContentSpatialized, this.hapticChannelsMuted);
		}
	}
}

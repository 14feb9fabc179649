package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.view.Choreographer;
import android.view.Display;
import android.view.Surface;

/**
 * Tracks frame timing to smooth release times, snaps them to sampled vsync events, and on API 30
 * and later tells the surface the content frame rate.
 */
public final class FrameReleaseHelper {

	public final FrameRateEstimator frameTimeEstimator;
	public DisplayRefreshSampler vsyncSampler;
	public final Context context;

	public boolean started;
	public long frameIndex;
	public long previousFrameIndex;
	public long lastFrameIndex;
	public long previousAdjustedReleaseTime;
	public long previousRawTimeNanos;
	public long lastAdjustedReleaseTime;
	public long lastRawTimeNanos;
	public long previousReleaseAdjustment;
	public long releaseAdjustmentNanos;

	public float playbackSpeed;
	public Surface surface;
	public float desiredFrameRate;
	public boolean samplerDisabled;
	public float appliedFrameRate;
	public float lastSetFrameRate;
	public int frameRateStrategy;

	/**
	 * Constructor.
	 *
	 * @param context A context from which information about the current display can be retrieved.
	 */
	public FrameReleaseHelper(Context context) {
		this.context = context;
		frameTimeEstimator = new FrameRateEstimator();
		desiredFrameRate = /* frameRate= */ -1f;
		playbackSpeed = 1.0f;
		frameRateStrategy = 0;
	}

	/**
	 * Sets the surface to update when the frame rate changes.
	 *
	 * @param surface The surface to update.
	 */
	public void setSurface(Surface surface) {
		// The same surface is a no-op. Otherwise the rate is cleared on the old surface before
		// switching, so the old surface doesn't keep a fixed rate.
		if (this.surface == surface) {
			return;
		}
		clearFrameRate();

		this.surface = surface;
		// Forced, because the dedupe in applyFrameRate compares against what was set on the old
		// surface.
		applyFrameRate(/* force= */ true);
	}

	/**
	 * To be called when the next frame is released.
	 *
	 * @param framePresentationTimeUs The presentation time of the next frame, in microseconds.
	 */
	public void onNextFrame(long framePresentationTimeUs) {
		// lastFrameIndex is -1 until calculateReleaseTime has timed a frame since the last reset,
		// so the previous* fields stay unset until then.
		if (lastFrameIndex != -1) {
			// This is not the first frame.
			previousFrameIndex = lastFrameIndex;
			previousAdjustedReleaseTime = lastAdjustedReleaseTime;
			previousRawTimeNanos = lastRawTimeNanos;
			previousReleaseAdjustment = releaseAdjustmentNanos;
		}
		frameIndex++;
		// Microseconds to nanoseconds, e.g. 33_366 us becomes 33_366_000 ns.
		frameTimeEstimator.addSample(framePresentationTimeUs * 1000L);
		updateFrameRate();
	}

	public final void updateFrameRate() {
		if (Build.VERSION.SDK_INT < 30 || surface == null) {
			return;
		}
		float candidateFrameRate;
		if (frameTimeEstimator.isReady()) {
			candidateFrameRate = frameTimeEstimator.getFrameRate();
		} else {
			// We're using the desired frame rate as an initial estimate.
			candidateFrameRate = desiredFrameRate;
		}
		// Exact match, including both being -1.
		if (candidateFrameRate == appliedFrameRate) {
			// The candidate matches the previously applied frame rate.
			return;
		}
		// Changing between two known rates needs a minimum difference. With 5 s of samples, 30 to
		// 29.95 (a difference of 0.05) is ignored. A known rate only drops to -1 after 30 stalls.
		// Leaving -1 for a known rate always proceeds.
		if (candidateFrameRate != -1 && appliedFrameRate != -1) {
			float candidateFrameRateError =
					frameTimeEstimator.isReady() && frameTimeEstimator.getTotalDuration() >= 5_000_000_000L
							// The estimate covers at least 5 seconds: use a small threshold.
							? 0.1f
							// Otherwise require a change of at least one frame per second.
							: 1.0f;
			if (!(Math.abs(candidateFrameRate - appliedFrameRate)
					>= candidateFrameRateError)) {
				// Frame rate sufficiently equal, no change needed.
				return;
			}
		} else if (candidateFrameRate == -1 && frameTimeEstimator.getStallCount() < 30) {
			// The frame rate is only unset once the stall count reaches 30.
			return;
		}
		appliedFrameRate = candidateFrameRate;
		applyFrameRate(/* force= */ false);
	}

	public final void applyFrameRate(boolean force) {
		if (Build.VERSION.SDK_INT < 30
				|| surface == null
				// Integer.MIN_VALUE disables frame rate changes on the surface.
				|| frameRateStrategy == Integer.MIN_VALUE
				|| !surface.isValid()) {
			// The API is not available or otherwise not applicable.
			return;
		}
		// Scaled by speed, e.g. 30 fps at 2.0x sends 60. It is 0 when stopped or unknown, which
		// clears the preference.
		float candidateFrameRate =
				started && appliedFrameRate != -1 ? appliedFrameRate * playbackSpeed : 0;
		// force skips the dedupe; it is used when the surface or strategy changes.
		if (!force && lastSetFrameRate == candidateFrameRate) {
			// The call is redundant.
			return;
		}
		lastSetFrameRate = candidateFrameRate;
		SurfaceFrameRateHelper.setFrameRate(surface, candidateFrameRate);
	}

	/**
	 * Signals the playback start.
	 */
	public void onStart() {
		started = true;
		// Timing is reset before sampling starts, so the first frame after start isn't predicted
		// from stale state.
		resetTimingState();
		if (!samplerDisabled) {
			// A new sampler is created on each start; it may be null when sampling is not
			// possible.
			vsyncSampler = DisplayRefreshSampler.create(context);
		}
		if (vsyncSampler != null) {
			vsyncSampler.register();
		}
		applyFrameRate(/* force= */ false);
	}

	/**
	 * Signals the playback end.
	 */
	public void onStop() {
		started = false;
		if (vsyncSampler != null) {
			vsyncSampler.unregister();
		}
		clearFrameRate();
	}

	/**
	 * Sets the playback speed.
	 *
	 * @param playbackSpeed The playback speed.
	 */
	public void setPlaybackSpeed(float playbackSpeed) {
		this.playbackSpeed = playbackSpeed;
		applyFrameRate(/* force= */ false);
	}

	/**
	 * Sets the desired frame rate of the media to release to the associated surface via
	 * {@link Surface#setFrameRate}.
	 *
	 * @param desiredFrameRate The desired frame rate in frames per second.
	 */
	public void setDesiredFrameRate(float desiredFrameRate) {
		this.desiredFrameRate = desiredFrameRate;
		// Resetting the estimator makes the desired rate the estimate again until enough new
		// samples arrive.
		frameTimeEstimator.reset();
		updateFrameRate();
	}

	/**
	 * Sets the frame rate strategy; {@link Integer#MIN_VALUE} disables frame rate changes.
	 *
	 * @param frameRateStrategy The strategy to use.
	 */
	public void setFrameRateStrategy(int frameRateStrategy) {
		if (this.frameRateStrategy == frameRateStrategy) {
			return;
		}
		this.frameRateStrategy = frameRateStrategy;
		// Forced so the new strategy reaches the surface even if the rate is unchanged.
		applyFrameRate(/* force= */ true);
	}

	/**
	 * To be called when the playback is flushed.
	 */
	public void onFlush() {
		resetTimingState();
	}

	/**
	 * Returns the adjusted release time of a frame, snapped to the sampled vsync when available.
	 */
	public long calculateReleaseTime(long framePresentationTimeNs, long releaseTimeNs) {
		// With a previous frame, the release time is predicted from the previous adjusted time
		// plus the frame duration scaled by speed. The prediction is used only when it lies within
		// 20 ms of the presentation time.
		long candidateReleaseTimeUs;
		if (previousFrameIndex != -1) {
			long frameDurationUs;
			if (frameTimeEstimator.isReady()) {
				// Frames since the previous timed frame, e.g. average 33_333_333 × 2 frames / 2.0
				// speed = 33_333_333.
				long sampleCount = frameIndex - previousFrameIndex;
				frameDurationUs = (long) ((frameTimeEstimator.getAverageDuration() * sampleCount) / playbackSpeed);
			} else {
				frameDurationUs = (long) (((releaseTimeNs - previousRawTimeNanos) * 1000L) / playbackSpeed);
			}
			// Predict the release time from the previous adjusted release time.
			long candidateReleaseTimeUsFromFixedFrameRate =
					previousAdjustedReleaseTime + frameDurationUs;
			boolean useCandidateReleaseTimeFromFixedFrameRate =
					isWithinToleranceNs(
							framePresentationTimeNs, candidateReleaseTimeUsFromFixedFrameRate);
			if (useCandidateReleaseTimeFromFixedFrameRate) {
				candidateReleaseTimeUs = candidateReleaseTimeUsFromFixedFrameRate;
			} else {
				// The prediction is too far off: reset and use the unadjusted time.
				resetTimingState();
				// After the reset previousFrameIndex is -1, so the next frame also starts from its
				// unadjusted time.
				candidateReleaseTimeUs = framePresentationTimeNs;
			}
		} else {
			candidateReleaseTimeUs = framePresentationTimeNs;
		}

		// Recorded so the next onNextFrame shifts these into the previous* fields.
		lastFrameIndex = frameIndex;
		lastAdjustedReleaseTime = candidateReleaseTimeUs;
		lastRawTimeNanos = releaseTimeNs;

		if (vsyncSampler == null) {
			return candidateReleaseTimeUs;
		}
		long sampledVsyncTimeNs = vsyncSampler.lastFrameTimeNanos;
		long vsyncDurationNs = vsyncSampler.sampledVsyncInterval;
		// -9223372036854775807L means a sampler value is not known yet, so the release time is
		// returned unsnapped. When snapping applies, 60 Hz gives an interval of 16_666_666 ns and
		// a release 13_333_332 ns ahead.
		if (sampledVsyncTimeNs == -9223372036854775807L
				|| vsyncDurationNs == -9223372036854775807L) {
			return candidateReleaseTimeUs;
		}

		// Snap to the nearest suitable vsync event.
		long snappedReleaseTimeNs =
				snapToVsync(
						/* releaseTimeNs = */ candidateReleaseTimeUs,
						/* sampledVsyncTimeNs = */ sampledVsyncTimeNs,
						/* vsyncDurationNs = */ vsyncDurationNs);

		// Release 80% of a vsync interval ahead of the snapped time.
		return snappedReleaseTimeNs - vsyncDurationNs * 80 / 100;
	}

	/**
	 * Inclusive: exactly 20 ms apart still counts.
	 */
	public static boolean isWithinToleranceNs(long timeANs, long timeBNs) {
		return Math.abs(timeANs - timeBNs) <= 20_000_000L /* 20ms */;
	}

	/**
	 * Truncating division puts the grid point at or after the release time when release precedes
	 * the sample, so both orderings are handled. Example: sample 1_000, interval 100, release
	 * 1_250 gives before 1_200 and after 1_300, diffs 50 and 50. The bias is +25, and since 50+25
	 * is not less than 50, the result is 1_200.
	 */
	public final long snapToVsync(long releaseTimeNs, long sampledVsyncTimeNs, long vsyncDurationNs) {
		long adjustedReleaseTimeNs =
				sampledVsyncTimeNs + (vsyncDurationNs * ((releaseTimeNs - sampledVsyncTimeNs) / vsyncDurationNs));
		long snappedBeforeReleaseTimeNs;
		long snappedAfterReleaseTimeNs;
		if (releaseTimeNs <= adjustedReleaseTimeNs) {
			snappedBeforeReleaseTimeNs = adjustedReleaseTimeNs - vsyncDurationNs;
			snappedAfterReleaseTimeNs = adjustedReleaseTimeNs;
		} else {
			snappedBeforeReleaseTimeNs = adjustedReleaseTimeNs;
			snappedAfterReleaseTimeNs = adjustedReleaseTimeNs + vsyncDurationNs;
		}
		long snappedAfterDiffUs = snappedAfterReleaseTimeNs - releaseTimeNs;
		long snappedBeforeDiffUs = releaseTimeNs - snappedBeforeReleaseTimeNs;
		long timestampAdjustmentDiffThreshold = vsyncDurationNs / 2;
		long pausedTimestampThreshold = vsyncDurationNs / 4;
		// Near the midpoint, the previous bias is kept so consecutive frames don't flip between
		// vsyncs. Between a quarter and half an interval there is no bias. With a clear winner,
		// the previous bias carries over.
		if (Math.abs(snappedAfterDiffUs - snappedBeforeDiffUs)
				< timestampAdjustmentDiffThreshold) {
			if (Math.abs(snappedAfterDiffUs - snappedBeforeDiffUs)
					< pausedTimestampThreshold) {
				// The release time lies close to the middle of two vsyncs: keep a stable bias of a quarter interval.
				releaseAdjustmentNanos =
						previousReleaseAdjustment != 0
								? previousReleaseAdjustment
								: (snappedAfterDiffUs < snappedBeforeDiffUs
								? -pausedTimestampThreshold
								: pausedTimestampThreshold);
			} else {
				releaseAdjustmentNanos = 0;
			}
		} else {
			releaseAdjustmentNanos = previousReleaseAdjustment;
		}
		// A positive adjustment favours the earlier vsync.
		if (snappedAfterDiffUs + releaseAdjustmentNanos
				< snappedBeforeDiffUs) {
			releaseTimeNs = snappedAfterReleaseTimeNs;
		} else {
			releaseTimeNs = snappedBeforeReleaseTimeNs;
		}
		return releaseTimeNs;
	}

	/**
	 * Skipped when already 0, so repeated calls don't reach the surface.
	 */
	public final void clearFrameRate() {
		if (Build.VERSION.SDK_INT < 30
				|| surface == null
				|| frameRateStrategy == Integer.MIN_VALUE
				|| lastSetFrameRate == 0) {
			return;
		}
		if (!surface.isValid()) {
			return;
		}
		lastSetFrameRate = 0;
		SurfaceFrameRateHelper.setFrameRate(surface, /* frameRate= */ 0);
	}

	public final void resetTimingState() {
		frameIndex = 0;
		// -1 marks that no frame has been timed since the reset.
		previousFrameIndex = -1;
		lastFrameIndex = -1;
		previousReleaseAdjustment = 0;
		releaseAdjustmentNanos = 0;
	}

	/**
	 * Values are written from display callbacks and read by calculateReleaseTime, hence volatile.
	 * -9223372036854775807L means unset.
	 */
	public abstract static class DisplayRefreshSampler implements DisplayManager.DisplayListener {

		public final Choreographer choreographer;
		public final DisplayManager displayManager;

		public volatile long lastFrameTimeNanos;

		public volatile long sampledVsyncInterval;

		public DisplayRefreshSampler(Choreographer choreographer, DisplayManager displayManager) {
			this.choreographer = choreographer;
			this.displayManager = displayManager;
			lastFrameTimeNanos = -9223372036854775807L;
			sampledVsyncInterval = -9223372036854775807L;
		}


		/**
		 * Creates and returns an instance, setting state to sample display refresh.
		 *
		 * @param context A context from which information about the current display can be retrieved.
		 * @return The instance or null if sampling is not possible.
		 */
		public static DisplayRefreshSampler create(Context context) {
			return createForContext(context);
		}

		/**
		 * Returns null when the display service is missing or Choreographer.getInstance throws,
		 * e.g. on a thread without a Looper.
		 */
		public static DisplayRefreshSampler createForContext(Context context) {
			DisplayManager displayManager =
					(DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
			if (displayManager == null) {
				// The display manager isn't available. Give up.
				return null;
			}
			Choreographer choreographer;
			try {
				choreographer = Choreographer.getInstance();
			} catch (RuntimeException e) {
				Logger2.warnWithThrowable("VideoFrameReleaseHelper", "Vsync sampling disabled due to platform error", e);
				return null;
			}
			// API 33 reads the interval from frame timelines. Older versions derive it from the
			// display refresh rate.
			return Build.VERSION.SDK_INT >= 33
					? new VsyncRefreshSampler(choreographer, displayManager)
					: new FrameCallbackRefreshSampler(choreographer, displayManager);
		}

		public void unregister() {
			displayManager.unregisterDisplayListener(this);
		}

		public void register() {
			displayManager.registerDisplayListener(this, Util2.getMainHandler());
		}

		@Override
		public final void onDisplayAdded(int displayId) {
		}

		@Override
		public final void onDisplayRemoved(int displayId) {
		}
	}

	public static final class VsyncRefreshSampler extends DisplayRefreshSampler
			implements Choreographer.VsyncCallback {

		public final Handler handler;

		public VsyncRefreshSampler(
				Choreographer choreographer,
				DisplayManager displayManager) {
			super(choreographer, displayManager);
			handler = Util2.getMainHandler();
		}

		@Override
		public void unregister() {
			super.unregister();
			// Values return to unset so calculateReleaseTime stops snapping once unregistered.
			handler.removeCallbacksAndMessages(null);
			choreographer.removeVsyncCallback(this);
			lastFrameTimeNanos = -9223372036854775807L;
			sampledVsyncInterval = -9223372036854775807L;
		}

		@Override
		public void register() {
			super.register();
			choreographer.postVsyncCallback(this);
		}

		@Override
		public void onDisplayChanged(int displayId) {
			if (displayId == Display.DEFAULT_DISPLAY) {
				choreographer.postVsyncCallback(this);
			}
		}

		@Override
		public void onVsync(Choreographer.FrameData vsyncFrameData) {
			lastFrameTimeNanos = vsyncFrameData.getFrameTimeNanos();
			Choreographer.FrameTimeline[] frameTimelines = vsyncFrameData.getFrameTimelines();
			// The interval is the gap between the first two expected presentation times, e.g.
			// 1_016_666_666 - 1_000_000_000 = 16_666_666 ns. A zero gap or fewer than two
			// timelines leaves it unset.
			if (frameTimelines.length >= 2) {
				long expectedTimeline0Ns =
						frameTimelines[1].getExpectedPresentationTimeNanos()
								- frameTimelines[0].getExpectedPresentationTimeNanos();
				sampledVsyncInterval =
						expectedTimeline0Ns != 0 ? expectedTimeline0Ns : -9223372036854775807L;
			} else {
				sampledVsyncInterval = -9223372036854775807L;
			}

			// Resampled every 500 ms rather than on every vsync.
			handler.postDelayed(() -> {
				VsyncRefreshSampler.this.choreographer.postVsyncCallback(VsyncRefreshSampler.this);
			}, 500L);
		}
	}

	public static final class FrameCallbackRefreshSampler extends DisplayRefreshSampler
			implements Choreographer.FrameCallback {

		public FrameCallbackRefreshSampler(
				Choreographer choreographer,
				DisplayManager displayManager) {
			super(choreographer, displayManager);
		}

		@Override
		public void register() {
			super.register();
			choreographer.postFrameCallback(this);
			// The refresh-rate interval is re-read here and on each default display change.
			sampledVsyncInterval = getRefreshPeriod(displayManager);
		}

		@Override
		public void unregister() {
			super.unregister();
			choreographer.removeFrameCallback(this);
			lastFrameTimeNanos = -9223372036854775807L;
			sampledVsyncInterval = -9223372036854775807L;
		}

		@Override
		public void onDisplayChanged(int displayId) {
			if (displayId == Display.DEFAULT_DISPLAY) {
				choreographer.postFrameCallback(this);
				sampledVsyncInterval = getRefreshPeriod(displayManager);
			}
		}

		@Override
		public void doFrame(long vsyncTimeNanos) {
			lastFrameTimeNanos = vsyncTimeNanos;
			// Same 500 ms resampling interval as the vsync variant.
			choreographer.postFrameCallbackDelayed(this, 500L);
		}

		/**
		 * Returns the refresh period of the default display in nanoseconds, computed from
		 * {@link Display#getRefreshRate()}, or -9223372036854775807L if the display is unavailable.
		 */
		public static long getRefreshPeriod(DisplayManager displayManager) {
			Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
			if (display != null) {
				// 1E09 / 60.0 truncates to 16_666_666 ns; 120 Hz gives 8_333_333.
				return (long) (1E09 / display.getRefreshRate());
			} else {
				Logger2.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
				return -9223372036854775807L;
			}
		}
	}

	public static final class SurfaceFrameRateHelper {
		public static void setFrameRate(Surface surface, float frameRate) {
			// Rate 0 uses default compatibility, which clears the preference.
			// IllegalStateException is logged, not rethrown.
			int compatibility =
					frameRate == 0.0f
							? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
							: Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;
			try {
				surface.setFrameRate(frameRate, compatibility);
			} catch (IllegalStateException e) {
				Logger2.errorWithThrowable("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
			}
		}
	}
}

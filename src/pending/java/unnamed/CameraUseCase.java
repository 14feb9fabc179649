package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.ImageInputConfig;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.Config;
import androidx.camera.core.internal.compat.quirk.AeFpsRangeQuirk;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Base class of a camera use case.
 *
 * <p>It keeps the attached and default cameras, the use case configuration merged for the
 * attached camera, the session configs and the listeners that are told about state changes.
 */
public abstract class CameraUseCase {

    private static final String TAG = "UseCase";

    public String mUseCaseName;

    /**
     * The base configuration of this use case, without camera-specific values.
     */
    public UseCaseConfig<?> mUseCaseConfig;

    /**
     * The configuration merged for the attached camera. May be the same as mUseCaseConfig.
     */
    public UseCaseConfig<?> mCameraConfig;

    /**
     * Guards mAttachedCamera and mDefaultCamera. Reads and writes of those two fields go through
     * this lock.
     */
    public final Object mCameraLock = new Object();

    public CameraHandle mAttachedCamera;

    /**
     * The default camera, which may be the same as {@link #mAttachedCamera} or a different one.
     */
    public CameraHandle mDefaultCamera;

    /**
     * Extended config given when binding to a camera.
     */
    public UseCaseConfig<?> mExtendedConfig;

    /**
     * Fallback config given when binding to a camera; the base of the merged config.
     */
    public UseCaseConfig<?> mFallbackConfig;

    /**
     * Listeners are called for every state change, with no de-duplication beyond the set itself.
     * The attached and default camera handles are added here by bindToCamera.
     */
    public final Set<UseCaseListener> mListeners = new HashSet<>();

    /**
     * Camera whose rotation changes are forwarded to this use case.
     */
    public CameraInternal mCameraInternal = null;

    /**
     * The method reference is kept in a final field so that detachCamera removes the same object
     * that bindToCamera added. A fresh reference each time would not match on removal.
     */
    public final CameraInternal.RotationListener mRotationListener = this::onRotationChanged;

    /**
     * Guards mCameraInternal only, separately from mCameraLock.
     */
    public final Object mBindToCameraLock = new Object();

    public UseCaseState mState = UseCaseState.INACTIVE;

    /**
     * The implementation options of the use case.
     *
     * <p>This is null until they are set and after the camera is detached.
     */
    public StreamSpec mImplementationOptions;
    public Set<FeatureGroupItem> mFeatureGroup;

    public Rect mViewPortRect;
    public Matrix mSensorMatrix = new Matrix();

    public RequestConfig mSessionConfig;

    /**
     * The first of the session configs set with {@link #setSessionConfigs(List)}.
     */
    public SessionConfig mDefaultSessionConfig = SessionConfig.defaultEmptySessionConfig();

    /**
     * The second of the session configs set with {@link #setSessionConfigs(List)}.
     */
    public SessionConfig mRepeatingSessionConfig = SessionConfig.defaultEmptySessionConfig();

    /**
     * The state of the use case.
     *
     * <p>CameraUseCase starts in the INACTIVE state. It can be marked as ACTIVE using
     * {@link #setActive()} and as INACTIVE using {@link #setInactive()}.
     */
    public enum UseCaseState {
        ACTIVE,
        INACTIVE
    }

    /**
     * Listener for state changes within the use case.
     */
    public interface UseCaseListener {
        void onUseCaseActive(CameraUseCase camera);

        void onUseCaseInactive(CameraUseCase camera);

        void onUseCaseUpdated(CameraUseCase camera);

        void onUseCaseReset(CameraUseCase camera);
    }

    /**
     * Creates a new use case with the given configuration.
     *
     * @param userConfig the base configuration of the use case.
     */
    public CameraUseCase(UseCaseConfig<?> userConfig) {
        mUseCaseConfig = userConfig;
        mCameraConfig = mUseCaseConfig;
    }

    /**
     * Returns the debug name string.
     */
    public String getDebugName() {
        // The hashCode-based name is only the default value passed in. requireNonNull makes a null
        // result fail here rather than in the caller.
        String debugName = mCameraConfig.getTargetName("<UnknownUseCase-" + hashCode() + ">");
        Objects.requireNonNull(debugName);
        return debugName;
    }

    /**
     * Returns false by default; subclasses may override it.
     */
    public boolean isCompatible() {
        return false;
    }

    /**
     * Get the use case name.
     */
    public String getUseCaseName() {
        return mUseCaseName;
    }

    /**
     * Gets a collection of the supported capabilities for the CameraUseCase.
     */
    public Set<Integer> getSupportedCapabilities() {
        return Collections.emptySet();
    }

    /**
     * Checks if the given flag is included in the capabilities of this use case.
     */
    public boolean supportsFeature(int capability) {
        // Returns on the first matching capability. With the default empty set this is always
        // false.
        for (final Integer c : getSupportedCapabilities()) {
            if (CaptureFlags.containsFlags(capability, c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the feature group of this use case, or clears it with null.
     */
    public void setFeatureGroup(Set<FeatureGroupItem> featureGroup) {
        // Stores a copy, so later changes to the caller's set do not affect this use case.
        // getFeatureGroup hands out this internal copy.
        mFeatureGroup = (featureGroup != null) ? new HashSet<>(featureGroup) : null;
    }

    /**
     * Get the feature group of this use case.
     */
    public Set<FeatureGroupItem> getFeatureGroup() {
        return mFeatureGroup;
    }

    /**
     * Gets the set of {@link DynamicRangeProfile} options that this use case might need for
     * the given camera.
     *
     * @param cameraInfo camera for which these extra dynamic range options can be populated.
     * @return a set of extra dynamic range options for this use case, null by default.
     */
    public Set<DynamicRangeProfile> getExtraKeys(
            CameraCharacteristicsProvider cameraInfo) {
        return null;
    }

    /**
     * Get the camera id of the default camera, or null if there is none.
     */
    public String getCameraId() {
        if (getDefaultCamera() == null) {
            return null;
        }
        return getDefaultCamera().getCameraInfo().getCameraId();
    }

    /**
     * Get the camera id of the attached camera; fails if no camera is attached.
     */
    public String getAttachedCameraId() {
        return Checks.checkNotNull(getAttachedCamera(), "No camera attached to use case: " + this)
                .getCameraInfo().getCameraId();
    }

    /**
     * Rotation for the image as set in the camera config, or -1 if it is not set.
     */
    public int getTargetRotation() {
        // -1 is the sentinel for "no rotation set".
        return ((ImageOutputConfig) getCameraConfig()).getAppTargetRotation(-1);
    }

    /**
     * Returns the camera direction of the current camera config.
     */
    public int getCameraDirection() {
        return mCameraConfig.zxl();
    }

    /**
     * Calculate the rotation degree relative to {@code camera} based on the target rotation.
     */
    public int getRotationDegrees(CameraHandle camera) {
        return getRelativeRotation(camera, /*ignoreMirroring=*/false);
    }

    /**
     * Returns the user defined mirror mode, or -1 if it is not set.
     */
    public int getMirrorMode() {
        return ((ImageOutputConfig) mCameraConfig).getMirrorMode(-1);
    }

    /**
     * Check whether the image needs to be flipped horizontally.
     *
     * <ul>
     * <li> Mirror mode -1 or 0 returns false.
     * <li> Mirror mode 1 returns true.
     * <li> Mirror mode 2 returns whether the camera is mirrored.
     * </ul>
     *
     * @param camera The camera to consider.
     */
    public boolean shouldMirror(CameraHandle camera) {
        switch (getMirrorMode()) {
            case -1:
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return camera.isMirrored();
        }
        // Reached only for a mirror mode other than -1, 0, 1 or 2.
        throw new AssertionError("Unknown mirrorMode: " + getMirrorMode());
    }

    /**
     * Replaces the implementation options with the result of
     * {@link #applyOptionsOverride(StreamSpec, StreamSpec)}.
     */
    public void updateOptions(StreamSpec existingOptions,
            StreamSpec newOptions) {
        mImplementationOptions = applyOptionsOverride(existingOptions, newOptions);
    }

    /**
     * Picks the implementation options to use; keeps the existing ones by default.
     */
    public StreamSpec applyOptionsOverride(StreamSpec existingOptions, StreamSpec newOptions) {
        // With this default, updateOptions keeps existingOptions and ignores newOptions unless a
        // subclass overrides this.
        return existingOptions;
    }

    /**
     * Implementations can override this to create a {@link UseCaseConfig} from the given builder.
     *
     * @return the config after building.
     */
    public UseCaseConfig<?> buildConfig(
            CameraCharacteristicsProvider cameraInfo,
            UseCaseConfig.Builder<?, ?, ?> builder) {
        return builder.getUseCaseConfig();
    }


    public void setSensorMatrix(Matrix sensorMatrix) {
        // Copies the matrix so later edits by the caller do not change the stored one. The getter
        // returns the stored instance itself.
        mSensorMatrix = new Matrix(sensorMatrix);
    }

    /**
     * Get the sensor matrix.
     */
    public Matrix getSensorMatrix() {
        return mSensorMatrix;
    }

    /**
     * Retrieves the viewport for calculating crop rect and rotation degrees.
     */
    public Rect getViewPortRect() {
        return mViewPortRect;
    }


    /**
     * Set viewport prior to binding to a camera.
     */
    public void setViewPortRect(Rect viewPortRect) {
        mViewPortRect = viewPortRect;
    }

    /**
     * Removes the use case from a specific camera and resets the camera-specific state.
     */
    public final void detachCamera(CameraHandle camera) {
        // Runs before any state is cleared, so subclasses still see the attached camera, options
        // and merged config.
        onUnbound();

        synchronized (mCameraLock) {
            // Only the slot holding this exact camera is cleared. The resets after the locks run
            // whichever camera is passed.
            if (camera == mAttachedCamera) {
                // The camera handle was registered as a listener in bindToCamera.
                removeListener(mAttachedCamera);
                mAttachedCamera = null;
            }
            if (camera == mDefaultCamera) {
                removeListener(mDefaultCamera);
                mDefaultCamera = null;
            }
        }
        synchronized (mBindToCameraLock) {
            if (mCameraInternal != null) {
                // Only the listener is removed. mCameraInternal stays set, so a later bindToCamera
                // registers again on the same camera.
                mCameraInternal.removeListener(mRotationListener);
            }
        }
        mImplementationOptions = null;
        mViewPortRect = null;
        // Falls back to the base config. Rotation written by setTargetRotation lives there and so
        // survives detaching.
        mCameraConfig = mUseCaseConfig;
        mExtendedConfig = null;
        mFallbackConfig = null;
    }

    /**
     * Sets the camera whose rotation changes are forwarded to this use case.
     */
    public void setCameraInternal(CameraInternal cameraInternal) {
        synchronized (mBindToCameraLock) {
            mCameraInternal = cameraInternal;
        }
    }

    /**
     * Called with the new rotation when the camera reports a rotation change.
     */
    public void onRotationChanged(int rotation) {
        setTargetRotation(rotation);
    }

    /**
     * Updates the target rotation of the use case.
     *
     * @return false if the rotation was already set to the given value.
     */
    public boolean setTargetRotation(int rotation) {
        // -1 means that no rotation is set
        final int oldRotation = ((ImageOutputConfig) getCameraConfig()).getTargetRotation(-1);
        // The early return only happens when a rotation is already set. With no rotation set (-1)
        // the config is always rebuilt.
        if (oldRotation != -1 && oldRotation == rotation) {
            return false;
        }

        // The rotation goes into the base config rather than the merged one, so a later merge or
        // detach keeps it.
        UseCaseConfig.Builder<?, ?, ?> mutableConfigBuilder = createConfigBuilder(mUseCaseConfig);
        RotationConfigs.setTargetRotation(mutableConfigBuilder, rotation);
        mUseCaseConfig = mutableConfigBuilder.getUseCaseConfig();

        CameraHandle cameraHandle = getAttachedCamera();
        if (cameraHandle == null) {
            mCameraConfig = mUseCaseConfig;
        } else {
            //  update mCameraConfig so it will have new rotation value as well
            mCameraConfig = mergeConfigs(cameraHandle.getCameraInfo(), mExtendedConfig, mFallbackConfig);
        }

        return true;
    }

    /**
     * Retrieves the default {@link CameraHandle} previously set with {@link
     * #bindToCamera(CameraHandle, CameraHandle, UseCaseConfig, UseCaseConfig)}.
     */
    public CameraHandle getDefaultCamera() {
        synchronized (mCameraLock) {
            return mDefaultCamera;
        }
    }

    /**
     * Retrieves the currently attached {@link CameraHandle} previously set with {@link
     * #bindToCamera(CameraHandle, CameraHandle, UseCaseConfig, UseCaseConfig)}.
     */
    public CameraHandle getAttachedCamera() {
        CameraHandle cameraHandle;
        synchronized (mCameraLock) {
            cameraHandle = mAttachedCamera;
        }
        return cameraHandle;
    }

    /**
     * Retrieves the resolution from the implementation options.
     *
     * @return The resolution, or null if no implementation options are set.
     */
    public Size getAttachedResolution() {
        StreamSpec options = mImplementationOptions;
        return options != null ? options.getResolution() : null;
    }

    /**
     * Merges the fallback config, the use case config and the extended config into the config
     * used with the given camera.
     *
     * @param extendedConfig config whose options are added after the use case config
     * @param fallbackConfig config used as the base, may be null
     */
    public UseCaseConfig<?> mergeConfigs(
            CameraCharacteristicsProvider cameraInfo,
            UseCaseConfig<?> extendedConfig,
            UseCaseConfig<?> fallbackConfig) {
        MutableOptionsBundle baseBuilder;
        if (fallbackConfig != null) {
            // Options are written in this order: fallback as the base, then the use case config,
            // then the extended config, then the feature group. Reordering the steps changes which
            // source's value ends up in the builder.
            baseBuilder = MutableOptionsBundle.from(fallbackConfig);
            // Remove to not propagate unnecessary keys
            baseBuilder.removeOption(ConfigDefaults.DEFAULT_OPTION);
        } else {
            baseBuilder = MutableOptionsBundle.create();
        }

        // If the use case config sets ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO or ImageOutputConfig.OPTION_TARGET_RESOLUTION, drop ImageOutputConfig.OPTION_RESOLUTION_SELECTOR of the base.
        if (mUseCaseConfig.containsOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO)
                || mUseCaseConfig.containsOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION)) {
            // Only removed when the base actually has it.
            if (baseBuilder.containsOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR)) {
                baseBuilder.removeOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR);
            }
        }

        // Drop ImageOutputConfig.OPTION_MAX_RESOLUTION of the base when the use case's ImageOutputConfig.OPTION_RESOLUTION_SELECTOR has a strategy.
        if (mUseCaseConfig.containsOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR)
                && baseBuilder.containsOption(ImageOutputConfig.OPTION_MAX_RESOLUTION)
                && mUseCaseConfig.retrieveOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR).getResolutionStrategy()
                != null) {
            baseBuilder.removeOption(ImageOutputConfig.OPTION_MAX_RESOLUTION);
        }

        for (final Config.Option<?> option : mUseCaseConfig.listOptions()) {
            @SuppressWarnings("unchecked")
            Config.Option<Object> objectOpt = (Config.Option<Object>) option;
            Config.mergeOptionValue(baseBuilder, baseBuilder, mUseCaseConfig, objectOpt);
        }

        // Combine with extended config
        if (extendedConfig != null) {
            for (final Config.Option<?> option : extendedConfig.listOptions()) {
                // Options sharing DEFAULT_OPTION's id are skipped, matching its removal from the
                // fallback base.
                if (option.getId().equals(ConfigDefaults.DEFAULT_OPTION.getId())) {
                    continue;
                }

                @SuppressWarnings("unchecked")
                Config.Option<Object> objectOpt = (Config.Option<Object>) option;
                Config.mergeOptionValue(baseBuilder, baseBuilder, extendedConfig,
                        objectOpt);
            }
        }

        // ImageOutputConfig.OPTION_TARGET_RESOLUTION takes precedence over ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO.
        if (baseBuilder.containsOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION)) {
            if (baseBuilder.containsOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO)) {
                baseBuilder.removeOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
            }
        }

        if (baseBuilder.containsOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR)) {
            // A non-zero allowed mode sets UseCaseConfig.OPTION_ZSL_DISABLED to true. Mode 0 leaves it as
            // merged.
            if (baseBuilder.retrieveOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR).getAllowedResolutionMode()
                    != 0) {
                baseBuilder.insertOption(UseCaseConfig.OPTION_ZSL_DISABLED, true);
            }
        }

        // Applied last, so feature group values are written after every config source.
        applyFeaturesToConfig(baseBuilder);
        // Subclasses get a builder over the merged options through buildConfig and may change it
        // before the config is built.
        return buildConfig(cameraInfo, createConfigBuilder(baseBuilder));
    }

    public final void applyFeaturesToConfig(MutableOptionsBundle baseBuilder) {
        DebugLog.debug(TAG, "applyFeaturesToConfig: mFeatureGroup = " + mFeatureGroup + ", this = " + this);
        // With no feature group nothing is written, and the merged options stay as they are.
        if (mFeatureGroup != null) {
            // These defaults are written for any feature type missing from the group. If the group
            // holds two features of one type, the one iterated last wins, and the set has no fixed
            // order.
            DynamicRangeProfile dynamicRangeProfile = DynamicRangeFeature.DEFAULT_DYNAMIC_RANGE;
            Range<Integer> fpsRange = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
            MirrorModeSetting mirrorMode = MirrorModeFeature.DEFAULT_MIRROR_MODE;
            for (FeatureGroupItem feature : mFeatureGroup) {
                if (feature instanceof DynamicRangeFeature) {
                    dynamicRangeProfile = ((DynamicRangeFeature) feature).getDynamicRangeProfile();
                } else if (feature instanceof FrameRateFeature) {
                    FrameRateFeature frameRate = (FrameRateFeature) feature;
                    // For example, min 30 and max 60 gives [30, 60]. android.util.Range throws if
                    // min is greater than max.
                    fpsRange = new Range<>(frameRate.getMinFps(), frameRate.getMaxFps());
                } else if (feature instanceof MirrorModeFeature) {
                    mirrorMode = ((MirrorModeFeature) feature).getMirrorMode();
                }
            }

            // The dynamic range is written only for ExtendedUseCase or when UseCaseChecker enables
            // it. The fps range and mirror options below are always written once a group is set.
            if ((this instanceof ExtendedUseCase) || UseCaseChecker.isEnabled(this)) {
                baseBuilder.insertOption(ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE, dynamicRangeProfile);
            }
            baseBuilder.insertOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, fpsRange);
            // Each mirror setting writes a pair (preview, video stabilization mode): UNSPECIFIED 0/0, OFF
            // 1/1, ON 0/2, PREVIEW 2/0.
            switch (mirrorMode) {
                case UNSPECIFIED:
                    baseBuilder.insertOption(UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE, 0);
                    baseBuilder.insertOption(UseCaseConfig.OPTION_VIDEO_STABILIZATION_MODE, 0);
                    break;
                case OFF:
                    baseBuilder.insertOption(UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE, 1);
                    baseBuilder.insertOption(UseCaseConfig.OPTION_VIDEO_STABILIZATION_MODE, 1);
                    break;
                case ON:
                    baseBuilder.insertOption(UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE, 0);
                    baseBuilder.insertOption(UseCaseConfig.OPTION_VIDEO_STABILIZATION_MODE, 2);
                    break;
                case PREVIEW:
                    baseBuilder.insertOption(UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE, 2);
                    baseBuilder.insertOption(UseCaseConfig.OPTION_VIDEO_STABILIZATION_MODE, 0);
                    break;
            }
        }
    }

    /**
     * Sets the {@link RequestConfig} of the use case, or clears it with null.
     *
     * <p>A non-null config must be supported by {@link #supportsFeature(int)}.
     */
    public void setSessionConfig(RequestConfig sessionConfig) {
        // null is always accepted. With the default empty capabilities, every non-null config
        // fails this check.
        Checks.checkArgument(
                sessionConfig == null || supportsFeature(sessionConfig.getMaxRetries()));
        mSessionConfig = sessionConfig;
    }

    /**
     * Returns the {@link RequestConfig} which is set to the use case.
     */
    public RequestConfig getSessionConfig() {
        return mSessionConfig;
    }

    /**
     * Sets the session configs: the first one is the default config, the second one, if
     * present, the repeating config.
     *
     * @param configs The session configs.
     */
    public void setSessionConfigs(List<SessionConfig> configs) {
        // An empty list leaves both configs unchanged. A single-element list replaces only the
        // default config and keeps the previous repeating one.
        if (!configs.isEmpty()) {
            mDefaultSessionConfig = configs.get(0);

            if (configs.size() > 1) {
                mRepeatingSessionConfig = configs.get(1);
            }

            for (SessionConfig sessionConfig : configs) {
                for (final DeferrableSurface surface : sessionConfig.getSurfaces()) {
                    // If surface's class is not set, then set it to the current use case's class
                    if (surface.getContainerClass() == null) {
                        // getClass() is the concrete subclass, not CameraUseCase. Surfaces that
                        // already have a class are left alone.
                        surface.setContainerClass(getClass());
                    }
                }
            }
        }
    }

    /**
     * Retrieves the default {@link SessionConfig} of the use case.
     */
    public SessionConfig getDefaultSessionConfig() {
        return mDefaultSessionConfig;
    }

    /**
     * Retrieves the repeating {@link SessionConfig} of the use case.
     */
    public SessionConfig getRepeatingSessionConfig() {
        return mRepeatingSessionConfig;
    }


    /**
     * Called at the end of {@link #bindToCamera(CameraHandle, CameraHandle, UseCaseConfig, UseCaseConfig)}.
     */
    public void onBound() {
    }

    /**
     * Called at the start of {@link #detachCamera(CameraHandle)}.
     */
    public void onUnbound() {
    }

    public int getRelativeRotation(CameraHandle cameraHandle, boolean ignoreMirroring) {
        // Uses the rotation from getSensorRotation, which defaults to 0.
        int rotation = cameraHandle.getCameraInfo().getRelativeRotation(getSensorRotation());
        // Negation applies only to a camera that is not front-facing and only when ignoreMirroring
        // is true. getRotationDegrees passes false, so it never negates.
        if (!cameraHandle.isFrontFacing() && ignoreMirroring) {
            rotation = GeometryUtils.normalizeDegrees(-rotation);
        }
        return rotation;
    }

    public void onCleared() {
    }

    /**
     * Notifies the listeners that the use case has been updated.
     */
    public final void notifyUpdated() {
        for (UseCaseListener l : mListeners) {
            l.onUseCaseUpdated(this);
        }
    }

    /**
     * Marks the use case as online.
     */
    public void markOnline() {
        // Only toggles mPendingReset. No listener is notified.
        mPendingReset = true;
    }

    public boolean mPendingReset = false;

    public void markOffline() {
        mPendingReset = false;
    }

    /**
     * Marks the use case as inactive and notifies the listeners.
     */
    public final void setInactive() {
        mState = UseCaseState.INACTIVE;
        // Listeners are notified on every call, even when the state was already INACTIVE.
        notifyStateChanged();
    }

    /**
     * Marks the use case as active and notifies the listeners.
     */
    public final void setActive() {
        mState = UseCaseState.ACTIVE;
        // Listeners are notified on every call, even when the state was already ACTIVE.
        notifyStateChanged();
    }

    public final void addListener(UseCaseListener listener) {
        mListeners.add(listener);
    }

    public final void removeListener(UseCaseListener listener) {
        mListeners.remove(listener);
    }

    public final void notifyStateChanged() {
        switch (mState) {
            case ACTIVE:
                for (UseCaseListener l : mListeners) {
                    l.onUseCaseActive(this);
                }
                break;
            case INACTIVE:
                for (UseCaseListener l : mListeners) {
                    l.onUseCaseInactive(this);
                }
                break;
        }
    }

    @SuppressLint("WrongConstant")
    public final void bindToCamera(CameraHandle extendedCamera,
            CameraHandle cameraForDualVideo,
            UseCaseConfig<?> extendedConfig, UseCaseConfig<?> fallbackConfig) {

        synchronized (mCameraLock) {
            // extendedCamera must be non-null: its camera info is read below. It is added as a
            // listener unconditionally, and the default camera only when present.
            mAttachedCamera = extendedCamera;
            mDefaultCamera = cameraForDualVideo;

            addListener(mAttachedCamera);
            if (mDefaultCamera != null) {
                addListener(mDefaultCamera);
            }
        }

        mExtendedConfig = extendedConfig;
        mFallbackConfig = fallbackConfig;
        // Merged after the cameras and configs are stored, so setTargetRotation can later re-merge
        // from the same extended and fallback configs.
        mCameraConfig = mergeConfigs(
                extendedCamera.getCameraInfo(),
                mExtendedConfig,
                mFallbackConfig);

        synchronized (mBindToCameraLock) {
            if (mCameraInternal != null) {
                // With a direct executor, onRotationChanged runs on the thread that reports the
                // change.
                mCameraInternal.addListener(CameraExecutors.directExecutor(),
                        mRotationListener);
            }
        }

        // Do any custom operations for the use case on bind
        onBound();
    }

    /**
     * Replaces the implementation options with ones that also contain the given config.
     */
    public void updateOptionsWith(Config config) {
        mImplementationOptions = mergeOptionsWith(config);
    }

    public StreamSpec mergeOptionsWith(Config config) {
        StreamSpec cameraOptions = mImplementationOptions;
        // Options are null before they are first set and again after detachCamera, so updating
        // them then throws.
        if (cameraOptions == null) {
            throw new UnsupportedOperationException(
                    "Attempt to update the implementation options for a use case without"
                            + " attached stream specifications.");
        }
        return cameraOptions.toBuilder().setImplementationOptions(config).build();
    }

    /**
     * Return the implementation options.
     */
    public StreamSpec getImplementationOptions() {
        return mImplementationOptions;
    }

    /**
     * Return the config merged for the attached camera, or the base config if no camera is
     * attached.
     */
    public UseCaseConfig<?> getCameraConfig() {
        return mCameraConfig;
    }

    /**
     * Return the base {@link UseCaseConfig} of this {@link CameraUseCase}.
     */
    public UseCaseConfig<?> getBaseConfig() {
        return mUseCaseConfig;
    }

    /**
     * Returns a config for this use case built with the given factory.
     */
    public abstract UseCaseConfig<?> createUseCaseConfig(
            boolean isStrictFrameRateRequired, UseCaseConfigFactory configFactory);

    /**
     * Creates a config builder of this use case that starts from the given config.
     */
    public abstract UseCaseConfig.Builder<?, ?, ?> createConfigBuilder(Config config);

    public ViewportWrapper getResolutionInfo() {
        CameraHandle cameraHandle = getAttachedCamera();
        Size attachedResolution = getAttachedResolution();
        // Returns null until a camera is attached and a resolution is known.
        if (cameraHandle == null || attachedResolution == null) {
            return null;
        }

        Rect mViewPortRect = getViewPortRect();
        //  If no viewport set then fire use case's own rect
        if (mViewPortRect == null) {
            // With no viewport the full frame is used, for example a 1920x1080 resolution gives
            // Rect(0, 0, 1920, 1080). This local shadows the field, and the field is not changed.
            mViewPortRect = new Rect(
                    0, 0, attachedResolution.getWidth(), attachedResolution.getHeight());
        }

        return new ViewportWrapper(
                attachedResolution, mViewPortRect, getRotationDegrees(cameraHandle));
    }

    public androidx.camera.core.impl.CameraControlInternal getCameraControl() {
        synchronized (mCameraLock) {
            return (mAttachedCamera != null)
                    ? mAttachedCamera.getCameraControl() : CameraControlInternal.DEFAULT_EMPTY_INSTANCE;
        }
    }

    @SuppressLint("WrongConstant")
    public int getSensorRotation() {
        return ((ImageOutputConfig) mCameraConfig).getTargetRotation(0);
    }

    public void applyAeFpsRange(SessionConfig.Builder repeatingBuilder,
            StreamSpec options) {
        final Range<Integer> aeTargetFpsRangeFromOptions = options.getExpectedFrameRateRange();

        // A value equal to StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED counts as not set by the caller.
        if (!StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED.equals(aeTargetFpsRangeFromOptions)) {
            // The caller explicitly set this option, so apply it.
            repeatingBuilder.setExpectedFrameRateRange(aeTargetFpsRangeFromOptions);
        } else {
            synchronized (mCameraLock) {
                // Otherwise apply the range of the attached camera's AeFpsRangeQuirk, if any.
                final List<AeFpsRangeQuirk> aeFpsRangeQuirks =
                        Checks.checkNotNull(mAttachedCamera).getCameraInfo().getQuirks()
                                .getQuirk(AeFpsRangeQuirk.class);
                Checks.checkState(aeFpsRangeQuirks.size() <= 1,
                        "There should not have more than one AeFpsRangeQuirk.");
                // With no quirk, the builder's fps range is left untouched.
                if (!aeFpsRangeQuirks.isEmpty()) {
                    repeatingBuilder.setExpectedFrameRateRange(
                            aeFpsRangeQuirks.get(0).getTargetAeFpsRange());
                }
            }
        }
    }
}

/*
 * Wraps a camera characteristics provider and lets the session processor of a CameraConfig
 * override what it reports. The characteristics come from getSessionProcessor(null) at
 * construction. When they are present, zoom and flash support are read from their capability list.
 * CapabilityFilter.containsAllTypes gates auto exposure, torch state and surface info, and fixed
 * values are returned when a type is not allowed. Surface info is remapped onto the
 * characteristics' zoom ratio range when it differs from the delegate's, and inverseLerp and lerp
 * convert between ratios and 0-to-1 positions.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import android.util.Range;

import androidx.lifecycle.LiveData;

public class ZoomStateImpl extends ForwardingCharacteristics {

    public final androidx.camera.core.impl.CameraConfig cameraConfig;
    public final CameraCharacteristicsWrapper characteristics;
    public boolean enabled = false;
    public boolean reversed = false;
    /**
     * Built by the first getSurfaceInfo call that needs remapping and reused after that, so later
     * calls return the same LiveData.
     */
    public LiveData<FourFloats> zoomLiveData = null;

    /**
     * The same provider that is passed to super, kept here for direct calls.
     */
    public final CameraCharacteristicsProvider delegate4;

    public ZoomStateImpl(CameraCharacteristicsProvider delegate,
                         androidx.camera.core.impl.CameraConfig cameraConfig) {
        super(delegate);
        this.delegate4 = delegate;
        this.cameraConfig = cameraConfig;
        this.characteristics = cameraConfig.getSessionProcessor(null);
        // enabled comes from the config's isPostviewSupported and reversed from its
        // isCaptureProcessProgressSupported.
        setEnabled(cameraConfig.isPostviewSupported());
        setReversed(cameraConfig.isCaptureProcessProgressSupported());
    }

    public androidx.camera.core.impl.CameraConfig getCameraConfig() {
        return cameraConfig;
    }

    @Override
    public boolean isZoomSupported() {
        // With no characteristics or no capability array, the parent class decides. Otherwise the
        // answer is true only if the array contains capability 1.
        if (characteristics != null) {
            int[] caps = characteristics.getAvailableCapabilities();
            if (caps != null) {
                for (int cap : caps) {
                    if (cap == 1) {
                        return true;
                    }
                }

                return false;
            }
        }
        return super.isZoomSupported();
    }

    @Override
    public boolean isAutoExposureSupported() {
        // Operation 5 must be allowed before asking the delegate
        if (!CapabilityFilter.containsAllTypes(characteristics, 5)) {
            return false;
        }
        return delegate4.isAutoExposureSupported();
    }

    @Override
    public boolean isFlashSupported() {
        // Same pattern as isZoomSupported, but it looks for capability 2.
        if (characteristics != null) {
            int[] caps = characteristics.getAvailableCapabilities();
            if (caps != null) {
                for (int cap : caps) {
                    if (cap == 2) {
                        return true;
                    }
                }

                return false;
            }
        }
        return super.isFlashSupported();
    }

    @Override
    public CameraCharacteristicsProvider getImplementation() {
        return delegate4;
    }

    public CameraCharacteristicsWrapper getCharacteristics() {
        return characteristics;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        // Operation 6 not allowed: report a fixed state of 0
        if (!CapabilityFilter.containsAllTypes(characteristics, 6)) {
            return new MutableLiveData<>(0);
        }
        return delegate4.getTorchState();
    }

    @Override
    public LiveData<FourFloats> getSurfaceInfo() {
        LiveData<FourFloats> actual;
        // Operation 0 not allowed: report a fixed state
        if (!CapabilityFilter.containsAllTypes(characteristics, 0)) {
            return new MutableLiveData<>(FloatTuple.of(1f, 1f, 1f, 0f));
        }
        // Without characteristics there is no range to remap against, so the delegate's LiveData
        // is returned as it is.
        if (characteristics == null) {
            return delegate4.getSurfaceInfo();
        }
        // Only the delegate's current value is read here, so that its right and top slots can be
        // compared with the range's lower and upper bounds.
        FourFloats zoomState = delegate4.getSurfaceInfo().getValue();
        Range<Float> range = characteristics.getZoomRatioRange();
        // Remap the delegate's values when its bounds differ from the reported range
        if (range != null && (((range.getLower() != zoomState.getRight())
                || (range.getUpper() != zoomState.getTop())))) {
            if (zoomLiveData == null) {
                // Each mapped value keeps the input's left slot as the ratio, puts upper then
                // lower in the next two slots, and fills the last with inverseLerp. For example,
                // ratio 2 in range 1 to 4 gives 0.667. The range captured is the one seen on the
                // call that builds this mapping.
                zoomLiveData = LiveDataTransforms.map(
                        delegate4.getSurfaceInfo(),
                        input -> FloatTuple.of(
                                input.getLeft(),
                                range.getUpper(),
                                range.getLower(),
                                ZoomStateImpl.inverseLerp(
                                        input.getLeft(),
                                        range.getLower(),
                                        range.getUpper())
                        )
                );
            }
            actual = zoomLiveData;
        } else {
            actual = delegate4.getSurfaceInfo();
        }
        return actual;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    // Maps a ratio between minValue and maxValue to [0, 1] on a reciprocal scale
    public static float inverseLerp(float ratio, float minValue, float maxValue) {
        // Equal bounds return 0, which avoids dividing by zero, and the exact-bound checks return
        // 0 and 1 without rounding.
        if (maxValue == minValue) {
            return 0f;
        }
        if (ratio == maxValue) {
            return 1f;
        }
        if (ratio == minValue) {
            return 0f;
        }

        float minInv = 1f / minValue;
        return ((1f / ratio) - minInv) / ((1f / maxValue) - minInv);
    }

    // Inverse of inverseLerp, clamped to [minValue, maxValue]
    public static float lerp(float alpha, float minValue, float maxValue) {
        if (alpha == 1f) {
            return maxValue;
        }
        if (alpha == 0f) {
            return minValue;
        }

        // Example: alpha 0.667 between 1 and 4 gives 1 / (1 + (0.25 − 1) × 0.667) ≈ 2, which
        // undoes the inverseLerp example. The clamp keeps rounding from leaving the range.
        double minInv = 1f / minValue;
        return (float) MathUtils.clamp(1.0 / (minInv + (1f / maxValue - minInv) * alpha), minValue, maxValue);
    }
}

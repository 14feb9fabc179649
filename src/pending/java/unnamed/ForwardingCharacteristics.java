/*
 * Implements the camera characteristics provider by handing each query to another provider and
 * returning its result unchanged. A subclass can override single methods to change those answers,
 * while every other call still reaches the wrapped provider. The wrapper keeps no state besides
 * the delegate, so observable values and callback registration belong to the wrapped object.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Set;

/** Passes every call through to the wrapped provider. */
public class ForwardingCharacteristics implements CameraCharacteristicsProvider {
    /**
     * Set once at construction and never null-checked, so a null value only shows up as a failure
     * on the first forwarded call.
     */
    public final CameraCharacteristicsProvider delegate;
    public ForwardingCharacteristics(CameraCharacteristicsProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Rect getActiveArraySize() {
        return delegate.getActiveArraySize();
    }

    @Override
    public Set<Integer> getAvailableCapabilities() {
        return delegate.getAvailableCapabilities();
    }

    @Override
    public Object getExtras() {
        return delegate.getExtras();
    }

    @Override
    public ItemList2 getStreamConfigMap() {
        return delegate.getStreamConfigMap();
    }

    @Override
    public List<Size> getOutputSizes(int klass) {
        return delegate.getOutputSizes(klass);
    }

    @Override
    public LiveData<Integer> getTorchState() {
        // Hands back the delegate's own LiveData, so observers attached through this wrapper see
        // the same updates as observers of the wrapped provider.
        return delegate.getTorchState();
    }

    @Override
    public LiveData<CameraState> getCameraState() {
        return delegate.getCameraState();
    }

    @Override
    public int getSensorOrientationForFacing(int facing) {
        return delegate.getSensorOrientationForFacing(facing);
    }

    @Override
    public LiveData<FourFloats> getSurfaceInfo() {
        return delegate.getSurfaceInfo();
    }

    @Override
    public Set<Integer> getAvailableModes() {
        return delegate.getAvailableModes();
    }

    @Override
    public String getCameraId() {
        return delegate.getCameraId();
    }

    @Override
    public boolean isFlashSupported() {
        return delegate.isFlashSupported();
    }

    @Override
    public int getLensFacing() {
        return delegate.getLensFacing();
    }

    @Override
    public int getSensorOrientation() {
        return delegate.getSensorOrientation();
    }

    @Override
    public List<Size> getHighResolutionOutputSizes(int klass) {
        return delegate.getHighResolutionOutputSizes(klass);
    }

    @Override
    public boolean isAutoExposureSupported() {
        return delegate.isAutoExposureSupported();
    }

    @Override
    public void addCaptureCallback(CameraAdapterFactory factory) {
        // Registration goes straight to the delegate, because this wrapper holds no callback list
        // of its own.
        delegate.addCaptureCallback(factory);
    }

    @Override
    public Set<DynamicRangeProfile> getDynamicRangeProfiles() {
        return delegate.getDynamicRangeProfiles();
    }

    @Override
    public CameraCharacteristicsProvider getImplementation() {
        // Asks the delegate instead of returning this, so the wrapper itself is never reported as
        // the implementation.
        return delegate.getImplementation();
    }

    @Override
    public boolean isZoomSupported() {
        return delegate.isZoomSupported();
    }
}

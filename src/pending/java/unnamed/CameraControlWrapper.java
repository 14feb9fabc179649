/*
 * Wraps a CameraHandle and forwards all calls unchanged to the delegate, except four.
 * getCameraControlInternal and getCameraControl both return one CameraControlAdapter. It is built
 * at construction from the delegate's internal control and a config looked up through
 * profileSource's camera config. getProfileSource and getCharacteristicsProvider both return
 * profileSource. getConfig still reports the delegate's config, not profileSource's.
 */
package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraControlInternal;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;

public class CameraControlWrapper implements CameraHandle {
    public final CameraHandle delegate;
    public final ZoomStateImpl profileSource;
    public final CameraControlAdapter cameraControlInternal;

    public CameraControlWrapper(CameraHandle delegate, ZoomStateImpl profileSource) {
        this.delegate = delegate;
        this.profileSource = profileSource;
        CameraConfig profile = profileSource.getCameraConfig();

        // The adapter is made once. A later setCameraConfig call goes only to the delegate and
        // does not rebuild it, so both control getters keep handing out this same instance.
        cameraControlInternal = new CameraControlAdapter(delegate.getCameraControlInternal(), profile.findConfig(null));
    }

    @Override
    public void setTorchEnabled(boolean enabled) {
        delegate.setTorchEnabled(enabled);
    }

    @Override
    public boolean isTorchOn() {
        return delegate.isTorchOn();
    }

    @Override
    public CameraConfig getConfig() {
        return delegate.getConfig();
    }

    @Override
    public boolean isFocusSupported() {
        return delegate.isFocusSupported();
    }

    @Override
    public CameraControlInternal getCameraControlInternal() {
        return cameraControlInternal;
    }

    @Override
    public void addUseCase(CameraUseCase useCase) {
        delegate.addUseCase(useCase);
    }

    @Override
    public CameraControl getCameraControl() {
        // This is the same object as getCameraControlInternal, so CameraControlAdapter has to
        // satisfy both interfaces.
        return cameraControlInternal;
    }

    @Override
    public ProfileSource getProfileSource() {
        return profileSource;
    }

    @Override
    public CameraCharacteristicsProvider getCharacteristicsProvider() {
        // ZoomStateImpl fills both the ProfileSource and CameraCharacteristicsProvider roles, so
        // these two getters return one object.
        return profileSource;
    }

    @Override
    public void removeUseCase(CameraUseCase useCase) {
        delegate.removeUseCase(useCase);
    }

    @Override
    public void bindUseCase(CameraUseCase useCase) {
        delegate.bindUseCase(useCase);
    }

    @Override
    public ListenableFuture<Void> release() {
        return delegate.release();
    }

    @Override
    public void setSuspended(boolean suspended) {
        delegate.setSuspended(suspended);
    }

    @Override
    public void unbindUseCase(CameraUseCase useCase) {
        delegate.unbindUseCase(useCase);
    }

    @Override
    public void addUseCases(Collection<CameraUseCase> useCases) {
        delegate.addUseCases(useCases);
    }

    @Override
    public void setCameraConfig(CameraConfig config) {
        delegate.setCameraConfig(config);
    }

    @Override
    public void removeUseCases(Collection<CameraUseCase> useCases) {
        delegate.removeUseCases(useCases);
    }

    @Override
    public boolean isSuspended() {
        return delegate.isSuspended();
    }
}

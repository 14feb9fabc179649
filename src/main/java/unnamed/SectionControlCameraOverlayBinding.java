/*
 * Data binding for a RelativeLayout that holds a section control camera overlay: it observes the
 * view model's isPipEnabled LiveData and passes its value to the overlay's setForceHide. Changes
 * are recorded as bits in pendingFlags under the object lock. executeBindings takes and clears
 * those bits, registers the LiveData again and applies its value. The constructor maps both views,
 * tags them and calls invalidateAll so that the first binding pass runs.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.component.SectionControlCameraOverlay;
import pl.galnovex.common.map.ui.mvvm.legacy.presentation.LegacyViewsViewModel;

public class SectionControlCameraOverlayBinding extends CameraOverlayBinding {
    public static final ViewDataBinding.IncludedLayouts EMPTY_BINDING_OBJECTS = null;
    public static final SparseIntArray EMPTY_SPARSE_ARRAY = null;
    /**
     * Bit value 1 marks a change in the observed LiveData and 4 marks invalidateAll; the mask of 7
     * in executeBindings also covers value 2.
     */
    public long pendingFlags;
    public final RelativeLayout rootLayout;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a flag set by another thread after this point
        // waits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        LegacyViewsViewModel viewmodel = this.viewModel;
        boolean shouldForceHide = false;
        long dirtyFlags2 = dirtyFlags & 7;
        if (dirtyFlags2 != 0) {
            // A null view model or null LiveData clears the registration, and safeUnbox turns the
            // missing value into false, so the overlay is not force-hidden.
            LiveData<Boolean> visibilityState = viewmodel != null ? viewmodel.isPipEnabled() : null;
            updateLiveDataRegistration(0, visibilityState);
            shouldForceHide = ViewDataBinding.safeUnbox(visibilityState != null ? visibilityState.getValue() : null);
        }
        if (dirtyFlags2 != 0) {
            this.cameraOverlay.setForceHide(shouldForceHide);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the isPipEnabled LiveData, is observed.
        return updateFlag((LiveData) observable, fieldId);
    }

    private boolean updateFlag(LiveData<Boolean> observable, int fieldId) {
        // Only field id 0 marks the LiveData dirty; any other id requests no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    public SectionControlCameraOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, EMPTY_BINDING_OBJECTS, EMPTY_SPARSE_ARRAY));
    }

    public SectionControlCameraOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (SectionControlCameraOverlay) bindings[1]);
        // invalidateAll below replaces this with 4, which still falls inside the mask of 7 and so
        // triggers the first pass.
        this.pendingFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraOverlay.setTag("SectionControlCameraOverlay");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here, so every call reports false.
        return false;
    }
}

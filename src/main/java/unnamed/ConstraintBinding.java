/*
 * Data binding that shows or hides its root ConstraintLayout according to the view model's switch
 * state. Invalidation and rebinding share the mDirtyFlags bit mask: invalidateAll sets bit 4 and
 * requests a rebind. executeBindings takes and clears the mask under the object's lock and reads
 * isSwitchEnabled only when bit 1 or bit 4 is set. The second constructor maps the root view, tags
 * it and calls invalidateAll, so the first pass always runs.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintBinding extends AbstractBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags;

    public ConstraintBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MapSettingsViewModel viewModel = this.viewModel;
        int visibility = 0;
        // Only bits 1 and 4 are read here; after invalidateAll the mask is 4, and 4 & 5 = 4, so
        // the view model is queried.
        long changedFlags = dirtyFlags & 5L;
        boolean switchEnabled = false;
        if (changedFlags != 0L) {
            // With no view model, switchEnabled stays false and the layout ends up hidden.
            if (viewModel != null) {
                switchEnabled = viewModel.isSwitchEnabled();
            }

            if (changedFlags != 0L) {
                if (switchEnabled) {
                    changedFlags = 16L;
                } else {
                    changedFlags = 8L;
                }

                dirtyFlags |= changedFlags;
            }

            // 8 = View.GONE: hidden unless the switch is enabled
            if (switchEnabled) {
                visibility = 0;
            } else {
                visibility = 8;
            }
        }

        // The visibility is written only when bit 1 or 4 was dirty, so a pass without them leaves
        // the view as it was.
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView0.setVisibility(visibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public ConstraintBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // invalidateAll below replaces this with 4 before any binding pass runs.
        this.mDirtyFlags = -1L;
        ConstraintLayout layout = (ConstraintLayout)bindings[0];
        this.mboundView0 = layout;
        layout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

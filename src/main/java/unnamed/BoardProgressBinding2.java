/*
 * Concrete data binding that pushes a theme model and a force-hide flag into two progress views,
 * one for fixing and one for route calculation. The setters and the LiveData observer set bits in
 * dirtyFlags under the object lock and then request a rebind. executeBindings takes and clears
 * those bits, reads the flag from the config presenter's isPipEnabled LiveData, and updates only
 * the inputs that changed.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.component.pilot.FixingBoardProgressView;
import pl.galnovex.common.component.pilot.RouteCalculationBoardProgressView;
import pl.galnovex.common.map.ui.mvvm.legacy.presentation.LegacyViewsViewModel;

public class BoardProgressBinding2 extends BoardProgressBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsIdMap = null;
    public long dirtyFlags;

    public BoardProgressBinding2(DataBindingComponent bindingComponent, View[] root) {
        // Maps the two child views out of the root views and passes them to the three-argument
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsIdMap));
    }

    public BoardProgressBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 1, (FixingBoardProgressView) bindings[0], (RouteCalculationBoardProgressView) bindings[1]);
        this.dirtyFlags = -1;
        this.fixingProgress.setTag(null);
        this.routeProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 8 by itself already selects both update
            // branches in executeBindings.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final boolean markDirty(LiveData<Boolean> forceHide, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, sets the force-hide bit; any
        // other id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty((LiveData) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setConfigPresenter(LegacyViewsViewModel uiState) {
        this.configPresenter = uiState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 30 and 59 are the binding ids that setVariable routes to these two setters.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setThemeViewModel(ThemeViewModel viewModel) {
        this.themeViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (30 == variableId) {
            setConfigPresenter((LegacyViewsViewModel) variable);
        } else if (59 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    // Flag bits: 1 force-hide value, 2 uiState, 4 viewModel, 8 full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean forceHide = false;
        LegacyViewsViewModel uiState;
        Boolean forceHideGetValue = null;
        ThemeViewModel viewModel;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        uiState = this.configPresenter;
        viewModel = this.themeViewModel;
        // Mask 11 is bits 1, 2 and 8. For example, after setConfigPresenter alone dirtyFlags is 2;
        // 2 & 11 is nonzero and 2 & 12 is zero, so only the force-hide branch runs.
        if ((dirtyFlags & 11) != 0) {
            LiveData<Boolean> forceHide2 = null;
            if (!(uiState == null || uiState == null)) {
                forceHide2 = uiState.isPipEnabled();
            }
            // Registering on every pass, even with null, swaps the observed LiveData when the
            // presenter changes, so later values reach onFieldChange.
            updateLiveDataRegistration(0, forceHide2);
            if (forceHide2 != null) {
                forceHideGetValue = (Boolean) forceHide2.getValue();
            }
            // A null or absent value unboxes to false.
            forceHide = ViewDataBinding.safeUnbox(forceHideGetValue);
        }
        // Mask 12 is bits 4 and 8, so the theme model is passed on only after setThemeViewModel or
        // a full invalidate.
        if ((dirtyFlags & 12) != 0) {
            this.fixingProgress.setThemeViewModel(viewModel);
            this.routeProgress.setThemeViewModel(viewModel);
        }
        if ((dirtyFlags & 11) != 0) {
            this.fixingProgress.setForceHide(forceHide);
            this.routeProgress.setForceHide(forceHide);
        }
    }
}

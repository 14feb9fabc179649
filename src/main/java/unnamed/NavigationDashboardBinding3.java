/*
 * Binds a map screen layout to two view models. The listener's summary-visible LiveData switches
 * between showing the map area and the dashboard icon. The theme model's background-colour integer
 * is applied as the activity and view orientation. Setters and LiveData callbacks only set bits in
 * dirtyFlags under the object's lock and request a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.mvvm.main.view.MapArea;
import pl.galnovex.common.map.ui.mvvm.main.viewmodel.MainViewModel;
import pl.galnovex.common.map.ui.util.MapScreenManagerContainer;

public class NavigationDashboardBinding3 extends MapScreenBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four layout ids to binding slots 3 to 6; as the constructor's casts show, slots 0 to 2
     * hold the root container, the dashboard icon and the map area.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ImageView dashboardIcon;
    /**
     * Bits of pending work, guarded by synchronized(this): 1 summary LiveData changed, 2
     * background LiveData changed, 4 listener replaced, 8 model replaced, 16 full invalidation.
     */
    public long dirtyFlags;

    public NavigationDashboardBinding3(DataBindingComponent binding, View root) {
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            // These ids match the slots passed to updateLiveDataRegistration in executeBindings: 0
            // for the summary LiveData, 1 for the background one; any other id reports no change.
            return this.onChangeStateFlag((LiveData)object, fieldId);
        case 1:
            return this.onChangeStateValue((LiveData)object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: pending bits become 16, which both masks in executeBindings
            // include, so every binding is recomputed.
            this.dirtyFlags = 16;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (32 == variableId) {
            this.bindListener((MainViewModel) variable);
        } else if (59 == variableId) {
            this.bindModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void bindListener(MainViewModel viewModel) {
        this.mListener = viewModel;
        synchronized(this) {
            // Bit 4 falls in the summary mask 21, so a new listener makes the next pass re-read
            // its LiveData and move the observer to it.
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void bindModel(ThemeViewModel themeViewModel) {
        this.mModel = themeViewModel;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }

        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    private boolean onChangeStateFlag(LiveData<Boolean> listener, int fieldId) {
        // Only field id 0 counts as a value change; returning true asks for a rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
    }

    private boolean onChangeStateValue(LiveData<Integer> listener, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear in one locked step, so bits set while the views are being updated
            // stay for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MainViewModel listener = this.mListener;
        ThemeViewModel model = this.mModel;
        int dashboardVisibility = 0;
        int mapViewVisibility = 0;
        // 21 is 1|4|16: the summary binding reruns on a LiveData change, a new listener or full
        // invalidation.
        long showSummaryDirty = dirtyFlags & 21;
        if (showSummaryDirty != 0) {
            LiveData<Boolean> showSummary = null;
            if (listener != null) {
                showSummary = listener.getSummaryVisible();
            }

            // Registering slot 0 with the current LiveData, or null without a listener, moves
            // observation to it so later changes reach onChangeStateFlag.
            this.updateLiveDataRegistration(0, showSummary);

            boolean showSummaryValue;
            // safeUnbox turns a null LiveData or null value into false, so with no listener the
            // map shows and the icon is hidden.
            showSummaryValue = ViewDataBinding.safeUnbox(showSummary != null ? showSummary.getValue(): null);

            if (showSummaryDirty != 0) {
                dirtyFlags |= showSummaryValue ? 320 : 160;
            }

            // 8 and 0 are View.GONE and View.VISIBLE: when true the map area is gone and the icon
            // visible, and the reverse when false.
            mapViewVisibility = showSummaryValue ? 8 : 0;
            dashboardVisibility = showSummaryValue ? 0 : 8;
        }

        int orientation = 0;
        // 26 is 2|8|16: a background LiveData change, a new model or full invalidation.
        boolean backgroundDirty = (dirtyFlags & 26) != 0;
        if (backgroundDirty) {
            LiveData<Integer> backgroundColor = null;
            if (model != null) {
                backgroundColor = model.getBackgroundColor();
            }

            this.updateLiveDataRegistration(1, backgroundColor);

            // A missing model or null value unboxes to 0, and this integer is what both
            // orientation calls receive.
            orientation = ViewDataBinding.safeUnbox(backgroundColor != null ? backgroundColor.getValue(): null);
        }

        if (backgroundDirty) {
            ViewExtensionsKt.setActivityOrientation(mapScreenManagerContainer, orientation);
            ViewExtensionsKt.applyOrientationForView(mapScreenManagerContainer, orientation);
        }

        // Same mask as the summary block, so a background-only change leaves both visibilities
        // untouched.
        if ((dirtyFlags & 21) != 0) {
            mapArea.setVisibility(mapViewVisibility);
            dashboardIcon.setVisibility(dashboardVisibility);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view_layout, 3);
        sViewsWithIds.put(R.id.barrierDashboard, 4);
        sViewsWithIds.put(R.id.workaround44215, 5);
        sViewsWithIds.put(R.id.navigation_dashboard_flutter_container, 6);
    }

    public NavigationDashboardBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 passed to the base constructor is the number of LiveData slots this class observes
        // through onFieldChange.
        super(component, root, 2, (Barrier)bindings[4], (MapScreenManagerContainer)bindings[0], (MapArea)bindings[2], (FrameLayout)bindings[3], (FragmentContainerView)bindings[6], (View)bindings[5]);
        // -1 marks every bit dirty during construction; invalidateAll below narrows it to 16 and
        // requests the first rebind.
        this.dirtyFlags = -1L;
        this.mapScreenManagerContainer.setTag((Object)null);
        this.mapArea.setTag((Object)null);
        this.dashboardIcon = (ImageView)bindings[1];
        this.dashboardIcon.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}

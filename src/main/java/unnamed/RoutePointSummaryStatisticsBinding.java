/*
 * One dirty bit tracks whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. All three take this object's lock.
 * The typed setters store their values in the inherited fields, while setVariable takes no
 * variable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of route_point_summary_statistics: the layout binds no expressions, so the variables its
 * includer
 * hands down are only kept.
 */
public class RoutePointSummaryStatisticsBinding extends AdapterHolder {

    /**
     * With no included layouts and no id map, mapBindings collects only the tagged root, so
     * bindings[0] is the root FrameLayout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdsMap = null;
    /**
     * Starts with all bits set, so a binding counts as pending even before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public RoutePointSummaryStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsMap));
    }

    public RoutePointSummaryStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so there is nothing to listen to and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setClickHandler(ClickAction clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so only the typed setters keep a value.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is written, since there are no expressions; clearing the flag only ends the
        // pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

/*
 * Data binding for a layout whose root is a LinearLayout holding three BottomBarButtonPreference
 * views, found by the ids address, poi and gps_coords. The first constructor has mapBindings
 * collect the root and those views into a four-slot array, and the second constructor hands the
 * views to the superclass. The binding declares no variables, so setVariable and onFieldChange
 * return false and executeBindings only clears the dirty flags.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarButtonPreference;

public class LocationInfoBinding extends BaseBindingViewHolder {
    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Starts at -1 so bindings count as pending even before the constructor's invalidateAll sets
     * it.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // These are slot numbers in the array that mapBindings returns; slot 0 holds the root.
        viewIdIndexes.put(R.id.address, 1);
        viewIdIndexes.put(R.id.poi, 2);
        viewIdIndexes.put(R.id.gps_coords, 3);
    }

    public LocationInfoBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 4, bindingComponent, viewIdIndexes));
    }

    public LocationInfoBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The superclass gets the slots in the order 1, 3, 2, that is the address, gps_coords and
        // poi views.
        super(dataBindingComponent, root, 0, (BottomBarButtonPreference) bindings[1],
                (BottomBarButtonPreference) bindings[3], (BottomBarButtonPreference) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int type) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

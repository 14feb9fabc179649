/*
 * Data-binding class for a layout whose only bound view is its root ConstraintLayout, with no
 * variables or observed fields. The binding state lives in loadState and is read and written under
 * the object's lock. invalidateAll marks work as pending and executeBindings clears it, so
 * hasPendingBindings is already false when the constructor returns.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintViewHolder extends ConstraintBindingBase {

    public static final ViewDataBinding.IncludedLayouts sBindingComponent = null;
    public static final SparseIntArray sViewIds = null;
    /**
     * -1 before the first binding, 0 means nothing pending, 2 is set by invalidateAll.
     */
    public long loadState = -1L;

    public ConstraintViewHolder(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for one view, passing null include and id tables, and hands the
        // resulting array to the three-argument constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sBindingComponent, sViewIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            loadState = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (loadState != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object field, int fieldState) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.loadState = 2L;
        }
        // Running executeBindings at once resets loadState to 0, so the pending value 2 lasts only
        // until this method returns.
        executeBindings();
    }

    /**
     * bindings[0] must be the root ConstraintLayout. Binding completes immediately in the
     * constructor through invalidateAll.
     */
    public ConstraintViewHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ConstraintLayout)bindings[0]));
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

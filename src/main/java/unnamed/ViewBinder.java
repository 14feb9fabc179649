/*
 * Data binding for a layout whose single bound view is an AppCompatImageView and which has no
 * variables. stateFlag tracks pending work: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0 without touching the view, and hasPendingBindings reports any
 * nonzero value.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ViewBinder extends ImageLayoutBinding {

    /**
     * bindings[0] must be the image view found by mapBindings; its tag is cleared and the
     * constructor ends by scheduling the first rebind.
     */
    public ViewBinder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[0]
        );
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts defaultBinding = null;
    public static final SparseIntArray emptyIdMap = null;
    @Override
    public boolean onFieldChange(int EventId, Object eventArg, int Flag) {
        return false;
    }

    public ViewBinder(DataBindingComponent bindingComponent, View root) {
        // The 1 sizes the array mapBindings returns to one view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, defaultBinding, emptyIdMap));
    }

    @Override
    public void invalidateAll() {
        // The flag is set before scheduling so that hasPendingBindings reports pending work. The initial -1
        // also counts as active until executeBindings sets 0.
        synchronized(this) {
            stateFlag = 1;
        }
        requestRebind();
    }

    public long stateFlag = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (stateFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            stateFlag = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

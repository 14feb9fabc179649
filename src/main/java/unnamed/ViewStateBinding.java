/*
 * Data binding for a layout with one bound view and no variables. The constructor maps the root's
 * bindings, clears contentView's tag, tags the root and requests a first rebind. The state field
 * holds dirty flags: invalidateAll sets it and requests a rebind, executeBindings only clears it,
 * and hasPendingBindings reports whether it is non-zero.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

public class ViewStateBinding extends ViewStateBindingBase  {

    public static final ViewDataBinding.IncludedLayouts DEFAULT_BINDING = null;
    public static final SparseIntArray EMPTY_SPARSE_ARRAY = null;
    public long state = -1L;

    public ViewStateBinding(DataBindingComponent bindingComponent, View root) {
       // mapBindings collects 1 bound view under root, with no included layouts or extra view ids,
       // and element 0 of the result becomes contentView.
       this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 1, DEFAULT_BINDING, EMPTY_SPARSE_ARRAY));
    }

    public ViewStateBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[0]);
        this.contentView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.state = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.state != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.state = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // There are no observable fields, so every change is reported as not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every variable id is rejected with false.
        return false;
    }
}

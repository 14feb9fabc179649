/*
 * A data binding for the landscape detour message layout. mapBindings finds five views: the root
 * FrameLayout and four others, which go to the base in slot order as three TextViews and one
 * ConstraintLayout. All of them have their tags cleared. bind only stores the view state, and
 * executeBindings only clears the dirty flag, so the text comes from the layout or from code that
 * sets the views directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of detour_message (land): maps the views its base holds; the layout binds no expressions,
 * so the variables are only kept.
 */
public class DetourMessageLandBinding extends BaseRowBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdsMap = null;
    /**
     * Starts at -1, every flag dirty, until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public DetourMessageLandBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of view slots: the root at 0 and the four views handed to the base at 1
        // to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    public DetourMessageLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        // The tags are cleared so that the views' tags are free for other code.
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // This requests the first rebind, which leaves hasPendingBindings true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flag is read and written only under this object's lock, here, in
        // hasPendingBindings and in executeBindings.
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
    public void bind(ThemeViewModel viewState) {
        // The view state is only stored, with no rebind requested, so calling bind does not
        // restyle the views.
        this.viewState = viewState;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so binding by id never reaches viewState.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this does; no view is touched.
            dirtyFlags = 0;
        }
    }
}

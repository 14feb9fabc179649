/*
 * Binds a dialog layout's seven views and tracks whether a rebind is pending. The static table
 * maps six view ids to slots 1 through 6 of the array built by mapBindings, with slot 0 being the
 * root ConstraintLayout. The second constructor casts each slot to its view type for the
 * superclass. No variables or observed fields are bound, so a rebind only clears the dirty flags.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.galnovex.automapa.R;

public class FilterDialogBinding extends FilterDialogBindingBase {
    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * clears it, both under this object's lock.
     */
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.buttonClose, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.buttonCountry, 3);
        sViewsWithIds.put(R.id.filter_input2, 4);
        sViewsWithIds.put(R.id.filter_input, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public FilterDialogBinding(DataBindingComponent bindingComponent2, View view) {
        // 7 is the number of slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent2, view, ViewDataBinding.mapBindings(bindingComponent2, view, 7, bindingComponent, sViewsWithIds));
    }

    public FilterDialogBinding(DataBindingComponent bindingComponent2, View view, Object[] objArr) {
        super(bindingComponent2, view, 0, (AppCompatImageButton) objArr[1], (Button) objArr[3], (EditText) objArr[5], (EditText) objArr[4], (ConstraintLayout) objArr[0], (MaterialProgressBar) objArr[6], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every id is rejected with false.
        return false;
    }
}

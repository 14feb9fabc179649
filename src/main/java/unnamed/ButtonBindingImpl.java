/*
 * Binds a Button to a ThemeViewModel: its text color follows getNavigationColor and its background
 * tint follows getAccentColor. onFieldChange, bindModel and invalidateAll only set bits in
 * mDirtyFlags. The bits are 1 for the navigation color, 2 for the accent color, 4 for a new model
 * and 8 for a full refresh. executeBindings later clears the bits and updates just the properties
 * whose bits are set.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LiveData;

public class ButtonBindingImpl extends ModelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor then replaces it with 8 through invalidateAll, so
     * the first executeBindings refreshes both properties.
     */
    public long mDirtyFlags = -1;

    public ButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps one view from the root, which becomes bindings[0], the Button handed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the ids 0 and 1 that
        // onFieldChange handles.
        super(bindingComponent, root, 2, (View) bindings[0]);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelColor((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelText(LiveData<Integer> model, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id is ignored and reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelColor(LiveData<Integer> model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        int textColorModel;
        long dirtyFlags;
        int colorModel;
        // Reads and clears the flags under the lock, so a change that arrives during this update
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            long dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            dirtyFlags = dirtyFlags2;
        }
        ThemeViewModel viewModel = this.model;
        // Mask 13 is bits 1, 4 and 8, and mask 14 is bits 2, 4 and 8. For example, flags 1 refresh
        // only the text color, while flags 4 after bindModel refresh both.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<Integer> textColorModel2 = viewModel != null ? viewModel.getNavigationColor() : null;
                // Re-registers the observer for local field 0 on the current model's LiveData, so
                // later value changes come back through onFieldChange. safeUnbox turns a null
                // value or a null model into 0.
                updateLiveDataRegistration(0, textColorModel2);
                textColorModel = ViewDataBinding.safeUnbox(textColorModel2 != null ? textColorModel2.getValue() : null);
            } else {
                textColorModel = 0;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<Integer> colorModel2 = viewModel != null ? viewModel.getAccentColor() : null;
                updateLiveDataRegistration(1, colorModel2);
                colorModel = ViewDataBinding.safeUnbox(colorModel2 != null ? colorModel2.getValue() : null);
            } else {
                colorModel = 0;
            }
        } else {
            colorModel = 0;
            textColorModel = 0;
        }
        if ((13 & dirtyFlags) != 0) {
            ((Button) this.rootView).setTextColor(textColorModel);
        }
        if ((14 & dirtyFlags) != 0) {
            ColorAdapter.setBackgroundTint((Button) this.rootView, colorModel);
        }
    }

    @Override
    public void bindModel(ThemeViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            bindModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

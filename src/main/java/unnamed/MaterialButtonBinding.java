/*
 * Keeps a MaterialButton's text and stroke colors in step with the ripple color LiveData of a
 * ThemeViewModel. setViewModel, invalidateAll and LiveData changes record pending work as bits in
 * dirtyFlags under the object's lock. executeBindings then takes and clears those bits,
 * re-registers the observed LiveData and applies its current value to the button.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

public class MaterialButtonBinding extends MaterialButtonBindingBase {
    public static final SparseIntArray sViewsWithIds = null;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // bit 0: color LiveData changed, bit 1: view model set, bit 2: full rebind
    public long dirtyFlags = -1L;

    public MaterialButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks bit 0 and returns true; other ids leave the flags untouched and return
     * false.
     */
    private boolean onLiveDataChanged(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change arriving during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ThemeViewModel viewModel = this.viewModel;
        long changedFlags = dirtyFlags & 7L;
        Integer color = null;
        int colorValue = 0;

        if (changedFlags != 0L) {
            LiveData<Integer> colorLiveData;
            if (viewModel != null) {
                colorLiveData = viewModel.getRippleColor();
            } else {
                colorLiveData = null;
            }
            // Slot 0 now observes the current view model's LiveData, or nothing when either is
            // null; its changes come back through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, colorLiveData);
            if (colorLiveData != null) {
                color = colorLiveData.getValue();
            }
            // safeUnbox turns a missing color into 0 for the text color, while the stroke still
            // receives the possibly null Integer.
            colorValue = ViewDataBinding.safeUnbox(color);
        }

        if (changedFlags != 0L) {
            ((MaterialButton) button).setTextColor(colorValue);
            ((MaterialButton) button).setStrokeColor(ColorUtils2.toColorStateList(color));
        }
    }

    @Override
    public void setViewModel(ThemeViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        // 59 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }

        return onLiveDataChanged((LiveData) object, fieldId);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    public MaterialButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[0]);
        button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a panel with one image whose tint follows the color LiveData of a SlideshowItem.
 * setViewModel stores the item and marks it dirty, and the color LiveData reports its changes
 * through onFieldChange. executeBindings clears the flags and reapplies the tint when any relevant
 * bit is set.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

@SuppressWarnings("unchecked")
public class SwitchPanelBinding extends SlideshowItemBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings gets null for both.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_BINDING = null;
    public static final SparseIntArray VIEW_IDS = null;
    public final ConstraintLayout panel;
    /**
     * Bit 1 means the color LiveData changed, bit 2 a new item and bit 8 invalidateAll. The -1
     * start value is replaced by 8 in the constructor.
     */
    public long dirtyFlags = -1L;

    public SwitchPanelBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, INCLUDED_BINDING, VIEW_IDS));
    }

    public SwitchPanelBinding(DataBindingComponent component, View root, Object[] objects) {
        // There is one local observable field, the color LiveData at index 0. Slot 1 holds the
        // image view and slot 0 the panel.
        super(component, root, 1, (ImageView) objects[1]);
        this.panel = (ConstraintLayout) objects[0];
        this.panel.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SlideshowItem item = this.item;
        // 11 is 8 | 2 | 1, so the tint updates after invalidateAll, after a new item, or after a
        // color change.
        boolean hasBinding = (dirtyFlags & 11L) != 0L;

        int color = 0;
        if (hasBinding) {
            LiveData<Integer> liveData = null;
            if (item != null) {
                liveData = item.getColorLiveData();
            }
            updateLiveDataRegistration(0, liveData);
            // A null item, LiveData or value gives color 0 through safeUnbox, and that 0 is still
            // applied as the tint.
            color = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        }

        if (hasBinding) {
            ImageViewExtKt.setTint(imageView, color);
        }
    }

    @Override
    public void setViewModel(SlideshowItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 56 is the same variable id that setVariable accepts for this item.
        notifyPropertyChanged(56);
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

    public final boolean onChangeLiveData(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLiveData((LiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setPresenter(ThemeViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (56 == variableId) {
            setViewModel((SlideshowItem) variable);
        } else {
            return false;
        }
        return true;
    }
}

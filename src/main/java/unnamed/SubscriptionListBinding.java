/*
 * Data-binding class that sets the text color of three text views and shows or hides the root
 * layout from two view models. Setters and live-data callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and touches only the views
 * whose bits are set. Each live data read during a bind is registered in a numbered slot from 0 to
 * 3, and a change to it comes back through onFieldChange with that slot number.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import pl.galnovex.automapa.R;

public class SubscriptionListBinding extends ArLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 64, the bit that
     * every mask in executeBindings includes.
     */
    public long mDirtyFlags = -1L;

    static {
        // Only the list view has an id entry, and it maps to index 4 of the bindings array.
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.huawei_subscription_list, 4);
    }

    public SubscriptionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SubscriptionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 passed up matches the four live-data slots, 0 to 3, registered in
        // executeBindings.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
        this.rootView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.footerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int bindingTarget, Object other, int fieldId) {
        // bindingTarget is the slot number given to updateLiveDataRegistration. Any value outside
        // 0 to 3 is ignored and reported as no change.
        if (bindingTarget == 0) {
            return onChangeFlag0Live((LiveData) other, fieldId);
        }
        if (bindingTarget == 1) {
            return onChangeFlag1Live((LiveData) other, fieldId);
        }
        if (bindingTarget == 2) {
            return onChangeFlag2Live((LiveData) other, fieldId);
        }
        if (bindingTarget != 3) {
            return false;
        }
        return onChangeFlag3Live((LiveData) other, fieldId);
    }

    private boolean onChangeFlag0Live(LiveData<Integer> liveData, int index) {
        // Only field id 0 marks the binding dirty. Returning true reports that a rebind is needed.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeFlag1Live(LiveData<Integer> liveData, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeFlag2Live(LiveData<Boolean> liveData, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeFlag3Live(LiveData<Integer> liveData, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public void setDetailsState(ThemeViewModel detailsState) {
        // Bit 32 makes every color update run, and 59 is the id that setVariable maps to this
        // setter.
        this.detailsState = detailsState;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setItemModel(StoreViewModel itemModel) {
        // Bit 16 makes the visibility update run, and 58 is the id that setVariable maps to this
        // setter.
        this.itemModel = itemModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during the bind
        // then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreViewModel itemModel = this.itemModel;
        ThemeViewModel detailsState = this.detailsState;
        // Dirty bits: 1, 2, 8 text colors; 4 visibility; 16 item model; 32 details state; 64 everything.
        long visibilityFlags = 0x54L & dirtyFlags;
        int titleColor = 0;
        Integer noColor = null;
        boolean visible;
        if (visibilityFlags != 0L) {
            LiveData<Boolean> visibleLiveData;
            if (itemModel != null) {
                visibleLiveData = itemModel.getProducts();
            } else {
                visibleLiveData = null;
            }
            // Re-registers slot 2 with the current live data, or clears it when that is null, so
            // its later changes reach onChangeFlag2Live.
            updateLiveDataRegistration(2, visibleLiveData);
            // safeUnbox turns a missing model, live data or value into false, which hides the
            // root.
            visible = ViewDataBinding.safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : null);
        } else {
            visible = false;
        }
        int footerColor;
        int subtitleColor;
        // 0x6b is 64 | 32 | 8 | 2 | 1, the union of the three per-view color masks tested below.
        if ((0x6bL & dirtyFlags) != 0L) {
            // 0x61 is 64 | 32 | 1: a full rebind, a new details state or a footer color change.
            // For example, dirtyFlags 2 fails this test, so footerColor stays 0 and is never
            // applied.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Integer> footerColorLiveData;
                if (detailsState != null) {
                    footerColorLiveData = detailsState.getFooterColor();
                } else {
                    footerColorLiveData = null;
                }
                updateLiveDataRegistration(0, footerColorLiveData);
                footerColor = ViewDataBinding.safeUnbox(footerColorLiveData != null ? footerColorLiveData.getValue() : null);
            } else {
                footerColor = 0;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<Integer> subtitleColorLiveData;
                if (detailsState != null) {
                    subtitleColorLiveData = detailsState.getDynamicColor();
                } else {
                    subtitleColorLiveData = null;
                }
                updateLiveDataRegistration(1, subtitleColorLiveData);
                subtitleColor = ViewDataBinding.safeUnbox(subtitleColorLiveData != null ? subtitleColorLiveData.getValue() : null);
            } else {
                subtitleColor = 0;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Integer> titleColorLiveData;
                if (detailsState != null) {
                    titleColorLiveData = detailsState.getPrimaryTextColor();
                } else {
                    titleColorLiveData = null;
                }
                updateLiveDataRegistration(3, titleColorLiveData);
                titleColor = ViewDataBinding.safeUnbox(titleColorLiveData != null ? titleColorLiveData.getValue() : noColor);
            }
        } else {
            // These zeros are never applied, because each setTextColor below is guarded by the
            // same mask that computed its color.
            subtitleColor = 0;
            footerColor = 0;
        }
        if (visibilityFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.rootView, visible);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.titleView.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.subtitleView.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.footerView.setTextColor(footerColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known variable ids, so a caller can tell when a variable
        // is not supported.
        if (59 == variableId) {
            setDetailsState((ThemeViewModel) variable);
        } else if (58 == variableId) {
            setItemModel((StoreViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

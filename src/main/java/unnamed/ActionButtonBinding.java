/*
 * Binds a layout holding a root LinearLayout and one Button to two variables, a ClickAction and a
 * ThemeViewModel. The setters and the LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, rereads only
 * the LiveData the bits touch, re-registers it, and applies visibility, text color, background
 * tint and the click listener. Clicks go through ItemClickListener to onItemClick, which forwards
 * them to the current view model.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

public class ActionButtonBinding extends ActionButtonBindingBase implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final LinearLayout mboundView0;
    public final Button actionButton;
    // OnClickListeners
    public final View.OnClickListener mCallback13;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 2 views from the root: the bindings array holds the LinearLayout at index 0 and the
        // Button at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three local field ids, 0 to 2, that onFieldChange and executeBindings
        // use for LiveData observation.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ItemClickListener(this, 1);
        // Only 0x20 is set, and every mask in executeBindings includes 0x20, so the first pass
        // reads all sources and attaches the listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the bits instead of OR-ing them in; no bit is lost,
                // because 0x20 already covers every mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ClickAction ViewModel) {
        // Bit 0x8 appears only in the 0x2a mask, so a new view model rereads just enabledState.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setUiState(ThemeViewModel UiState) {
        // Bit 0x10 appears in 0x31 and 0x34, so a new theme rereads navigationColor and
        // accentColor but not enabledState.
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration: 0 is
        // navigationColor, 1 is enabledState and 2 is accentColor. Returning true asks for a
        // rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with uiState.navigationColor, so its changes set bit 0x1.
                return onCountChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onSelectionChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(LiveData<Integer> countState, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the bit; any other property id is ignored and returns false.
            // The same holds for the two handlers below.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> enabledState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectionChanged(LiveData<Integer> selectionColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickAction viewModel = mViewModel;
        ThemeViewModel uiState = mUiState;
        // 0x2a is 0x20|0x8|0x2, set on the first pass, on a new view model or on an enabledState
        // change.
        long enabledDirtyFlags = dirtyFlags & 0x2aL;
        int uiStateAccentColorUnboxed = 0;
        int uiStateNavigationColorUnboxed;
        boolean viewModelEnabledStateUnboxed;

        if (enabledDirtyFlags != 0) {
            LiveData<Boolean> viewModelEnabledState = null;
            if (viewModel != null) {
                // read viewModel.enabledState
                viewModelEnabledState = viewModel.getEnabledState();
            }
            // Re-registering moves observation to the current LiveData, or to null when there is
            // no view model; safeUnbox turns a null value into false.
            updateLiveDataRegistration(1, viewModelEnabledState);
            viewModelEnabledStateUnboxed = ViewDataBinding.safeUnbox(viewModelEnabledState != null ? viewModelEnabledState.getValue() : null);
        } else {
            viewModelEnabledStateUnboxed = false;
        }
        // 0x35 is the union of 0x31 and 0x34. For example, with only 0x4 set (an accent change),
        // navigationColor is skipped and stays 0, but setTextColor is skipped too because 0x31 is
        // clear.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Integer> uiStateNavigationColor = null;
                if (uiState != null) {
                    // read uiState.navigationColor
                    uiStateNavigationColor = uiState.getNavigationColor();
                }
                updateLiveDataRegistration(0, uiStateNavigationColor);
                uiStateNavigationColorUnboxed = ViewDataBinding.safeUnbox(uiStateNavigationColor != null ? uiStateNavigationColor.getValue() : null);
            } else {
                uiStateNavigationColorUnboxed = 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Integer> uiStateAccentColor = null;
                if (uiState != null) {
                    // read uiState.accentColor
                    uiStateAccentColor = uiState.getAccentColor();
                }
                // A missing theme or a null value unboxes to 0, which is then applied as the tint.
                updateLiveDataRegistration(2, uiStateAccentColor);
                uiStateAccentColorUnboxed = ViewDataBinding.safeUnbox(uiStateAccentColor != null ? uiStateAccentColor.getValue() : null);
            }
        } else {
            uiStateNavigationColorUnboxed = 0;
        }
        // mCallback13 never changes, so the listener is only set on the 0x20 pass.
        if ((dirtyFlags & 0x20L) != 0) {
                this.actionButton.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                this.actionButton.setTextColor(uiStateNavigationColorUnboxed);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                ColorAdapter.setBackgroundTint(this.actionButton, uiStateAccentColorUnboxed);
        }
        if (enabledDirtyFlags != 0) {
                // The unboxed boolean chooses between visible and gone; with no view model it is
                // false.
                ViewExtensionsKt.setVisibleOrGone(this.actionButton, viewModelEnabledStateUnboxed);
        }
    }
    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // viewModel
        ClickAction viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is ignored; position and v are not used.
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState.navigationColor
        flag 1 (0x2L): viewModel.enabledState
        flag 2 (0x4L): uiState.accentColor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): uiState
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 54 and 59 are the ids that the setters pass to notifyPropertyChanged; any other id
        // returns false to signal the variable is not handled here.
        if (54 == variableId) {
            setViewModel((ClickAction) variable);
        } else if (59 == variableId) {
            setUiState((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

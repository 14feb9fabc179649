/*
 * Data binding for a scrollable dialog panel that colors its views from five LiveData colors of a
 * ThemeViewModel and wires its confirm button to a presenter. Each LiveData is registered in a
 * numbered slot. When one changes, onFieldChange routes that slot to a handler that sets the
 * slot's bit in mDirtyFlags, and executeBindings then snapshots the flags and updates only the
 * views whose mask matches. invalidateAll sets bit 128, which every mask includes, so a full
 * rebind reads all colors and also attaches the click listener.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

public class PanelBinding extends ScrollableDialogBinding implements ItemClickListener2.Callback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container view id to index 8 of the bindings array, which is the ScrollView passed
     * to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(FragmentContainerIds.container, 8);
    }

    public final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 128.
     * Bits 1, 2, 4, 8 and 16 mark the LiveData in slots 0 to 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public PanelBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped, matching the highest index, 8, that the other constructor reads
        // from bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    public PanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five LiveData slots, 0 to 4, that executeBindings registers.
        super(bindingComponent, root, 5, (MaterialButton) bindings[7], (ImageView) bindings[3], (ScrollView) bindings[8], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
        // Clears the tags left on the views from inflation, which mapBindings relied on to find
        // each view.
        this.confirmButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.messageView.setTag(null);
        this.footerView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Built with this binding as its callback and id 1; executeBindings attaches it to the
        // confirm button.
        this.mCallback1 = new ItemClickListener2(this, 1);
        invalidateAll();
    }

    /**
     * Each of the five handlers reacts only to BR.name: it sets its own dirty bit under the lock
     * and returns true. Any other field id returns false.
     */
    private boolean onChangeViewModelName(LiveData<Integer> observable, int fieldId) {
        if (fieldId == BR.name) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(LiveData<Integer> observable, int fieldId) {
        if (fieldId == BR.name) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<Integer> observable, int fieldId) {
        if (fieldId == BR.name) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIcon(LiveData<Integer> observable, int fieldId) {
        if (fieldId == BR.name) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(LiveData<Integer> observable, int fieldId) {
        if (fieldId == BR.name) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a change that arrives during the
        // view updates sets a fresh bit and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThemeViewModel viewModel = stateHolder;
        int accentColor;
        Integer statusBarColor;
        Integer accentTextColor;
        int highlightColor;
        int buttonTextColor;
        // 191 is 128 + 32 + 16 + 8 + 4 + 2 + 1. Each inner mask is 128 + 32 plus one slot bit, for
        // example 161 = 128 + 32 + 1 for slot 0.
        if ((dirtyFlags & 191L) != 0L) {
            if ((dirtyFlags & 161L) != 0L) {
                // The registration below still runs when viewModel is null, and then passes null
                // for the slot.
                LiveData<Integer> stateAccent = null;
                if (viewModel != null) {
                    stateAccent = viewModel.getAccentColor();
                }
                updateLiveDataRegistration(0, stateAccent);
                // safeUnbox turns a null value into 0, so an unset color is applied as 0.
                accentColor = ViewDataBinding.safeUnbox(stateAccent != null ? stateAccent.getValue() : null);
            } else {
                accentColor = 0;
            }
            if ((dirtyFlags & 162L) != 0L) {
                LiveData<Integer> stateHighlight = null;
                if (viewModel != null) {
                    stateHighlight = viewModel.getHighlightColor();
                }
                updateLiveDataRegistration(1, stateHighlight);
                highlightColor = ViewDataBinding.safeUnbox(stateHighlight != null ? stateHighlight.getValue() : null);
            } else {
                highlightColor = 0;
            }
            if ((dirtyFlags & 164L) != 0L) {
                LiveData<Integer> stateStatusBar = null;
                if (viewModel != null) {
                    stateStatusBar = viewModel.getStatusBarColor();
                }
                updateLiveDataRegistration(2, stateStatusBar);
                // Kept boxed, because a null value is passed on to ColorUtils2 instead of being
                // replaced by 0.
                statusBarColor = stateStatusBar != null ? stateStatusBar.getValue() : null;
            } else {
                statusBarColor = null;
            }
            if ((dirtyFlags & 168L) != 0L) {
                LiveData<Integer> stateButton = null;
                if (viewModel != null) {
                    stateButton = viewModel.getButtonColor();
                }
                updateLiveDataRegistration(3, stateButton);
                buttonTextColor = ViewDataBinding.safeUnbox(stateButton != null ? stateButton.getValue() : null);
            } else {
                buttonTextColor = 0;
            }
            if ((dirtyFlags & 176L) != 0L) {
                LiveData<Integer> statePrimary = null;
                if (viewModel != null) {
                    statePrimary = viewModel.getAccentTextColor();
                }
                updateLiveDataRegistration(4, statePrimary);
                accentTextColor = statePrimary != null ? statePrimary.getValue() : null;
            } else {
                accentTextColor = null;
            }
        } else {
            // These defaults are never applied, since every view update below is guarded by the
            // same masks that skipped the reads.
            highlightColor = 0;
            buttonTextColor = 0;
            statusBarColor = null;
            accentColor = 0;
            accentTextColor = null;
        }
        // The click listener is attached only on a full rebind (bit 128), not on color changes.
        if ((dirtyFlags & 128L) != 0L) {
            this.confirmButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 168L) != 0L) {
            this.confirmButton.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 164L) != 0L) {
            this.confirmButton.setRippleColor(ColorUtils2.toColorStateList(statusBarColor));
        }
        if ((dirtyFlags & 161L) != 0L) {
            ImageViewExtKt.setTint(this.iconView, accentColor);
        }
        if ((dirtyFlags & 176L) != 0L) {
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(accentTextColor));
        }
        // Example: slot 1 changes, onChangeViewModelTitle sets bit 2, and mask 162 matches. The
        // five text views get the new highlight color, while the icon, button and background stay
        // as they were.
        if ((dirtyFlags & 162L) != 0L) {
            this.titleView.setTextColor(highlightColor);
            this.subtitleView.setTextColor(highlightColor);
            this.messageView.setTextColor(highlightColor);
            this.footerView.setTextColor(highlightColor);
            this.actionView.setTextColor(highlightColor);
        }
    }

    /**
     * Returns true while any dirty bit is set, including right after invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the indices passed to updateLiveDataRegistration: 0 accent, 1
        // highlight, 2 status bar, 3 button and 4 accent text.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelIcon((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelLabel((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelState((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The position and view are ignored; a tap only calls resetFlags on the presenter when one is
     * set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ToggleStateHolder viewModel = this.presenter;
        if (viewModel != null) {
            viewModel.resetFlags();
        }
    }

    /**
     * This binding accepts no variable ids, so every call reports false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

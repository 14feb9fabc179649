/*
 * Data-binding class that paints the dashboard's text, icon and root background from three
 * LiveData colours of a ThemeViewModel. setViewModel, invalidateAll and the LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-registers observers for the dirty colours and updates only
 * the views tied to them. The constructor clears view tags and ends with invalidateAll, so the
 * first pass sets every view.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class DashboardBinding extends RecordAudioPermissionBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    public final ConstraintLayout constraintLayout;
    // Bits 0-2: observed colours, bit 3: view model, bit 4: full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Slot 2 (highlight colour) callback; only fieldId 0 counts as a change, and any other id
     * returns false and leaves the flags untouched.
     */
    private boolean onChangeThirdValue(LiveData<Integer> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 1 callback, marking the accent text colour that drives the root background.
     */
    private boolean onChangeSecondValue(LiveData<Integer> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0 callback, marking the accent colour group: title, negative button and icon tint.
     */
    private boolean onChangeFirstValue(LiveData<Integer> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        int iSafeUnbox;
        int iSafeUnbox2;
        synchronized (this) {
            // The snapshot and clear use the same lock as the setters, so a change arriving during
            // this pass sets fresh bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThemeViewModel themeViewModel = this.viewModel;
        Integer numValueOf = null;
        // 31 covers all five bits; with none set, no LiveData is read or re-registered. Each group
        // mask adds 8 and 16 to its own colour bit: 25 is the accent colour, 26 the accent text
        // colour and 28 the highlight colour, so a new view model or invalidateAll refreshes all
        // three.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                // With no view model this is null, and registering null in a slot drops that
                // slot's observer.
                LiveData<Integer> accentColor = themeViewModel != null ? themeViewModel.getAccentColor() : null;
                // Observer slot 0 must match localFieldId 0 in onFieldChange, which sets bit 1.
                updateLiveDataRegistration(0, accentColor);
                // safeUnbox turns a null value, as with no view model or an unset LiveData, into
                // colour 0.
                iSafeUnbox = ViewDataBinding.safeUnbox(accentColor != null ? accentColor.getValue() : null);
            } else {
                // These defaults only satisfy definite assignment; the apply blocks below test the
                // same masks, so they never read them.
                iSafeUnbox = 0;
            }
            if ((j & 26) != 0) {
                LiveData<Integer> accentTextColor = themeViewModel != null ? themeViewModel.getAccentTextColor() : null;
                updateLiveDataRegistration(1, accentTextColor);
                numValueOf = accentTextColor != null ? accentTextColor.getValue() : null;
            }
            if ((j & 28) != 0) {
                LiveData<Integer> highlightColor = themeViewModel != null ? themeViewModel.getHighlightColor() : null;
                updateLiveDataRegistration(2, highlightColor);
                iSafeUnbox2 = ViewDataBinding.safeUnbox(highlightColor != null ? highlightColor.getValue() : null);
            } else {
                iSafeUnbox2 = 0;
            }
        } else {
            iSafeUnbox = 0;
            iSafeUnbox2 = 0;
        }
        // Example: if only accentTextColor changed, j = 2, so 2 & 25 and 2 & 28 are 0 and only the
        // background below is redrawn.
        if ((j & 25) != 0) {
            this.titleView.setTextColor(iSafeUnbox);
            this.negativeButton.setTextColor(iSafeUnbox);
            ImageViewExtKt.setTint(this.iconView, iSafeUnbox);
        }
        if ((j & 28) != 0) {
            this.messageView.setTextColor(iSafeUnbox2);
            this.positiveButton.setTextColor(iSafeUnbox2);
            this.detailsView.setTextColor(iSafeUnbox2);
            this.footerView.setTextColor(iSafeUnbox2);
        }
        if ((j & 26) != 0) {
            // A null accent text value becomes colour 0 here before it is wrapped in a
            // ColorDrawable.
            ViewAdapter.setBackground(this.constraintLayout, ColorUtils2.toColorDrawable(ViewDataBinding.safeUnbox(numValueOf)));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeFirstValue((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeSecondValue((LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeThirdValue((LiveData) object, fieldId);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 16 alone is in all three group masks, so other
            // bits would add nothing.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 8 tagged views into the array that the other
        // constructor indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots, matching slots 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3, (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[7], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // Tags are cleared once the views are mapped; invalidateAll at the end replaces the -1
        // initial flags with 16.
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.iconView.setTag(null);
        this.detailsView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 59 is accepted; any other id returns false, telling the caller the
        // variable was not set here.
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

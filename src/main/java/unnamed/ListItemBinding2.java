/*
 * Data-binding class for a themed dialog layout that colours its title, message, buttons, icon,
 * link, footer and root background from three LiveData colours of a ThemeViewModel. setData and
 * the LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose colours are dirty. Bits 1, 2 and 4
 * mark accent, accent-text and highlight changes, 8 a new view model and 16 a full invalidation.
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

public class ListItemBinding2 extends SystemAlertPermissionDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with bit
     * 16.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Eight views are mapped from the layout: bindings[0] is the root ConstraintLayout and
        // indices 1 to 7 are the child views handed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public ListItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 passed up is the number of LiveData slots this binding watches, matching
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, view, 3, (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.iconView.setTag(null);
        this.linkView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(view);
        // Setting bit 16 here makes the first executeBindings apply every colour.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        int highlightColorValue;
        long dirtyFlags;
        int accentColorValue;
        Integer accentTextColorValue = null;
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThemeViewModel themeViewModel = this.mData;
        // Each mask is bit 16 plus bit 8 plus that colour's own bit: 25 for accent, 26 for accent
        // text, 28 for highlight, and 31 for any of them. For example, after setData only bit 8 is
        // set, so all three colours are re-read; after an accent change only bit 1 is set, so only
        // mask 25 matches.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                LiveData<Integer> accentColor = themeViewModel != null ? themeViewModel.getAccentColor() : null;
                // Re-registers the observer on the current view model's LiveData in slot 0, so its
                // later changes reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, accentColor);
                Integer accent;
                if (accentColor != null) {
                    accent = accentColor.getValue();
                } else {
                    accent = null;
                }
                // safeUnbox turns a missing view model, LiveData or value into 0.
                accentColorValue = ViewDataBinding.safeUnbox(accent);
            } else {
                accentColorValue = 0;
            }
            if ((26 & dirtyFlags) != 0) {
                LiveData<Integer> accentTextColor = themeViewModel != null ? themeViewModel.getAccentTextColor() : null;
                updateLiveDataRegistration(1, accentTextColor);
                // accentTextColorValue stays null when the view model or its LiveData is absent,
                // and is passed on as a nullable Integer.
                if (accentTextColor != null) {
                    accentTextColorValue = accentTextColor.getValue();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<Integer> highlightColor = themeViewModel != null ? themeViewModel.getHighlightColor() : null;
                updateLiveDataRegistration(2, highlightColor);
                Integer highlight;
                if (highlightColor != null) {
                    highlight = highlightColor.getValue();
                } else {
                    highlight = null;
                }
                highlightColorValue = ViewDataBinding.safeUnbox(highlight);
            } else {
                highlightColorValue = 0;
            }
        } else {
            accentColorValue = 0;
            highlightColorValue = 0;
        }
        if ((25 & dirtyFlags) != 0) {
            this.titleView.setTextColor(accentColorValue);
            this.negativeButton.setTextColor(accentColorValue);
            ImageViewExtKt.setTint(this.iconView, accentColorValue);
        }
        if ((28 & dirtyFlags) != 0) {
            this.messageView.setTextColor(highlightColorValue);
            this.positiveButton.setTextColor(highlightColorValue);
            this.linkView.setTextColor(highlightColorValue);
            this.footerView.setTextColor(highlightColorValue);
        }
        if ((dirtyFlags & 26) != 0) {
            ViewAdapter.setBackground(this.mboundView0, ColorUtils2.toColorDrawable(accentTextColorValue));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setData(ThemeViewModel themeViewModel) {
        this.mData = themeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id, or a slot other than 0 to 2,
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeAccentColor((LiveData) object, fieldId);
            case 1:
                return onChangeAccentTextColor((LiveData) object, fieldId);
            case 2:
                return onChangeHighlightColor((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHighlightColor(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeAccentTextColor(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeAccentColor(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 16, which every mask in
            // executeBindings contains.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false.
        if (59 == variableId) {
            setData((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Tints the views of its layout from three LiveData colours of a ThemeViewModel. Each change sets
 * a bit in mDirtyFlags: 1, 2 and 4 for the LiveData at local ids 0, 1 and 2, 8 for a new view
 * model and 16 for invalidateAll. executeBindings takes and clears the bits under the lock, then
 * re-reads and applies only the colour groups whose masks 25, 26 or 28 match.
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

public class ViewBindingImpl3 extends MicrophonePermissionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public ViewBindingImpl3(DataBindingComponent bindingComponent, View view) {
        // Collects the 8 views of the layout into the array the next constructor indexes, with the
        // root at index 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public ViewBindingImpl3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, local ids 0 to 2.
        super(bindingComponent, view, 3, (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.iconImage.setTag(null);
        this.detailsText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // Schedules a first full bind so the colours are applied before any LiveData emits.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies in all three masks 25, 26 and 28, so one call reapplies every colour group.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        // Local ids match the registrations in executeBindings: 0 accent colour, 1 accent text
        // colour, 2 highlight colour; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeStatusLiveData((LiveData<Integer>)
                        object, fieldId);
            case 1:
                return onChangeTotalLiveData((LiveData<Integer>)
                        object, fieldId);
            case 2:
                return onChangeCounterLiveData((LiveData<Integer>)
                        object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatusLiveData(LiveData<Integer> counterLiveData,
                                           int fieldId) {
        // Only fieldId 0 marks the binding dirty; other ids return false and leave the flags
        // alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTotalLiveData(LiveData<Integer> counterLiveData,
                                          int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeCounterLiveData(LiveData<Integer> counterLiveData,
                                            int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setViewModel(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        // Uses the same id 59 that setVariable accepts.
        notifyPropertyChanged(59);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear together, so a change arriving during this pass sets fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer backgroundValue = null;
        int titleAndCancelColor = 0;
        int subtitleAndFooterColor = 0;
        ThemeViewModel themeViewModel = viewModel;
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                // Without a view model the LiveData is null, so slot 0 observes nothing and
                // safeUnbox turns the missing value into 0.
                LiveData<Integer> accentColorLiveData = themeViewModel == null ? null : themeViewModel.getAccentColor();
                updateLiveDataRegistration(0, accentColorLiveData);
                titleAndCancelColor = ViewDataBinding.safeUnbox(accentColorLiveData == null ? null : accentColorLiveData.getValue());
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<Integer> accentTextColorLiveData = themeViewModel == null ? null : themeViewModel.getAccentTextColor();
                updateLiveDataRegistration(1, accentTextColorLiveData);
                backgroundValue = (accentTextColorLiveData == null ? null : accentTextColorLiveData.getValue());
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<Integer> highlightLiveData = themeViewModel == null ? null : themeViewModel.getHighlightColor();
                updateLiveDataRegistration(2, highlightLiveData);
                subtitleAndFooterColor = ViewDataBinding.safeUnbox(highlightLiveData == null ? null : highlightLiveData.getValue());
            }
        }
        // Example: only the accent colour changed, dirtyFlags 1: 1 & 25 is set but 1 & 28 and 1 &
        // 26 are 0, so only title, cancel and icon tint are updated and the other views keep their
        // colours.
        if ((dirtyFlags & 25) != 0) {
            titleText.setTextColor(titleAndCancelColor);
            cancelButton.setTextColor(titleAndCancelColor);
            ImageViewExtKt.setTint(iconImage, titleAndCancelColor);
        }
        if ((dirtyFlags & 28) != 0) {
            subtitleText.setTextColor(subtitleAndFooterColor);
            confirmButton.setTextColor(subtitleAndFooterColor);
            detailsText.setTextColor(subtitleAndFooterColor);
            footerText.setTextColor(subtitleAndFooterColor);
        }
        if ((dirtyFlags & 26) != 0) {
            // The background value stays a nullable Integer and is handed to toColorDrawable
            // without unboxing.
            ViewAdapter.setBackground(rootLayout, ColorUtils2.toColorDrawable(backgroundValue));
        }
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

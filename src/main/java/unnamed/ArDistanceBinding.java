/*
 * Data binding for a distance prompt layout: it keeps the title, subtitle, progress bar, highlight
 * and root background in step with two colour LiveData values from a ThemeViewModel. Change
 * callbacks and the view model setter only set bits in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and then updates just
 * the views that each set bit covers. Bit 0x1 marks a highlight change, 0x2 a background change,
 * 0x4 a new view model and 0x8 a full invalidation.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.galnovex.automapa.R;
import pl.galnovex.common.view.SquareImageView;

public class ArDistanceBinding extends ArBindingBase {

    /**
     * Passed to mapBindings as its include table; null means the layout has no included bindings.
     */
    public static final IncludedLayouts bindingComponent = null;
    /**
     * Maps ids of views that have no binding expressions to their slots (8 to 11) in the bindings
     * array.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.img_shadow, 8);
        viewIndexes.put(R.id.ar_distance_guideline, 9);
        viewIndexes.put(R.id.ar_centered_guideline, 10);
        viewIndexes.put(R.id.ar_icon, 11);
    }


    public ArDistanceBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 12 views into an array whose indexes match the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, ArDistanceBinding.bindingComponent, viewIndexes));
    }

    public ArDistanceBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the number of LiveData fields this binding observes, local ids 0 and 1.
        super(component, root, 2, (Guideline) bindings[10], (AppCompatButton) bindings[7], (TextView) bindings[4], (Guideline) bindings[9], (SquareImageView) bindings[11], (TextView) bindings[2], (MaterialProgressBar) bindings[5], (View) bindings[6], (AppCompatButton) bindings[3], (AppCompatImageView) bindings[8], (View) bindings[0]);

        // Clears the layout's binding tags now that each view has been mapped.
        yesButton.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        progressBar.setTag(null);
        highlightView.setTag(null);
        noButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        shadowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the highlight LiveData and id 1 the background LiveData, matching the
            // registrations in executeBindings.
            case 0:
                return onChangeValueLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeSecondLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeValueLiveData(LiveData<Integer> observableValue, int fieldId) {
        // Only fieldId 0, a change of the whole value, is handled. It marks the highlight bits
        // dirty and reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondLiveData(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 rather than OR-ing clears the other bits, but 0x8 is part of both the
            // 0xd and 0xe masks, so every view is still rebound.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeViewModel viewState = this.viewModel;
        int textColor = 0;
        LiveData<Integer> observableBackgroundScreen0 = null;
        LiveData<Integer> observableTextColor = null;
        Integer textColorObservable = null;
        Integer backgroundColorObservable = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means highlight changed, view model set or full invalidation. For example,
            // setViewModel sets 0x4, so both LiveData values are fetched and registered again.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewState != null) {
                    observableTextColor = viewState.getHighlightColor();
                }
                // Registering null drops any earlier observer, for example when the view model is
                // null.
                updateLiveDataRegistration(0, observableTextColor);
                if (observableTextColor != null) {
                    textColorObservable = observableTextColor.getValue();
                }
                // safeUnbox turns a missing value into 0.
                textColor = safeUnbox(textColorObservable);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewState != null) {
                    observableBackgroundScreen0 = viewState.getBackgroundColor();
                }
                updateLiveDataRegistration(1, observableBackgroundScreen0);
                if (observableBackgroundScreen0 != null) {
                    backgroundColorObservable = observableBackgroundScreen0.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Compound drawables are fixed, so they are set only on full invalidation.
            TextViewDrawables.setDrawables(yesButton, null, null, "@drawable/ic_poiyes", -16777216);
            TextViewDrawables.setDrawables(noButton, "@drawable/ic_poino", null, null, -1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            titleText.setTextColor(textColor);
            subtitleText.setTextColor(textColor);
            ColorAdapter.setProgressTint(progressBar, textColor);
            // The boxed value is passed, not the unboxed textColor, so a missing value stays
            // distinguishable from 0.
            ViewAdapter.setBackground(highlightView, ColorUtils2.toColorDrawable(textColorObservable));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewAdapter.setBackground(rootLayout, ColorUtils2.toColorDrawable(backgroundColorObservable));
        }
    }

    @Override
    public void setViewModel(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 59 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
            return true;
        }
        return false;
    }
}

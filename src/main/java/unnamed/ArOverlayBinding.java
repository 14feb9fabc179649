/*
 * Concrete binding for an overlay layout that colours its text, progress bar and two background
 * views from two LiveData integers on a ThemeViewModel. Changes are recorded as bits in
 * mDirtyFlags: 0x1 for the LiveData read as DistanceValue, 0x2 for CenterValue, 0x4 for a new view
 * model and 0x8 for a full invalidation. LiveData callbacks and setViewModel only set bits and
 * request a rebind. executeBindings later takes and clears the bits under the object's lock and
 * updates just the views whose inputs changed. The constructor ends with invalidateAll, so the
 * first pass binds every view.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.galnovex.automapa.R;
import pl.galnovex.common.view.SquareImageView;

public class ArOverlayBinding extends ArBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions, keyed by id to their slots 8 to 11 in the
     * bindings array, so mapBindings still finds them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_shadow, 8);
        sViewsWithIds.put(R.id.ar_distance_guideline, 9);
        sViewsWithIds.put(R.id.ar_centered_guideline, 10);
        sViewsWithIds.put(R.id.ar_icon, 11);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ArOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, covering view slots 0 to 11 that the other
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ArOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching the registration slots 0 and 1 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (Guideline) bindings[10]
            , (AppCompatButton) bindings[7]
            , (TextView) bindings[4]
            , (Guideline) bindings[9]
            , (SquareImageView) bindings[11]
            , (TextView) bindings[2]
            , (MaterialProgressBar) bindings[5]
            , (View) bindings[6]
            , (AppCompatButton) bindings[3]
            , (AppCompatImageView) bindings[8]
            , (View) bindings[1]
            );
        // Clearing the tags drops the markers that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.noButton.setTag(null);
        this.shadowView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.highlightView.setTag(null);
        this.progressBar.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x8 alone is enough, because both colour masks 0xd and
                // 0xe include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDistanceValue((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeCenterValue((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDistanceValue(LiveData<Integer> DistanceValue, int fieldId) {
        // Only fieldId 0 marks the value as changed; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCenterValue(LiveData<Integer> CenterValue, int fieldId) {
        // Same rule as for slot 0, but it sets bit 0x2 for slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits in one locked step, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> DistanceValue = null;
        java.lang.Integer DistanceValueGet = null;
        LiveData<Integer> CenterValue = null;
        java.lang.Integer CenterValueGet = null;
        int colourInt = 0;

        // Read once into a local, so both branches use the same view model for this pass.
        ThemeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: this reruns when the DistanceValue LiveData fires, the view
            // model is replaced or everything is invalidated. A lone CenterValue change
            // (dirtyFlags 0x2) gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        DistanceValue = viewModel.getHighlightColor();
                    }
                    // Re-points slot 0 at the current LiveData, so a replaced view model's data is
                    // the one observed; with no view model the slot gets null.
                    updateLiveDataRegistration(0, DistanceValue);

                    if (DistanceValue != null) {
                        DistanceValueGet = DistanceValue.getValue();
                    }

                    // safeUnbox turns a null Integer into 0, so a missing value colours the text
                    // with 0.
                    colourInt = ViewDataBinding.safeUnbox(DistanceValueGet);
            }
            // 0xe is 0x2|0x4|0x8, the same scheme for CenterValue on slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        CenterValue = viewModel.getBackgroundColor();
                    }
                    updateLiveDataRegistration(1, CenterValue);

                    if (CenterValue != null) {
                        CenterValueGet = CenterValue.getValue();
                    }
            }
        }
        // The button drawables depend on no variable, so only a full invalidation sets them.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewDrawables.setDrawables(this.yesButton, null, null, "@drawable/ic_poiyes", 0xff000000);
            TextViewDrawables.setDrawables(this.noButton, "@drawable/ic_poino", null, null, 0xffffffff);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleText.setTextColor(colourInt);
            this.subtitleText.setTextColor(colourInt);
            ColorAdapter.setProgressTint(this.progressBar, colourInt);
            // The boxed value, possibly null, goes to toColorDrawable, while the text colour and
            // progress tint use the unboxed colourInt.
            ViewAdapter.setBackground(this.highlightView, ColorUtils2.toColorDrawable(DistanceValueGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The shadow background follows CenterValue, and no other view uses that value.
            ViewAdapter.setBackground(this.shadowView, ColorUtils2.toColorDrawable(CenterValueGet));
        }
    }

    @Override
    public void setViewModel(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new view model refreshes both colour paths and
            // re-registers both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        // 59 is the same variable id that setVariable accepts.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is not handled here, and returning false reports that.
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
            return true;
        }
        return false;
    }
}

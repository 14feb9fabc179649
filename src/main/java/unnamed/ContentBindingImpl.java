/*
 * Binds a ThemeViewModel's three LiveData colour values onto eight views of one layout. The
 * primary text colour goes to four text views, the accent colour to two text views and the tint of
 * an image view, and the accent text colour to the root background. Setters and LiveData observers
 * only set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits and refreshes only the views whose group bit is set.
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

public class ContentBindingImpl extends ViewDataBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout taken from binding slot 0; it is not among the views handed to the
     * superclass.
     */
    public final ConstraintLayout mboundView0;

    public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves the eight tagged views of root, slots 0 to 7, into the array used by the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed LiveData ids, 0 to 2, dispatched in onFieldChange;
        // array slots 1 to 7 fill the superclass views.
        super(bindingComponent, root, 3
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.chipView.setTag(null);
        this.tooltipView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationView.setTag(null);
        this.tintView.setTag(null);
        this.shadowView.setTag(null);
        this.progressView.setTag(null);
        this.disabledView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit, so
        // the first executeBindings refreshes every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone is enough because each group mask (0x19, 0x1a, 0x1c) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ThemeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in all three group masks, so a new view model rereads and rebinds every
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        // 59 is the same variable id that setVariable accepts.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are the ones given to updateLiveDataRegistration in executeBindings: 0 accent
        // colour, 1 accent text colour, 2 primary text colour. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeTitle((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(LiveData<Integer> viewModelLabel, int fieldId) {
        // Only field id 0 marks the group dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<Integer> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColor(LiveData<Integer> viewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        LiveData<Integer> viewModelLabel = null;
        Integer viewModelLabelGetValue = null;
        Integer viewModelColorGetValue = null;
        ThemeViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelColor = null;
        int viewModelColorGetValue1 = 0;
        int viewModelGetLabelValue = 0;
        LiveData<Integer> viewModelTitle = null;
        Integer viewModelTitleGetValue = null;

        // 0x1f covers all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change in the accent colour LiveData sets 0x1, which passes only this
            // mask while 0x1a and 0x1c fail, so only the chip, tint and shadow views are touched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getAccentColor();
                    }
                    // Points the id 0 observer at the current LiveData, or at null when there is
                    // no view model, so later value changes reach onChangeLabel.
                    updateLiveDataRegistration(0, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.label.getValue()
                        viewModelLabelGetValue = viewModelLabel.getValue();
                    }


                    // A missing view model, LiveData or value becomes 0 here.
                    viewModelGetLabelValue = ViewDataBinding.safeUnbox(viewModelLabelGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getAccentTextColor();
                    }
                    // Unlike the other two groups, this value stays boxed and may be null when
                    // passed to ColorUtils2.toColorDrawable.
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelColor = viewModel.getPrimaryTextColor();
                    }
                    updateLiveDataRegistration(2, viewModelColor);


                    if (viewModelColor != null) {
                        // read viewModel.color.getValue()
                        viewModelColorGetValue = viewModelColor.getValue();
                    }


                    viewModelColorGetValue1 = ViewDataBinding.safeUnbox(viewModelColorGetValue);
            }
        }
        // Views are written only after all reads, each under the same mask that chose its read.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tooltipView.setTextColor(viewModelColorGetValue1);
            this.navigationView.setTextColor(viewModelColorGetValue1);
            this.progressView.setTextColor(viewModelColorGetValue1);
            this.disabledView.setTextColor(viewModelColorGetValue1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewAdapter.setBackground(this.mboundView0, ColorUtils2.toColorDrawable(viewModelTitleGetValue));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.chipView.setTextColor(viewModelGetLabelValue);
            this.tintView.setTextColor(viewModelGetLabelValue);
            ImageViewExtKt.setTint(this.shadowView, viewModelGetLabelValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.color
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is left to other bindings and reported with false.
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

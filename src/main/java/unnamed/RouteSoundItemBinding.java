/*
 * Data binding for a row made of a root ConstraintLayout and five TextViews, fed by a
 * NightlyDownloadPresenter (variable 39) and a ThemeViewModel (variable 59). Each change sets a
 * bit in mDirtyFlags under the object's lock: 1, 2, 4 and 8 for the four observed LiveData, 16 for
 * the presenter, 32 for the theme and 64 for a full invalidation. executeBindings takes and clears
 * these bits, re-registers observers and updates only the views whose mask matches. Title and
 * footer clicks reach the presenter through ItemClickListener ids 1 and 2.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class RouteSoundItemBinding extends ViewBindingBase implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener1;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    public RouteSoundItemBinding(DataBindingComponent binding, View root) {
        // Maps six views from the layout; index 0 is the root, and indices 1 to 5 are the text
        // views passed on to the superclass.
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 64 rather than OR-ing it in, and every mask in executeBindings contains
            // 64, so the next pass rebuilds every view and reattaches the listeners.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the registration slots used in executeBindings: 0 is the secondary text
        // color, 1 the subtitle, 2 the selected color and 3 the background color.
        switch(localFieldId) {
            case 1:
                return onChangeLiveDataOne((LiveData) object, fieldId);
            case 2:
                return onChangeLiveDataTwo((LiveData) object, fieldId);
            case 3:
                return onChangeLiveDataThree((LiveData) object, fieldId);
            case 0:
                return onChangeLiveDataZero((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void bindViewModel(NightlyDownloadPresenter indexViewModel) {
        this.viewModel = indexViewModel;
        synchronized(this) {
            // Bit 16 appears only in mask 82, so a new presenter refreshes just the subtitle; the
            // click handlers read the field at click time.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void bindState(ThemeViewModel themeViewModel) {
        boundState = themeViewModel;
        synchronized(this) {
            // Bit 32 is in masks 97, 100 and 104, so a new theme refreshes all three colors.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        NightlyDownloadPresenter viewModel;
        // Source ids are the ones given to the ItemClickListeners in the constructor; when no
        // presenter is bound, the click is dropped.
        switch (sourceId) {
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFooterClicked();
                }
                break;
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onTitleClicked();
                }
                break;
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clearing under the same lock the setters use means a change that arrives mid-pass
            // sets fresh bits that are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int textColor = 0;
        int iconColor = 0;
        String subtitle = null;
        Integer backgroundColor = null;
        NightlyDownloadPresenter indexViewModel = this.viewModel;
        ThemeViewModel themeViewModel = this.boundState;
        // Mask 82 is 64|16|2. For example, a subtitle change sets bit 2: 2 & 82 is nonzero while 2
        // & 109 is zero, so only the subtitle is read again.
        if ((82L & dirtyFlags) != 0L) {
            LiveData<String> subtitleData = (indexViewModel != null) ? indexViewModel.getSubtitle() : null;
            this.updateLiveDataRegistration(1, subtitleData);
            if (subtitleData != null) {
                subtitle = subtitleData.getValue();
            }
        }
        // Mask 109 is 64|32|8|4|1, the union of the three color masks below.
        if ((109L & dirtyFlags) != 0L) {
            LiveData<Integer> switchColor;
            if ((dirtyFlags & 97) != 0) {
                switchColor = (themeViewModel != null) ? themeViewModel.getSecondaryTextColor() : null;
                updateLiveDataRegistration(0, switchColor);
                // safeUnbox turns a missing LiveData, or a null value, into 0.
                textColor = ViewDataBinding.safeUnbox(switchColor != null ? switchColor.getValue() : null);
            }
            if ((dirtyFlags & 100) != 0) {
                switchColor = (themeViewModel != null) ? themeViewModel.getSelectedColor() : null;
                updateLiveDataRegistration(2, switchColor);
                iconColor = ViewDataBinding.safeUnbox(switchColor != null ? switchColor.getValue() : null);
            }
            if ((dirtyFlags & 104) != 0) {
                switchColor = (themeViewModel != null) ? themeViewModel.getBackgroundColor() : null;
                updateLiveDataRegistration(3, switchColor);
                // backgroundColor stays null when there is no theme or no value, and it reaches
                // toColorDrawable as null.
                if (switchColor != null) {
                    backgroundColor = switchColor.getValue();
                }
            }
        }
        if ((dirtyFlags & 104) != 0) {
            ViewAdapter.setBackground(rootLayout, ColorUtils2.toColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 100) != 0) {
            footerText.setTextColor(iconColor);
            titleText.setTextColor(iconColor);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 64) != 0) {
            titleText.setOnClickListener(clickListener1);
            footerText.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 82) != 0) {
            TextViewHelper.setTextIfChanged(subtitleText, subtitle);
        }
        // The secondary text color goes to the subtitle, body and caption, while the selected
        // color above goes to the title and footer.
        if ((dirtyFlags & 97) != 0) {
            subtitleText.setTextColor(textColor);
            bodyText.setTextColor(textColor);
            captionText.setTextColor(textColor);
        }
    }

    /**
     * Only fieldId 0, a change of the LiveData value, marks bit 2; the three handlers below follow
     * the same pattern for bits 4, 8 and 1.
     */
    public final boolean onChangeLiveDataOne(LiveData<String> city, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLiveDataTwo(LiveData<Integer> selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLiveDataThree(LiveData<Integer> textBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLiveDataZero(LiveData<Integer> lightTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public RouteSoundItemBinding(DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, 4, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
        clickListener2 = new ItemClickListener(this, 2);
        clickListener1 = new ItemClickListener(this, 1);
        // All bits are set first; invalidateAll then narrows them to 64 and requests the first
        // bind.
        mDirtyFlags = -1L;
        ConstraintLayout processOut = (ConstraintLayout) bindings[0];
        rootLayout = processOut;
        rootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        bodyText.setTag(null);
        footerText.setTag(null);
        captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids must match the ones passed to notifyPropertyChanged; any other id returns
        // false.
        if (39 == variableId) {
            bindViewModel((NightlyDownloadPresenter) variable);
        } else if (59 == variableId) {
            bindState((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a dialog layout with a title, message, confirm button and scroll view to a DialogViewModel
 * and a ThemeViewModel. The setters, the LiveData change callbacks and invalidateAll only set bits
 * in the shared mDirtyFlags under the object lock and ask for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose mask they hit. Bits 0x1 to 0x20
 * stand for the six observed LiveData slots, 0x40 for a new view state, 0x80 for a new ui state
 * and 0x100 for a full refresh.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;


public class ScrollLayoutBinding extends ConfirmDialogBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Marks the scroll view as an id-only view stored at index 4 of the bindings array, which
     * holds five entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 4);
    }


    public final View.OnClickListener clickListener;


    public final ConstraintLayout rootLayout;


    public ScrollLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the five layout views into an array. Index 0 is the root, and the rest are
        // handed to the base class in the order its constructor takes them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds
        ));
    }


    public ScrollLayoutBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ){
        // The 6 matches the six LiveData slots, 0 to 5, that onFieldChange handles.
        super(bindingComponent, root, 6,
                (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (TextView) bindings[2],
                (ScrollView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1])
        ;

        // Clears the tags on the bound views once they have been found; setRootTag below then
        // links the root to this binding.
        this.confirmButton.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.messageText.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);


        // A single listener whose clicks reach onItemClick with id 1. It is attached to the
        // confirm button only when bit 0x100 is set.
        this.clickListener = new ItemClickListener(this, 1);


        // invalidateAll replaces the all-ones initial value of the field with 0x100. Because 0x100
        // is in every mask, the first executeBindings refreshes every view.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone 0x100, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setViewState(DialogViewModel viewState) {

        this.viewState = viewState;
        synchronized (this) {
            // Bit 0x40 is in the masks for the title, message and button text, so all three are
            // re-read from the new view state.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }


    @Override
    public void setUiState(ThemeViewModel uiState) {

        this.uiState = uiState;
        synchronized (this) {
            // Bit 0x80 covers the button colour, the root background and the text colours read
            // from the theme.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings.
        // Returning true reports that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 1:
                return onDescriptionChanged((LiveData<String>) object, fieldId);
            case 2:
                return onSubtitleChanged((LiveData<String>) object, fieldId);
            case 3:
                return onTintChanged((LiveData<Integer>) object, fieldId);
            case 4:
                return onTextColorChanged((LiveData<Integer>) object, fieldId);
            case 5:
                return onIconColorChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(LiveData<String> Title, int fieldId) {
        // Only fieldId 0 counts as a change; any other id is ignored. The bit set here belongs to
        // slot 0, which executeBindings registers to the view state's message data. The five
        // methods below follow the same pattern, each with its own slot bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(LiveData<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(LiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTintChanged(LiveData<Integer> Tint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextColorChanged(LiveData<Integer> TextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onIconColorChanged(LiveData<Integer> IconColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        final DialogViewModel viewState = this.viewState;

        // With no view state set, a click does nothing.
        if (viewState != null) {
            viewState.onConfirm();
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change flagged while the views are
        // being updated is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValueOfTitleValue = null;
        String stringValueOfSubtitleValue = null;
        String stringValueOfDescriptionValue = null;
        LiveData<String> descriptionValue = null;
        LiveData<String> titleValue = null;
        LiveData<String> subtitleValue = null;
        LiveData<Integer> tintValue = null;
        LiveData<Integer> accentColorValue = null;
        LiveData<Integer> highlightColorValue = null;
        Integer accentColor = null;
        Integer highlightColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxIconColorValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTintValue = 0;
        DialogViewModel viewState = this.viewState;
        ThemeViewModel uiState = this.uiState;

        // 0x147 is the union of the three text masks. Each text mask is 0x100 plus 0x40 plus one
        // slot bit, for example 0x141 for slot 0.
        if ((dirtyFlags & 0x147L) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {

                if (viewState != null) {
                    // read viewState.message
                    descriptionValue = viewState.getMessageData();
                }
                // Re-points slot 0 at the current message LiveData, or at none when there is no
                // view state, so its later changes come back through onFieldChange.
                updateLiveDataRegistration(0, descriptionValue);

                if (descriptionValue != null) {
                    // read viewState.message.getValue()
                    stringValueOfDescriptionValue = descriptionValue.getValue();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                if (viewState != null) {
                    // read viewState.title
                    titleValue = viewState.getTitleData();
                }
                updateLiveDataRegistration(1, titleValue);

                if (titleValue != null) {
                    // read viewState.title.getValue()
                    stringValueOfTitleValue = titleValue.getValue();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                if (viewState != null) {
                    // read viewState.buttonText
                    subtitleValue = viewState.getButtonTextData();
                }
                updateLiveDataRegistration(2, subtitleValue);

                if (subtitleValue != null) {
                    // read viewState.buttonText.getValue()
                    stringValueOfSubtitleValue = subtitleValue.getValue();
                }
            }
        }
        // 0x1b8 joins the three colour masks; each is 0x100 plus 0x80 plus the bit of slot 3, 4 or
        // 5.
        if ((dirtyFlags & 0x1b8L) != 0) {


            if ((dirtyFlags & 0x188L) != 0) {


                        if (uiState != null) {
                            // read uiState.buttonColor
                            tintValue = uiState.getButtonColor();
                        }
                        updateLiveDataRegistration(3, tintValue);


                // safeUnbox turns a missing LiveData or value into 0, so in that case the button
                // text colour becomes 0.
                androidxDatabindingViewDataBindingSafeUnboxTintValue = ViewDataBinding.safeUnbox(tintValue != null ? tintValue.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {


                        if (uiState != null) {
                            // read uiState.accentTextColor
                            accentColorValue = uiState.getAccentTextColor();
                        }
                        updateLiveDataRegistration(4, accentColorValue);


                if (accentColorValue != null) {
                    // read uiState.accentTextColor.getValue()
                    accentColor = accentColorValue.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                        if (uiState != null) {
                            // read uiState.highlightColor
                            highlightColorValue = uiState.getHighlightColor();
                        }
                        updateLiveDataRegistration(5, highlightColorValue);


                if (highlightColorValue != null) {
                    // read uiState.highlightColor.getValue()
                    highlightColor = highlightColorValue.getValue();
                }
                // A missing highlight colour likewise becomes 0 for both text colours below, while
                // the accent colour stays a nullable Integer.
                androidxDatabindingViewDataBindingSafeUnboxIconColorValue = ViewDataBinding.safeUnbox(highlightColor);
            }
        }
        // The click listener only needs attaching on a full refresh, which the constructor always
        // requests.
        if ((0x100L & dirtyFlags) != 0) {

            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewHelper.setTextIfChanged(this.confirmButton, stringValueOfSubtitleValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.confirmButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTintValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(accentColor));
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewHelper.setTextIfChanged(this.messageText, stringValueOfDescriptionValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // One highlight value colours both the message text and the title text.
            this.messageText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxIconColorValue);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxIconColorValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            TextViewHelper.setTextIfChanged(this.titleText, stringValueOfTitleValue);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 62 and 59 are the same ones the setters pass to notifyPropertyChanged. Unknown ids
        // return false, so the caller knows the variable is not bound here.
        if (62 == variableId) {
            setViewState((DialogViewModel) variable);
        } else if (59 == variableId) {
            setUiState((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Data-binding class for a row of four text views, showing text from a
 * DisableMobileAbonamentViewModel and colors from a ThemeViewModel. Setters and LiveData change
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits, re-observes only the affected LiveData, and updates only the views whose bits are
 * set. Clicks on the title and subtitle views go through two ItemClickListener instances to
 * onItemClick, which calls the item's actions.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class ButtonRowBinding extends DetailViewBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Slots passed to updateLiveDataRegistration and received back as localFieldId in
     * onFieldChange. Each slot n also owns bit 1 << n in dirtyFlags, so ripple is 0x1 and accent
     * is 0x10.
     */
    private static final int INDEX_RIPPLE_COLOR = 0;
    private static final int INDEX_MESSAGE = 1;
    private static final int INDEX_TITLE = 2;
    private static final int INDEX_BUTTON_COLOR = 3;
    private static final int INDEX_ACCENT_COLOR = 4;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener1;
    /**
     * Bits 0x1 to 0x10 are the five LiveData slots, 0x20 means item set, 0x40 means view model
     * set, and 0x80 means full invalidation. The field starts as all ones, but the constructor's
     * invalidateAll replaces that with 0x80. Access is guarded by this.
     */
    public long dirtyFlags = -1L;

    public ButtonRowBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings collects the five views of the layout into the array that the other
        // constructor reads at indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ButtonRowBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 5, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that data binding used to find these views.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.distanceView.setTag(null);
        this.timeView.setTag(null);
        this.setRootTag(root);

        // Ids 2 and 1 select the branch in onItemClick: 1 confirms and 2 disables.
        clickListener2 = new ItemClickListener(this, 2);
        clickListener1 = new ItemClickListener(this, 1);
        // Sets 0x80 so the first pass binds every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes that arrive while this pass runs
        // set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DisableMobileAbonamentViewModel localItem = this.item;
        ThemeViewModel localViewModel = this.viewModel;
        String message = null;
        String title = null;
        int rippleColor = 0;
        int buttonColor = 0;
        Integer accentTextColor = null;
        // 0xa6 is the union of the message mask 0xa2 and the title mask 0xa4. Each mask is the
        // field's own bit plus item set 0x20 and full invalidation 0x80, since a new item brings
        // new LiveData to observe.
        if ((0xa6L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xa2L) != 0L) {
                LiveData<String> messageData = null;
                if (localItem != null) {
                    messageData = localItem.getMessage();
                }
                // Moves the observer in this slot to the current LiveData, or drops it when the
                // item is null.
                this.updateLiveDataRegistration(INDEX_MESSAGE, messageData);

                if (messageData != null) {
                    message = messageData.getValue();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                LiveData<String> titleData = null;
                if (localItem != null) {
                    titleData = localItem.getTitle();
                }
                this.updateLiveDataRegistration(INDEX_TITLE, titleData);

                if (titleData != null) {
                    title = titleData.getValue();
                }
            }
        }
        // 0xd9 joins the ripple, button and accent masks 0xc1, 0xc8 and 0xd0. Each is built from
        // the field's own bit plus view model set 0x40 and 0x80.
        if ((0xd9L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData<Integer> rippleColorData = null;
                if (localViewModel != null) {
                    rippleColorData = localViewModel.getRippleColor();
                }
                this.updateLiveDataRegistration(INDEX_RIPPLE_COLOR, rippleColorData);

                // safeUnbox turns a missing value into 0.
                rippleColor = ViewDataBinding.safeUnbox(rippleColorData != null ? rippleColorData.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<Integer> buttonColorData = null;
                if (localViewModel != null) {
                    buttonColorData = localViewModel.getButtonColor();
                }
                this.updateLiveDataRegistration(INDEX_BUTTON_COLOR, buttonColorData);

                buttonColor = ViewDataBinding.safeUnbox(buttonColorData != null ? buttonColorData.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<Integer> accentTextColorData = null;
                if (localViewModel != null) {
                    accentTextColorData = localViewModel.getAccentTextColor();
                }
                this.updateLiveDataRegistration(INDEX_ACCENT_COLOR, accentTextColorData);

                // The accent color stays boxed, so a null value reaches toColorDrawable as null.
                if (accentTextColorData != null) {
                    accentTextColor = accentTextColorData.getValue();
                }
            }
        }

        // Each view update below uses the same mask as the computation above it, so the null and 0
        // defaults of skipped fields never reach a view.
        if ((dirtyFlags & 0xd0L) != 0L) {
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(accentTextColor));
        }

        if ((dirtyFlags & 0xc8L) != 0L) {
            this.titleView.setTextColor(buttonColor);
            this.subtitleView.setTextColor(buttonColor);
        }

        // Listeners are attached only on full invalidation, since they never change after
        // construction.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.titleView.setOnClickListener(clickListener1);
            this.subtitleView.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            // The title LiveData feeds subtitleView, and below, the message feeds timeView.
            TextViewHelper.setTextIfChanged(this.subtitleView, title);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.distanceView.setTextColor(rippleColor);
            this.timeView.setTextColor(rippleColor);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            TextViewHelper.setTextIfChanged(this.timeView, message);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, since 0x80 alone already selects every
            // update.
            this.dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object obj,
            int fieldId
    ) {
        // Returning true tells data binding a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeField0((LiveData<Integer>) obj, fieldId);
            case INDEX_MESSAGE:
                return onChangeField1((LiveData<String>) obj, fieldId);
            case INDEX_TITLE:
                return onChangeField2((LiveData<String>) obj, fieldId);
            case INDEX_BUTTON_COLOR:
                return onChangeField3((LiveData<Integer>) obj, fieldId);
            case INDEX_ACCENT_COLOR:
                return onChangeField4((LiveData<Integer>) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(LiveData<Integer> rippleColorData, int fieldId) {
        // Only field id 0 marks the bit; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField1(LiveData<String> messageData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField2(LiveData<String> titleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField3(LiveData<Integer> buttonColorData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField4(LiveData<Integer> accentTextColorData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(DisableMobileAbonamentViewModel Item) {
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        // 13 is the variable id that setVariable routes here.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ThemeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        // 59 is the variable id that setVariable routes here.
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        DisableMobileAbonamentViewModel localItem;

        // Source ids come from the listeners built in the constructor. With no item set, a click
        // does nothing.
        switch (sourceId) {
            case 1:
                localItem = this.item;
                if (localItem != null) {
                    localItem.confirmSuccess();
                }
                break;
            case 2:
                localItem = this.item;
                if (localItem != null) {
                    localItem.disableMobileAbonament();
                }
                break;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setItem((DisableMobileAbonamentViewModel) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            // False tells the caller that this binding has no variable with that id.
            return false;
        }
        return true;
    }
}

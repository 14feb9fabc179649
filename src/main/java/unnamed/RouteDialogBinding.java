/*
 * Binds a dialog layout of a root ConstraintLayout, a message TextView and an action TextView to
 * two inputs: a MapUpdatedViewModel supplying the message text and a ThemeViewModel supplying
 * three colors. Each setter and each observed LiveData change sets a bit in dirtyFlags and asks
 * for a rebind. executeBindings takes and clears the bits, re-reads only the inputs whose bits are
 * set, and writes only the views those inputs affect. Clicking the action view dismisses whatever
 * DialogFragment is bound at that moment.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

public class RouteDialogBinding extends DialogBinding
        implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdsMap = null;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;
    // combined dirty flags
    public long dirtyFlags = -1L;

    public RouteDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three views into the array the next constructor reads:
        // index 0 root layout, 1 message, 2 action.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    public RouteDialogBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, local field ids 0 to 3, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Starting with every view pending makes the first executeBindings set the click listener
        // and all text and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is included in every mask in executeBindings, so one pass refreshes every view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the slots registered in executeBindings: 0 ripple color, 1
        // message text, 2 button color, 3 accent text color, setting bits 0x1, 0x2, 0x4 and 0x8
        // respectively; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCountLiveData(
                        (LiveData<Integer>) object,
                        fieldId);
            case 1:
                return onChangeTextLiveData(
                        (LiveData<String>) object,
                        fieldId);
            case 2:
                return onChangeIndexLiveData(
                        (LiveData<Integer>) object,
                        fieldId);
            case 3:
                return onChangeFlagLiveData(
                        (LiveData<Integer>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeCountLiveData(LiveData<Integer> m, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the slot dirty; returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTextLiveData(LiveData<String> m, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIndexLiveData(LiveData<Integer> m, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFlagLiveData(LiveData<Integer> m, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textLiveDataGetValue = null;
        int rippleColorViewModelGetValue = 0;
        int buttonColorViewModelGetValue = 0;
        LiveData<Integer> rippleColorViewModelGetRippleColor = null;
        Integer accentTextColorViewModelGetValue = null;
        LiveData<Integer> buttonColorViewModelGetButtonColor = null;
        LiveData<String> textLiveData = null;
        MapUpdatedViewModel mapUpdatedViewModel = this.mapUpdatedViewModel;
        LiveData<Integer> accentTextColorViewModelGetAccentTextColor = null;
        ThemeViewModel accentTextColorViewModel = this.themeViewModel;

        // 0xA2 is the 0x80 full refresh, 0x20 new MapUpdatedViewModel, or 0x02 message LiveData
        // change.
        if ((dirtyFlags & 0xA2L) != 0) {
            if (mapUpdatedViewModel != null) {
                // read MapUpdatedViewModel.message
                textLiveData = mapUpdatedViewModel.getMessage();
            }
            // Re-registering slot 1 moves the observer to the current message LiveData, or drops
            // it when there is no view model.
            updateLiveDataRegistration(1, textLiveData);
            if (textLiveData != null) {
                // read MapUpdatedViewModel.message.getValue()
                textLiveDataGetValue = textLiveData.getValue();
            }
        }
        // 0xCD is the union of the three color masks below, so the theme is consulted only when at
        // least one color input changed.
        if ((dirtyFlags & 0xCDL) != 0) {

            // 0xC1 is full refresh, new ThemeViewModel (0x40) or a ripple-color change (0x1);
            // masks 0xC4 and 0xC8 follow the same pattern with 0x4 and 0x8.
            if ((dirtyFlags & 0xC1L) != 0) {
                if (accentTextColorViewModel != null) {
                    // read ThemeViewModel.rippleColor
                    rippleColorViewModelGetRippleColor = accentTextColorViewModel.getRippleColor();
                }
                updateLiveDataRegistration(0, rippleColorViewModelGetRippleColor);
                Integer rippleColorValue = null;
                if (rippleColorViewModelGetRippleColor != null) {
                    // read ThemeViewModel.rippleColor.getValue()
                    rippleColorValue = rippleColorViewModelGetRippleColor.getValue();
                }
                // read safeUnbox(ThemeViewModel.rippleColor.getValue())
                rippleColorViewModelGetValue = ViewDataBinding.safeUnbox(
                        rippleColorValue);
            }
            if ((dirtyFlags & 0xC4L) != 0) {
                if (accentTextColorViewModel != null) {
                    // read ThemeViewModel.buttonColor
                    buttonColorViewModelGetButtonColor = accentTextColorViewModel.getButtonColor();
                }
                updateLiveDataRegistration(2, buttonColorViewModelGetButtonColor);
                Integer buttonColorValue = null;
                if (buttonColorViewModelGetButtonColor != null) {
                    // read ThemeViewModel.buttonColor.getValue()
                    buttonColorValue = buttonColorViewModelGetButtonColor.getValue();
                }
                // read safeUnbox(ThemeViewModel.buttonColor.getValue())
                buttonColorViewModelGetValue = ViewDataBinding.safeUnbox(
                        buttonColorValue);
            }
            if ((dirtyFlags & 0xC8L) != 0) {
                if (accentTextColorViewModel != null) {
                    // read ThemeViewModel.accentTextColor
                    accentTextColorViewModelGetAccentTextColor = accentTextColorViewModel
                            .getAccentTextColor();
                }
                updateLiveDataRegistration(3, accentTextColorViewModelGetAccentTextColor);
                // The accent color stays boxed and may be null here; it is passed as is to
                // ColorUtils2.toColorDrawable.
                if (accentTextColorViewModelGetAccentTextColor != null) {
                    // read ThemeViewModel.accentTextColor.getValue()
                    accentTextColorViewModelGetValue = accentTextColorViewModelGetAccentTextColor
                            .getValue();
                }
            }
        }
        // View writes come after all reads and registrations, each guarded by the same mask as its
        // read, so a view changes only when its input did.
        if ((dirtyFlags & 0xC8L) != 0) {
            ViewAdapter.setBackground(
                    this.rootLayout,
                    ColorUtils2.toColorDrawable(
                            accentTextColorViewModelGetValue)
            );
        }
        if ((dirtyFlags & 0xA2L) != 0) {
            TextViewHelper.setTextIfChanged(this.messageView, textLiveDataGetValue);
        }
        if ((dirtyFlags & 0xC1L) != 0) {
            this.messageView.setTextColor(rippleColorViewModelGetValue);
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            this.actionView.setTextColor(buttonColorViewModelGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The click listener is attached only on a full refresh; 0x10 from setDialogFragment
            // reaches no mask, because onItemClick reads dialogFragment at click time.
            this.actionView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setMapUpdatedViewModel(
            MapUpdatedViewModel mapUpdatedViewModel) {
        this.mapUpdatedViewModel = mapUpdatedViewModel;
        // The field is written before the bit is set, so the rebind this requests reads the new
        // view model; 62 is the same id setVariable accepts for it.
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setThemeViewModel(
            ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setDialogFragment(
            DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
        // dismisses the dialog fragment, if one is bound
        DialogFragment fragment = this.dialogFragment;
        // With no fragment bound, clicks do nothing; position and clickedView are not used.
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match those each setter passes to notifyPropertyChanged; an unknown id returns false
        // so the caller knows this layout has no such variable.
        if (62 == variableId) {
            setMapUpdatedViewModel((MapUpdatedViewModel) variable);
        } else if (59 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        } else if (12 == variableId) {
            setDialogFragment((DialogFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}

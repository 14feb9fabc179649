/*
 * Binds a dialog layout with two buttons, a message text and a scroll view, coloring them from
 * four LiveData values of a ThemeViewModel and sending button clicks to a RemoveViaViewModel
 * presenter. Setters and LiveData change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose bits were set. Each LiveData has a numbered local-field slot 0-3 whose change
 * sets the matching low bit. The two click listeners are created once and reach onItemClick with a
 * source id of 1 or 2.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

public class PayButtonBindingImpl extends ActionDialogBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Gives the scroll view, looked up by id, slot 4 of the array that mapBindings fills; the
     * second constructor reads slots 0-3 by position.
     */
    public static final SparseIntArray idToIndexMap = new SparseIntArray();
    public static final ViewDataBinding.IncludedLayouts EMPTY_KEY = null;

    static {
        idToIndexMap.put(R.id.scrollView, 4);
    }

    public final View.OnClickListener onSecondaryClick;
    public final View.OnClickListener onPrimaryClick;
    public final ConstraintLayout rootLayout;
    // Bits 0-3: observed colors, 4: callbacks, 5: view model, 6: initial binding
    public long dirtyFlags;

    public PayButtonBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots are mapped: 0 root layout, 1 message text, 2 and 3 the buttons, 4 the scroll
        // view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, EMPTY_KEY, idToIndexMap));
    }

    public PayButtonBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the LiveData slots 0-3 used
        // with updateLiveDataRegistration.
        super(component, view, 4, 
                 (MaterialButton) bindings[3], (MaterialButton) bindings[2],
                 (TextView) bindings[1], (ScrollView) bindings[4]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        this.onPrimaryClick = new ItemClickListener(this, 1);
        this.onSecondaryClick = new ItemClickListener(this, 2);
        // invalidateAll replaces the -1 with bit 64 alone, and since every mask in executeBindings
        // includes 64, the first pass reads every LiveData and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and clearing the bits in one locked step means a change arriving while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer buttonColor = null;
        int textColor = 0;
        Integer accent = null;
        ThemeViewModel viewModel = this.settingsValue;
        int borderColor = 0;

        // 111 is bits 0-3, 5 and 6; bit 4 (presenter) is left out because the presenter is only
        // read when a click happens.
        long observedFlags = flags & 111L;

        if (observedFlags != 0L) {
            // Each mask is one LiveData bit plus 32 and 64, e.g. 97 = 1 + 32 + 64, so a value is
            // re-read when it changed, when the view model was replaced, or on a full
            // invalidation.
            if ((flags & 97L) != 0L) {
                LiveData<Integer> buttonColorValue;
                if (viewModel != null) {
                    buttonColorValue = viewModel.getStatusBarColor();
                } else {
                    buttonColorValue = null;
                }
                // Re-registering slot 0 with the current LiveData moves observation to a new view
                // model's value; passing null drops the observation.
                updateLiveDataRegistration(0, buttonColorValue);
                if (buttonColorValue != null) {
                    buttonColor = buttonColorValue.getValue();
                }
            }
            if ((flags & 98L) != 0L) {
                LiveData<Integer> textColorValue;
                if (viewModel != null) {
                    textColorValue = viewModel.getButtonColor();
                } else {
                    textColorValue = null;
                }
                updateLiveDataRegistration(1, textColorValue);
                Integer textColorObj = textColorValue != null ? textColorValue.getValue() : null;
                // safeUnbox turns a null value into 0, so text colors become 0 without a view
                // model, while the ripple and background colors pass the boxed value on, possibly
                // null.
                textColor = ViewDataBinding.safeUnbox(textColorObj);
            }
            if ((flags & 100L) != 0L) {
                LiveData<Integer> accentValue;
                if (viewModel != null) {
                    accentValue = viewModel.getAccentTextColor();
                } else {
                    accentValue = null;
                }
                updateLiveDataRegistration(2, accentValue);
                if (accentValue != null) {
                    accent = accentValue.getValue();
                }
            }
            if ((flags & 104L) != 0L) {
                LiveData<Integer> borderValue;
                if (viewModel != null) {
                    borderValue = viewModel.getHighlightColor();
                } else {
                    borderValue = null;
                }
                updateLiveDataRegistration(3, borderValue);
                Integer borderObj = borderValue != null ? borderValue.getValue() : null;
                borderColor = ViewDataBinding.safeUnbox(borderObj);
            }
        }
        // Bit 64 is set only by invalidateAll, so listeners are attached again only after a full
        // invalidation.
        if ((flags & 64L) != 0L) {
            this.primaryButton.setOnClickListener(this.onSecondaryClick);
            this.secondaryButton.setOnClickListener(this.onPrimaryClick);
        }
        if ((flags & 98L) != 0L) {
            
            this.primaryButton.setTextColor(textColor);
            this.secondaryButton.setTextColor(textColor);
        }
        if ((flags & 97L) != 0L) {
            
            this.primaryButton.setRippleColor(ColorUtils2.toColorStateList(buttonColor));
            this.secondaryButton.setRippleColor(ColorUtils2.toColorStateList(buttonColor));
        }
        if ((flags & 100L) != 0L) {
            Drawable drawable = ColorUtils2.toColorDrawable(accent);
            ViewAdapter.setBackground(this.rootLayout, drawable);
        }
        if ((flags & 104L) != 0L) {
            this.messageText.setTextColor(borderColor);
        }
    }

    @Override
    public void setPresenter(RemoveViaViewModel bxuListener) {
        this.presenter = bxuListener;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the presenter bit that executeBindings
            // never acts on.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onItemClick(int source, View sender) {
        // Source 1 comes from onPrimaryClick and source 2 from onSecondaryClick; with no presenter
        // set the click does nothing.
        switch (source) {
            case 1:
                RemoveViaViewModel secondaryPresenter = this.presenter;
                if (secondaryPresenter != null) {
                    secondaryPresenter.onPrimaryAction();
                }
                return;
            case 2:
                RemoveViaViewModel primaryPresenter = this.presenter;
                if (primaryPresenter != null) {
                    primaryPresenter.onSecondaryAction();
                }
                return;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; the handlers set bit 1, 2,
        // 4 or 8 for slots 0, 1, 2 and 3.
        switch (localFieldId) {
            case 0:
                return this.onTextChanged((LiveData) object, fieldId);
            case 1:
                return this.onLabelChanged((LiveData) object, fieldId);
            case 2:
                return this.onColorChanged((LiveData) object, fieldId);
            case 3:
                return this.onIconChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setThemeViewModel(ThemeViewModel viewModel) {
        this.settingsValue = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops earlier bits, which loses nothing because bit 64
            // alone selects every block in executeBindings.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    private boolean onLabelChanged(LiveData<Integer> source, int fieldId) {
        // fieldId 0 means the LiveData's whole value changed; any other id is reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onColorChanged(LiveData<Integer> source, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(LiveData<Integer> source, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIconChanged(LiveData<Integer> source, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 53 and 59 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (53 == variableId) {
            setPresenter((RemoveViaViewModel) variable);
        } else if (59 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a settings input row (a message label, a text field and two buttons in a constraint
 * layout) to four variables: colour LiveData from a theme model, text LiveData from an input
 * state, a page index and input filters. Each setter and each observed LiveData change sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears the flags under the
 * lock, reads only the sources whose bits are set, and pushes those values into the views. Button
 * clicks and text edits flow back into the input state through onItemClick and onTextChanged2.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

public class DataBindingImpl extends SettingsItemBinding2 implements ItemClickListener.ItemClickCallback, TextChangeListener.TextChangeCallback {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra view-id table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts EMPTY_CONFIG = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    // listeners

    @androidx.annotation.NonNull
    public final View.OnClickListener mCallback2;

    @androidx.annotation.NonNull
    public final View.OnClickListener mCallback3;

    @androidx.annotation.NonNull
    public final TextViewHelper.OnTextChangedListener mCallback1;
    /**
     * One bit per input: 0x1 tint, 0x2 accent, 0x4 input text, 0x8 highlight, 0x10 message text,
     * 0x20 button colour (LiveData slots 0 to 5), 0x40 page index, 0x80 model, 0x100 input state,
     * 0x200 filters, 0x400 full rebind. It starts as all ones until the constructor's
     * invalidateAll narrows it to 0x400, and it is always accessed under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public DataBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the five tagged views of the layout into an array, indexed the way the other
        // constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, EMPTY_CONFIG, sViewsWithIds));
    }

    public DataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is the root layout, 1 the message text, 2 the input field, and 3 and 4 the left
        // and right buttons; 6 is the number of observed LiveData slots that executeBindings
        // registers.
        super(bindingComponent, root, 6
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (AppCompatEditText) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate each view.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.textInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ItemClickListener(this, 2);
        // Together with mCallback2, ids 2 and 3 let onItemClick tell the left and right buttons
        // apart; id 1 marks the text callback.
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback1 = new TextChangeListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Only the field is stored here; the filters reach the input view on the next executeBindings
     * through the 0x200 bit.
     */
    @Override
    public void setInputFilters(@NonNull InputFilter[] inputFilters) {
        this.inputFilters = inputFilters;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Any set bit counts as pending, including setter bits whose values have not yet been applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true before the first executeBindings, because invalidateAll() leaves
            // 0x400 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a change that arrives while views are
     * updating sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer pageIndex = this.pageIndex;
        ThemeViewModel model = this.model;
        SettingsInputViewModel uiState = this.uiState;
        InputFilter[] inputFilters = this.inputFilters;
        // 0x440 is the page index bit plus the full-rebind bit; with neither set, inputType stays
        // 0 and is not applied.
        long pageIndexFlags = 0x440L & dirtyFlags;
        int inputType = pageIndexFlags != 0 ? ViewDataBinding.safeUnbox(pageIndex) : 0;
        Integer tintColor;
        Integer accentColor;
        int highlightColor;
        int buttonTextColor;

        // 0x4ab combines the model bit, the four colour bits and the full-rebind bit, and each
        // inner mask adds only its own colour bit. Example: if only the accent changes, dirty is
        // 0x2, so only the 0x482 branch reads a value, and only the accent is applied later
        // because the apply blocks test the same masks.
        if ((dirtyFlags & 0x4abL) != 0) {
            if ((dirtyFlags & 0x481L) != 0) {
                // read model.tintColor
                LiveData<Integer> tintColorData = model != null ? model.getTintColor() : null;
                // Slot numbers here match the cases in onFieldChange. Registering again moves the
                // observer to a new model's LiveData, and a null source drops that slot's
                // observer.
                updateLiveDataRegistration(0, tintColorData);
                tintColor = tintColorData != null ? tintColorData.getValue() : null;
            } else {
                tintColor = null;
            }
            if ((dirtyFlags & 0x482L) != 0) {
                // read model.accentColor
                LiveData<Integer> accentColorData = model != null ? model.getAccentColor() : null;
                updateLiveDataRegistration(1, accentColorData);
                accentColor = accentColorData != null ? accentColorData.getValue() : null;
            } else {
                accentColor = null;
            }
            if ((dirtyFlags & 0x488L) != 0) {
                // read model.highlightColor
                LiveData<Integer> highlightColorData = model != null ? model.getHighlightColor() : null;
                updateLiveDataRegistration(3, highlightColorData);
                // safeUnbox turns a missing colour into 0.
                highlightColor = ViewDataBinding.safeUnbox(highlightColorData != null ? highlightColorData.getValue() : null);
            } else {
                highlightColor = 0;
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                // read model.buttonColor
                LiveData<Integer> buttonColorData = model != null ? model.getButtonColor() : null;
                updateLiveDataRegistration(5, buttonColorData);
                buttonTextColor = ViewDataBinding.safeUnbox(buttonColorData != null ? buttonColorData.getValue() : null);
            } else {
                buttonTextColor = 0;
            }
        } else {
            tintColor = null;
            accentColor = null;
            buttonTextColor = 0;
            highlightColor = 0;
        }

        String inputValue;
        String valueData;
        // 0x514 covers the input state bit, both text bits and the full-rebind bit.
        if ((dirtyFlags & 0x514L) != 0) {
            if ((dirtyFlags & 0x504L) != 0) {
                // read uiState.inputValue
                LiveData<String> inputValueData = uiState != null ? uiState.getInputValue() : null;
                updateLiveDataRegistration(2, inputValueData);
                inputValue = inputValueData != null ? inputValueData.getValue() : null;
            } else {
                inputValue = null;
            }
            if ((dirtyFlags & 0x510L) != 0) {
                // read uiState.valueData
                LiveData<String> valueDataData = uiState != null ? uiState.getValueData() : null;
                updateLiveDataRegistration(4, valueDataData);
                valueData = valueDataData != null ? valueDataData.getValue() : null;
            } else {
                valueData = null;
            }
        } else {
            valueData = null;
            inputValue = null;
        }
        long inputFiltersFlags = dirtyFlags & 0x600L;
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // provides once; setter bits never reach this block.
        if ((dirtyFlags & 0x400L) != 0) {
            this.leftButton.setOnClickListener(this.mCallback2);
            this.rightButton.setOnClickListener(this.mCallback3);
            TextViewHelper.addTextWatcher(this.textInput, null, this.mCallback1, null, null);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            this.leftButton.setTextColor(buttonTextColor);
            this.rightButton.setTextColor(buttonTextColor);
        }
        if (pageIndexFlags != 0) {
            EditTextExtKt.setInputType(this.textInput, inputType);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // Edits leave through onTextChanged2 and return here as a 0x4 change, so the field is
            // written with the same text it already shows.
            TextViewHelper.setTextIfChanged(this.textInput, inputValue);
            TextInputAdapter.onTextBound(this.textInput, inputValue);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            this.textInput.setTextColor(highlightColor);
            this.messageView.setTextColor(highlightColor);
        }
        if (inputFiltersFlags != 0) {
            EditTextExtKt.setInputFilters(this.textInput, inputFilters);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            EditTextExtKt.setTextColors(this.textInput, null, accentColor);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(tintColor));
        }
        if ((dirtyFlags & 0x510L) != 0) {
            TextViewHelper.setTextIfChanged(this.messageView, valueData);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SettingsInputViewModel uiState = this.uiState;

        // Source 3 is the right button (save) and 2 is the left button (dismiss); with no input
        // state bound, a click does nothing.
        switch(sourceId) {
            case 3: {
                if (uiState != null) {
                    uiState.save();
                }
                break;
            }
            case 2: {
                if (uiState != null) {
                    uiState.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public final void onTextChanged2(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        SettingsInputViewModel uiState = this.uiState;

        // Each text change is copied into the state as a String; a null state or null text is
        // ignored.
        if (uiState != null) {
            if(callbackArg_0 != null) {
                // read callbackArg_0.toString()
                String callbackArg_0toString = callbackArg_0.toString();
                uiState.setInputValue(callbackArg_0toString);
            }
        }
    }

    /**
     * fieldId 0 is the whole-value change that LiveData observers report. Setting the button
     * colour bit and returning true makes the base binding schedule a rebind; any other fieldId is
     * ignored.
     */
    private boolean onChangeField5(LiveData<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 3, setting the highlight bit 0x8.
     */
    private boolean onChangeField3(LiveData<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(LiveData<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField4(LiveData<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField2(LiveData<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField0(LiveData<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new state object sets 0x100, so executeBindings re-reads both text LiveData from it and
     * moves their observers there.
     */
    @Override
    public void setUiState(@Nullable SettingsInputViewModel uiState) {
        this.uiState = uiState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * 0x80 is part of all four colour masks, so a new model re-reads and re-observes every colour
     * LiveData.
     */
    @Override
    public void setModel(@Nullable ThemeViewModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * A null index is unboxed to 0 when the input type is applied.
     */
    @Override
    public void setPageIndex(@Nullable Integer pageIndex) {
        this.pageIndex = pageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Routes an observer callback by the slot number given to updateLiveDataRegistration; an
     * unknown slot returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 5 :
                return onChangeField5((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeField3((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeField1((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeField4((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeField2((LiveData<String>) object, fieldId);
            case 0 :
                return onChangeField0((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Assigns rather than ORs: earlier bits can be dropped because 0x400 alone satisfies every
     * mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * The ids are the same ones each setter passes to notifyPropertyChanged; false means this
     * binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setInputFilters((InputFilter[]) variable);
        } else if (55 == variableId) {
            setUiState((SettingsInputViewModel) variable);
        } else if (59 == variableId) {
            setModel((ThemeViewModel) variable);
        } else if (24 == variableId) {
            setPageIndex((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}

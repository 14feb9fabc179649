/*
 * Binds a phone number screen. It copies a theme's input colour and a view model's phone number
 * into the views, pushes typed text back into the view model, and routes the back and next clicks
 * to it. Setters and LiveData change notifications only set bits in mDirtyFlags and request a
 * rebind. executeBindings later consumes those bits and refreshes only the affected views. The
 * bits are 1 for a colour LiveData change, 2 for a phone number change, 4 for a new view model, 16
 * for a new theme and 32 for full invalidation.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class LogoBannerBinding extends ActivityPlayPhoneNumberBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slots 5 to 8 in the array
     * built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This is the inverse half of the two-way binding: on each text change the input's text is
     * written into the view model's phone number. The write is skipped when the view model or its
     * value holder is null.
     */
    public InverseBindingListener mTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewHelper.getText(LogoBannerBinding.this.phoneNumberInput);
            PhoneNumberViewModel vm = LogoBannerBinding.this.mVm;
            if (vm != null) {
                MutableValue<String> phoneNumber = vm.getPhoneNumber();
                if (phoneNumber != null) {
                    phoneNumber.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 32.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.application_logo, 6);
        sViewsWithIds.put(R.id.application_all_rights_reserved_mark, 7);
        sViewsWithIds.put(R.id.in_play, 8);
    }

    public LogoBannerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public LogoBannerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 2 is the number of observed LiveData slots, matching local field ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, view, 2,
                (TextView) objArr[7], (AppCompatImageView) objArr[6], (TextView) objArr[4],
                (TextView) objArr[3], (TextView) objArr[8], (ConstraintLayout) objArr[5],
                (TextView) objArr[1], (EditText) objArr[2]);

        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.setRootTag(view);
        // Each ItemClickListener carries the id that onItemClick switches on: 2 for back, 1 for
        // next.
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback1 = new ItemClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 32 alone forces every section of executeBindings to
            // rerun, because both section masks include it.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public void setThemeViewModel(ThemeViewModel theme) {
        this.mTheme = theme;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        // Notifies with the same id that setVariable maps to this setter.
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setPhoneNumberViewModel(PhoneNumberViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object observable, int fieldID) {
        switch (localFieldID) {
            case 0:
                return this.onChangeViewModel((LiveData<Integer>) observable, fieldID);
            case 1:
                return this.onChangeText((MutableValue<String>) observable, fieldID);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(LiveData<Integer> viewModel, int fieldId) {
        // Only fieldId 0, the LiveData's own value, sets the colour bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    public final boolean onChangeText(MutableValue<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes that arrive during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PhoneNumberViewModel vm = this.mVm;
        ThemeViewModel theme = this.mTheme;

        String viewModelValue = null;

        // 38 is 32|4|2: the phone number is rebound after a full invalidation, a new view model or
        // a new phone value. Flags of 4 give 4, while flags of 16 give 0.
        long phoneNumberDirty = dirtyFlags & 38L;
        if (phoneNumberDirty != 0L) {
            LiveData<String> phoneNumberObservable;
            if (vm != null) {
                phoneNumberObservable = vm.getPhoneNumber();
            } else {
                phoneNumberObservable = null;
            }
            // Re-registering slot 1 moves observation to the current view model's LiveData, or
            // stops it when there is none.
            this.updateLiveDataRegistration(1, phoneNumberObservable);
            if (phoneNumberObservable != null) {
                viewModelValue = phoneNumberObservable.getValue();
            }

        }

        int inputColor = 0;

        // 49 is 32|16|1: full invalidation, a new theme or a changed colour value.
        long colorDirty = dirtyFlags & 49L;
        if (colorDirty != 0L) {
            LiveData<Integer> inputValue;
            if (theme != null) {
                inputValue = theme.getInputColor();
            } else {
                inputValue = null;
            }

            this.updateLiveDataRegistration(0, inputValue);
            Integer colorValue = inputValue != null ? inputValue.getValue() : null;

            // A null theme, LiveData or value unboxes to 0.
            inputColor = ViewDataBinding.safeUnbox(colorValue);
        }

        if (colorDirty != 0L) {
            this.backButton.setTextColor(inputColor);
            this.nextButton.setTextColor(inputColor);
            this.descriptionText.setTextColor(inputColor);
            this.phoneNumberInput.setTextColor(inputColor);
        }

        // Listeners and the text watcher are attached only on a full invalidation, so a plain
        // variable change does not add a second watcher.
        if ((dirtyFlags & 32L) != 0L) {
            this.backButton.setOnClickListener(this.mCallback2);
            this.nextButton.setOnClickListener(this.mCallback1);
            TextViewHelper.addTextWatcher(this.phoneNumberInput, null, null, null,
                    this.mTextCallback);
        }

        if (phoneNumberDirty != 0L) {
            TextViewHelper.setTextIfChanged(this.phoneNumberInput, viewModelValue);
        }

    }

    @Override
    public final void onItemClick(int buttonID, View view) {
        PhoneNumberViewModel vm;
        switch (buttonID) {
            case 1:
                vm = this.mVm;
                if (vm != null) {
                    vm.onNextClicked();
                }
                break;
            case 2:
                vm = this.mVm;
                if (vm != null) {
                    vm.onBackClicked();
                }
                break;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        } else if (62 == variableId) {
            setPhoneNumberViewModel((PhoneNumberViewModel) variable);
        } else {
            // False tells the caller that this binding has no variable with that id.
            return false;
        }
        return true;
    }
}

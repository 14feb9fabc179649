/*
 * Binds a panel with three radio buttons, a summary text, a title text and accept and cancel
 * buttons to two models. A MapCloudMergeViewModel supplies three Boolean flags and a message, and
 * a ThemeViewModel supplies colors. Setters and LiveData changes set bits in dirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the bits, rereads only the values
 * whose bits are set, and writes them to the views. Checking a radio button writes back into the
 * matching model flag through the inverse listeners, and the two buttons call into the settings
 * model through onItemClick.
 */
package unnamed;

import androidx.core.widget.CompoundButtonCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

public class OptionsPanelBinding extends AbstractLayoutBinding implements ItemClickListener.ItemClickCallback {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lists views that have ids but no binding expressions, each paired with its slot in the
     * bindings array: the scroll view at 8 and the radio group at 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(pl.galnovex.automapa.R.id.group, 9);
    }

    public final ConstraintLayout constraintRoot;
    public final View.OnClickListener mClickListener2;
    public final View.OnClickListener mClickListener1;
    /**
     * Each inverse listener copies its radio button's checked state into the matching MutableValue
     * of mSettingsModel. It skips the write when the model or that flag is null.
     */
    public InverseBindingListener historySwitchListener;
    public InverseBindingListener favoritesSwitchListener;
    public InverseBindingListener keepBothSwitchListener;

    /**
     * Pending work, guarded by synchronized(this). Values 1 to 256 (1<<i) mark LiveData
     * registration i as changed, 512 marks a new settings model, 1024 a new theme model, and 2048
     * a full rebind that also attaches listeners.
     */
    public long dirtyFlags;

    public OptionsPanelBinding(DataBindingComponent bindable, View root) {
        // 10 is the length of the bindings array, covering the slots 0 to 9 that the other
        // constructor reads.
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 10, includes, sViewsWithIds));
    }

    public OptionsPanelBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // 9 matches the LiveData registration ids 0 to 8 used in executeBindings. The casts fix
        // which array slot holds which view, so the slot numbers must agree with the layout.
        super(bindable, root, 9,
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[7],
                (RadioGroup) bindings[9],
                (TextView) bindings[2],
                (RadioButton) bindings[4],
                (RadioButton) bindings[3],
                (RadioButton) bindings[5],
                (ScrollView) bindings[8],
                (TextView) bindings[1]);
        this.historySwitchListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                boolean checkState = OptionsPanelBinding.this.mOptionOne.isChecked();
                MapCloudMergeViewModel settings = mSettingsModel;
                if (settings != null) {
                    MutableValue<Boolean> historyFlag = settings.getHistoryFlag();
                    if (historyFlag != null) {
                        historyFlag.setValue(checkState);
                    }
                }
            }
        };
        this.favoritesSwitchListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                boolean checkState = OptionsPanelBinding.this.mOptionTwo.isChecked();
                MapCloudMergeViewModel settings = mSettingsModel;
                if (settings != null) {
                    MutableValue<Boolean> favoritesFlag = settings.getFavoritesFlag();
                    if (favoritesFlag != null) {
                        favoritesFlag.setValue(checkState);
                    }
                }
            }
        };
        this.keepBothSwitchListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                boolean checkState = OptionsPanelBinding.this.mOptionThree.isChecked();
                MapCloudMergeViewModel settings = mSettingsModel;
                if (settings != null) {
                    MutableValue<Boolean> keepBothFlag = settings.getKeepBothFlag();
                    if (keepBothFlag != null) {
                        keepBothFlag.setValue(checkState);
                    }
                }
            }
        };
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with
        // 2048.
        this.dirtyFlags = -1L;
        // mapBindings has already located these views, so their tags are cleared here.
        this.mAcceptButton.setTag(null);
        this.mCancelButton.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.mSummaryText.setTag(null);
        this.mOptionOne.setTag(null);
        this.mOptionTwo.setTag(null);
        this.mOptionThree.setTag(null);
        this.mTitleText.setTag(null);
        setRootTag(root);
        // The integers are the source ids that onItemClick receives: executeBindings gives
        // listener 1 to the accept button and listener 2 to the cancel button.
        this.mClickListener2 = new ItemClickListener(this, 2);
        this.mClickListener1 = new ItemClickListener(this, 1);
        // Queues the first full pass, so the listeners get attached and every value is read once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Taking the snapshot and clearing it under the lock means bits set while this pass runs
        // are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean historyChecked = false;
        boolean favoritesChecked = false;
        boolean keepBothChecked = false;
        LiveData<Boolean> getFavoritesFlag0 = null;
        MapCloudMergeViewModel model = this.mSettingsModel;
        int mViewModelAccentColorGetValue = 0;
        int highlightColor = 0;
        int mViewModelButtonColorGetValue = 0;
        // These two colors stay boxed, so a missing model, LiveData or value reaches ColorUtils2
        // as null rather than 0.
        Integer mViewModelStatusBarColorGetValue = null;
        Integer mViewModelAccentTextColorGetValue = null;

        ThemeViewModel viewModel = this.mViewModel;
        String getMergeMessage0 = null;
        // 2643 is 2048|512|64|16|2|1. A full rebind, a new settings model, or a change in any of
        // its four LiveData enters this block.
        if ((dirtyFlags & 2643L) != 0) {
            // Each sub-mask joins one registration bit with 2048 and 512. For example, 2561 is
            // 2048|512|1, for the favorites flag at registration 0.
            if ((dirtyFlags & 2561L) != 0) {
                if (model != null) {
                    getFavoritesFlag0 = model.getFavoritesFlag();
                }
                // Re-registering moves the observer to the model's current LiveData and drops the
                // old one after a model change; a null LiveData unregisters slot 0.
                this.updateLiveDataRegistration(0, getFavoritesFlag0);
                // safeUnbox turns a null model, a null LiveData or a null value into false.
                favoritesChecked = ViewDataBinding.safeUnbox(getFavoritesFlag0 != null ? (Boolean) getFavoritesFlag0.getValue() : null);

            }
            if ((dirtyFlags & 2562L) != 0) {
                LiveData<String> getMergeMessage = null;
                if (model != null) {
                    getMergeMessage = model.getMergeMessage();
                }
                this.updateLiveDataRegistration(1, getMergeMessage);
                if (getMergeMessage != null) {
                    // A null model or a null LiveData leaves the message null.
                    getMergeMessage0 = getMergeMessage.getValue();
                }
            }
            if ((dirtyFlags & 2576L) != 0) {
                LiveData<Boolean> getHistoryFlag0 = null;
                if (model != null) {
                    getHistoryFlag0 = model.getHistoryFlag();
                }
                this.updateLiveDataRegistration(4, getHistoryFlag0);
                historyChecked = ViewDataBinding.safeUnbox(getHistoryFlag0 != null ? getHistoryFlag0.getValue() : null);

            }
            if ((dirtyFlags & 2624L) != 0) {
                LiveData<Boolean> keepBothFlag = null;
                if (model != null) {
                    keepBothFlag = model.getKeepBothFlag();
                }
                this.updateLiveDataRegistration(6, keepBothFlag);
                keepBothChecked = ViewDataBinding.safeUnbox(keepBothFlag != null ? keepBothFlag.getValue() : null);
            }
        }

        // 3500 is 2048|1024|256|128|32|8|4, covering the theme model's bits. Each sub-mask is 3072
        // (2048|1024) plus one registration bit; for example, 3076 is the accent color at
        // registration 2.
        if ((dirtyFlags & 3500L) != 0) {
            LiveData<Integer> mViewModelAccentColorGetValue0 = null;
            if ((dirtyFlags & 3076L) != 0) {
                if (viewModel != null) {
                    mViewModelAccentColorGetValue0 = viewModel.getAccentColor();
                }
                this.updateLiveDataRegistration(2, mViewModelAccentColorGetValue0);
                mViewModelAccentColorGetValue = ViewDataBinding.safeUnbox(mViewModelAccentColorGetValue0 != null ? mViewModelAccentColorGetValue0.getValue() : null);
            }

            LiveData<Integer> highlightColorData = null;
            if ((dirtyFlags & 3080L) != 0) {
                if (viewModel != null) {
                    highlightColorData = viewModel.getHighlightColor();
                }
                this.updateLiveDataRegistration(3, highlightColorData);
                highlightColor = ViewDataBinding.safeUnbox(highlightColorData != null ? highlightColorData.getValue() : null);
            }
            if ((dirtyFlags & 3104L) != 0) {
                LiveData<Integer> getStatusBarColor0 = null;
                if (viewModel != null) {
                    getStatusBarColor0 = viewModel.getStatusBarColor();
                }
                this.updateLiveDataRegistration(5, getStatusBarColor0);
                if (getStatusBarColor0 != null) {
                    mViewModelStatusBarColorGetValue = getStatusBarColor0.getValue();
                }
            }
            if ((dirtyFlags & 3200L) != 0) {
                LiveData<Integer> getButtonColor0 = null;
                if (viewModel != null) {
                    getButtonColor0 = viewModel.getButtonColor();
                }
                this.updateLiveDataRegistration(7, getButtonColor0);
                mViewModelButtonColorGetValue = ViewDataBinding.safeUnbox(getButtonColor0 != null ? getButtonColor0.getValue() : null);
            }
            if ((dirtyFlags & 3328L) != 0) {
                LiveData<Integer> getAccentTextColor0 = null;
                if (viewModel != null) {
                    getAccentTextColor0 = viewModel.getAccentTextColor();
                }
                this.updateLiveDataRegistration(8, getAccentTextColor0);
                if (getAccentTextColor0 != null) {
                    mViewModelAccentTextColorGetValue = getAccentTextColor0.getValue();
                }
            }
        }
        // View writes use the same masks as the reads, so a view is only touched when a value it
        // shows was reread.
        if ((dirtyFlags & 3200L) != 0) {
            this.mAcceptButton.setTextColor(mViewModelButtonColorGetValue);
            this.mCancelButton.setTextColor(mViewModelButtonColorGetValue);
        }
        // Listeners are attached only on a full rebind, that is after construction or a later
        // invalidateAll, not on every value change.
        if ((dirtyFlags & 2048L) != 0) {
            this.mAcceptButton.setOnClickListener(this.mClickListener1);
            this.mCancelButton.setOnClickListener(this.mClickListener2);
            // Hooks each radio button to its inverse listener, closing the two-way loop with the
            // setCheckedIfChanged calls further down.
            CheckedChangeBindings.setCheckedChangeListener(this.mOptionOne, null, this.historySwitchListener);
            CheckedChangeBindings.setCheckedChangeListener(this.mOptionTwo, null, this.favoritesSwitchListener);
            CheckedChangeBindings.setCheckedChangeListener(this.mOptionThree, null, this.keepBothSwitchListener);
        }
        if ((dirtyFlags & 3104L) != 0) {
            this.mAcceptButton.setRippleColor(ColorUtils2.toColorStateList(mViewModelStatusBarColorGetValue));
            this.mCancelButton.setRippleColor(ColorUtils2.toColorStateList(mViewModelStatusBarColorGetValue));
        }
        if ((dirtyFlags & 3328L) != 0) {
            ViewAdapter.setBackground(this.constraintRoot, ColorUtils2.toColorDrawable(mViewModelAccentTextColorGetValue));
        }
        if ((dirtyFlags & 3080L) != 0) {
            this.mSummaryText.setTextColor(highlightColor);
            this.mOptionOne.setTextColor(highlightColor);
            this.mOptionTwo.setTextColor(highlightColor);
            this.mOptionThree.setTextColor(highlightColor);
            this.mTitleText.setTextColor(highlightColor);
        }
        if ((dirtyFlags & 2562L) != 0) {
            TextViewHelper.setTextIfChanged(this.mSummaryText, getMergeMessage0);
        }
        if ((dirtyFlags & 3076L) != 0) {
            CompoundButtonCompat.setButtonTintList(this.mOptionOne, ColorUtils2.toColorStateList(mViewModelAccentColorGetValue));
            CompoundButtonCompat.setButtonTintList(this.mOptionTwo, ColorUtils2.toColorStateList(mViewModelAccentColorGetValue));
            CompoundButtonCompat.setButtonTintList(this.mOptionThree, ColorUtils2.toColorStateList(mViewModelAccentColorGetValue));
        }
        if ((dirtyFlags & 2576L) != 0) {
            // Pushes the model's history flag onto the first radio button whenever registration 4
            // or the settings model changed.
            CheckedChangeBindings.setCheckedIfChanged(this.mOptionOne, historyChecked);
        }
        if ((dirtyFlags & 2561L) != 0) {
            CheckedChangeBindings.setCheckedIfChanged(this.mOptionTwo, favoritesChecked);
        }
        if ((dirtyFlags & 2624L) != 0) {
            CheckedChangeBindings.setCheckedIfChanged(this.mOptionThree, keepBothChecked);
        }
    }

    @Override
    public void setSettings(MapCloudMergeViewModel Settings) {
        // The field is assigned before the bit is set, so the next pass reads the new model. Id 34
        // is the same id that setVariable routes here.
        this.mSettingsModel = Settings;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(34);
        // Only schedules work; the new model is read on the next executeBindings pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including a full-rebind bit on its own.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(ThemeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 2048 alone already enters every mask in executeBindings,
            // since each of those masks contains 2048.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        // fieldId is the slot passed to updateLiveDataRegistration, so case i sets bit 1<<i. Only
        // a fieldId2 of 0 marks a bit.
        switch (fieldId) {
            case 0:
                return this.onFirstBooleanChanged((MutableValue) object, fieldId2);
            case 1:
                return this.onStringChanged((LiveData<String>) object, fieldId2);
            case 2:
                return this.onFirstIntChanged((LiveData<Integer>) object, fieldId2);
            case 3:
                return this.onSecondIntChanged((LiveData<Integer>) object, fieldId2);
            case 4:
                return this.onSecondBooleanChanged((MutableValue<Boolean>) object, fieldId2);
            case 5:
                return this.onThirdIntChanged((LiveData<Integer>) object, fieldId2);
            case 6:
                return this.onThirdBooleanChanged((MutableValue<Boolean>) object, fieldId2);
            case 7:
                return this.onFourthIntChanged((LiveData<Integer>) object, fieldId2);
            case 8:
                return this.onFifthIntChanged((LiveData<Integer>) object, fieldId2);
            default:
                return false;
        }
    }

    /**
     * Returning true signals that a rebind is needed; returning false leaves dirtyFlags untouched.
     */
    public final boolean onStringChanged(LiveData<String> observableString, int v) {
        if (v == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondBooleanChanged(MutableValue<Boolean> Value, int v) {
        if (v == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdBooleanChanged(MutableValue<Boolean> Value, int v) {
        if (v == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onFirstBooleanChanged(MutableValue<Boolean> Value, int v) {
        if (v == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstIntChanged(LiveData<Integer> observableInt, int v) {
        if (v == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondIntChanged(LiveData<Integer> observableInt, int v) {
        if (v == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdIntChanged(LiveData<Integer> observableInt, int v) {
        if (v == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthIntChanged(LiveData<Integer> observableInt, int v) {
        if (v == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onFifthIntChanged(LiveData<Integer> observableInt, int v) {
        if (v == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        MapCloudMergeViewModel Settings;
        switch (sourceId) {
            case 1: {

                Settings = this.mSettingsModel;
                if (Settings != null) {

                    Settings.startMergeAndFinish();

                }
                break;
            }
            case 2: {

                Settings = this.mSettingsModel;
                if (Settings != null) {

                    Settings.resolveConflicts();

                }
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (34 == variableId) {
            setSettings((MapCloudMergeViewModel) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

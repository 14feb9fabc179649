/*
 * A data-binding class for a sign-in layout. It wires the title text and auth button to click
 * callbacks and routes those clicks to the bound flags model. It also tints the title and subtitle
 * with a color taken from the bound theme model. mDirtyFlags records what changed: 1 for the color
 * LiveData, 2 for the flags model, 8 for the theme model and 16 for a full rebind. Setters set
 * bits and request a rebind; executeBindings then takes and clears the bits and updates only what
 * they cover.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;

import pl.galnovex.automapa.R;

public class HuaweiIdLoginBinding extends SignInBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sInIncludes = null;
    public static final SparseIntArray sViewIdIndexes = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mRoot;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    /**
     * Called for the color LiveData. Field id 0 marks bit 1 dirty and reports the change as
     * handled; other ids are ignored.
     */
    private boolean onValueChanged(LiveData<Integer> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    static {
        // These are the views without binding expressions, mapped to slots 4 to 6 of the
        // seven-slot array filled by mapBindings.
        sViewIdIndexes.put(R.id.logo, 4);
        sViewIdIndexes.put(R.id.application_logo, 5);
        sViewIdIndexes.put(R.id.guideline, 6);
    }

    public HuaweiIdLoginBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sInIncludes, sViewIdIndexes));
    }

    public HuaweiIdLoginBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the count of observable local fields, which matches the single color LiveData
        // tracked at index 0.
        super(dataBindingComponent, view, 1, (AppCompatImageView) objArr[5], (TextView) objArr[2], (HuaweiIdAuthButton) objArr[3], (Guideline) objArr[6], (ConstraintLayout) objArr[4], (TextView) objArr[1]);
        // All bits start set. invalidateAll below then replaces them with the full-rebind bit.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views.
        this.titleText.setTag((Object) null);
        this.signInButton.setTag((Object) null);
        this.mRoot = (ConstraintLayout) objArr[0];
        this.mRoot.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        setRootTag(view);
        // onItemClick receives ids 2 and 1, which tell the sign-in button from the title text.
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is pending, including the -1 of a fresh instance.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 16 alone is enough because 25 & 16 is nonzero, so
            // executeBindings redoes the colors as well as the click listeners.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the color LiveData, is observed.
        if (i != 0) {
            return false;
        }
        return onValueChanged((LiveData) obj, i2);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Bits are cleared under the lock before binding. A change made during binding
            // therefore sets bits again and schedules another pass.
            this.mDirtyFlags = 0;
        }
        ThemeViewModel themeViewModel = this.mListener;
        // bits of the listener and of its observed color
        long colorDirty = 25 & j;
        // For example, j = 8 after bindListener gives 25 & 8 = 8, so the color is read again. j =
        // 2 after bindViewModel gives 0, which leaves the colors alone.
        int color = 0;
        if (colorDirty != 0) {
            LiveData<Integer> inputColor = themeViewModel != null ? themeViewModel.getInputColor() : null;
            // Registers the LiveData as local field 0, replacing any earlier one, so later color
            // changes reach onFieldChange. A null theme model unregisters it.
            updateLiveDataRegistration(0, inputColor);
            // A missing theme model or an unset value unboxes to 0.
            color = ViewDataBinding.safeUnbox(inputColor != null ? inputColor.getValue() : null);
        }
        // Click listeners are set only on a full rebind because the callbacks are fixed at
        // construction.
        if ((j & 16) != 0) {
            this.titleText.setOnClickListener(this.mCallback1);
            this.signInButton.setOnClickListener(this.mCallback2);
        }
        if (colorDirty != 0) {
            this.titleText.setTextColor(color);
            this.subtitleText.setTextColor(color);
        }
    }

    @Override
    public void bindListener(ThemeViewModel themeViewModel) {
        this.mListener = themeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 59 and 62 are the same variable ids that setVariable matches.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void bindViewModel(FlagsViewModel flagsViewModel) {
        this.mViewModel = flagsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Id 1 comes from the title text and triggers the primary action; id 2 comes from the
        // sign-in button and triggers the secondary one. With no flags model bound, a click does
        // nothing.
        if (i != 1) {
            if (i == 2) {
                FlagsViewModel flagsViewModel = this.mViewModel;
                if (flagsViewModel != null) {
                    flagsViewModel.triggerSecondary();
                }
            }
        } else {
            FlagsViewModel flagsViewModel2 = this.mViewModel;
            if (flagsViewModel2 != null) {
                flagsViewModel2.triggerPrimary();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, telling the caller that this layout has no such variable.
        if (59 == variableId) {
            bindListener((ThemeViewModel) variable);
        } else if (62 == variableId) {
            bindViewModel((FlagsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

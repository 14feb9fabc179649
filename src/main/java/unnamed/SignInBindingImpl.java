/*
 * Data binding for a sign-in screen. It colours the title and subtitle text from the bound theme
 * listener's input colour, and it routes clicks on the title and the sign-in button to the bound
 * view model. Changes are recorded as bits in mDirtyFlags under a lock and applied later in
 * executeBindings. 0x1 means the colour LiveData changed, 0x2 a new view model, 0x8 a new listener
 * and 0x10 a full invalidation. Setters mark their bit and request a rebind, and the registered
 * LiveData reports its changes back through onFieldChange.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;

import pl.galnovex.automapa.R;

public class SignInBindingImpl extends SignInBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The views listed here get binding slots without binding expressions: logo in slot 4 and
        // application_logo in slot 5, out of the six slots mapped for the layout.
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.application_logo, 5);
    }

    public SignInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[3], (HuaweiIdAuthButton) bindings[2]
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (TextView) bindings[1]
        );
        // All bits stay set until invalidateAll narrows them to 0x10 at the end of the
        // constructor.
        mDirtyFlags = -1;
        titleText.setTag(null);
        signInButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during the bind therefore sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeViewModel listener = this.mListener;
        int inputColorListener = 0;
        LiveData<Integer> liveDataInputColor = null;

        // 0x19 combines 0x10, 0x8 and 0x1, so a full invalidation, a new listener or a colour
        // change each re-reads the colour.
        if ((dirtyFlags & 0x19L) != 0) {

            if (listener != null) {
                liveDataInputColor = listener.getInputColor();
            }
            // Registering the LiveData as local field 0 makes its changes call onChangeLiveData,
            // which sets 0x1; a null LiveData drops the old registration.
            updateLiveDataRegistration(0, liveDataInputColor);


            inputColorListener = ViewDataBinding.safeUnbox(liveDataInputColor != null ? liveDataInputColor.getValue() : null);
        }
        // Listeners are attached only on a full invalidation. A new view model (0x2) needs no
        // rebind here, because onItemClick reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleText.setOnClickListener(mCallback2);
            this.signInButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.titleText.setTextColor(inputColorListener);
            this.subtitleText.setTextColor(inputColorListener);
        }
    }

    @Override
    public void bindListener(ThemeViewModel listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        FlagsViewModel viewModel = this.mViewModel;

        // Source 1 comes from the sign-in button and triggers the secondary action; source 2 comes
        // from the title and triggers the primary one. With no view model bound, a click does
        // nothing.
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.triggerSecondary();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.triggerPrimary();
                }
                break;
            }
        }
    }

    public final boolean onChangeLiveData(LiveData<Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void bindViewModel(FlagsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 59 goes to bindListener and 62 goes to bindViewModel. Any other id returns
        // false, which tells the caller it was not handled.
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

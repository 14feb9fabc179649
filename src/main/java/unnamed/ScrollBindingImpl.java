/*
 * Binds a scrollable dialog layout to two inputs: a ThemeViewModel whose LiveData colours tint the
 * title, message, buttons and root background, and a LocalDataUserAskViewModel whose message
 * LiveData fills the title and whose actions run on button clicks. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits and refreshes just the views whose masks match. Button clicks arrive through
 * ItemClickListener and are dispatched by id in onItemClick.
 */
package unnamed;

import pl.galnovex.common.mapcloud.activites.localdata.LocalDataUserAskViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

public class ScrollBindingImpl extends DialogBinding2 implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the scroll view is located by id; slot 6 of the bindings array is what the
        // constructor casts to ScrollView.
        sViewsWithIds.put(R.id.scrollView, 6);
    }
    /**
     * Bit layout: 0x1, 0x2, 0x8 and 0x10 are the highlight, status-bar, button and accent colour
     * LiveData (registration slots 0, 1, 3, 4), 0x4 is the state's message LiveData (slot 2), 0x20
     * and 0x40 mark setCallbacks and setViewModel, and 0x80 is a full invalidate. All reads and
     * writes happen under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    // click listeners
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    // Callback Methods
    @Override
    public final void onItemClick(int id, View view) {
        // Ids come from the listeners built in the constructor: 1 is the confirm button, 2 cancel,
        // 3 neutral. A null view model makes the click a no-op, and unknown ids are ignored.
        switch (id) {
            case 1: {
                // localize variables for thread safety
                LocalDataUserAskViewModel accessedListener = state;
                boolean accessedListenerJavaLangObjectNull = (accessedListener != null);
                if (accessedListenerJavaLangObjectNull) {
                    accessedListener.removeSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LocalDataUserAskViewModel accessedListener = state;
                boolean accessedListenerJavaLangObjectNull = (accessedListener != null);
                if (accessedListenerJavaLangObjectNull) {
                    accessedListener.keepAll();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                LocalDataUserAskViewModel accessedListener = state;
                boolean accessedListenerJavaLangObjectNull = (accessedListener != null);
                if (accessedListenerJavaLangObjectNull) {
                    accessedListener.removeSelectedNow();
                }
                break;
            }
            default: {
            }
        }
    }
    /**
     * Each onChange helper marks its one dirty bit only for fieldId 0 and returns true; any other
     * fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeStatus(LiveData<Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgress(LiveData<Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeColor(LiveData<Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLabel(LiveData<Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a LiveData change that arrives during
        // this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ThemeViewModel callbacks = this.callbacks;
        LocalDataUserAskViewModel state = this.state;
        int callbacksGetHighlightColorGetValueAndroidDatabindingRuntimeSafeUnbox;
        Integer callbacksGetStatusBarColorGetValue;
        int callbacksGetButtonColorGetValueAndroidDatabindingRuntimeSafeUnbox;
        Integer callbacksGetAccentTextColorGetValue;

        // 0xbb is the union of the four colour masks; when none of those bits is set, no colour
        // LiveData is read and the colour locals keep their defaults.
        if ((dirtyFlags & 0xbbl) != 0) {
            // 0xa1 is invalidate 0x80 plus new callbacks 0x20 plus highlight change 0x1; the
            // status-bar (0xa2), button (0xa8) and accent (0xb0) masks follow the same pattern
            // with their own bit.
            if ((dirtyFlags & 0xa1l) != 0) {
                // read callbacks.getHighlightColor()
                LiveData<Integer> callbacksGetHighlightColor = callbacks != null ? callbacks.getHighlightColor() : null;
                // Slot 0 is re-pointed at the current LiveData, or at null when callbacks is null.
                updateLiveDataRegistration(0, callbacksGetHighlightColor);
                // safeUnbox yields 0 for a null Integer, so a missing LiveData or unset value
                // gives colour 0.
                callbacksGetHighlightColorGetValueAndroidDatabindingRuntimeSafeUnbox = ViewDataBinding.safeUnbox(callbacksGetHighlightColor != null ? callbacksGetHighlightColor.getValue() : null);
            } else {
                callbacksGetHighlightColorGetValueAndroidDatabindingRuntimeSafeUnbox = 0;
            }
            if ((dirtyFlags & 0xa2l) != 0) {
                // read callbacks.getStatusBarColor()
                LiveData<Integer> callbacksGetStatusBarColor = callbacks != null ? callbacks.getStatusBarColor() : null;
                updateLiveDataRegistration(1, callbacksGetStatusBarColor);
                // The status-bar colour stays boxed and may be null when handed to ColorUtils2.
                callbacksGetStatusBarColorGetValue = callbacksGetStatusBarColor != null ? callbacksGetStatusBarColor.getValue() : null;
            } else {
                callbacksGetStatusBarColorGetValue = null;
            }
            if ((dirtyFlags & 0xa8l) != 0) {
                // read callbacks.getButtonColor()
                LiveData<Integer> callbacksGetButtonColor = callbacks != null ? callbacks.getButtonColor() : null;
                updateLiveDataRegistration(3, callbacksGetButtonColor);
                callbacksGetButtonColorGetValueAndroidDatabindingRuntimeSafeUnbox = ViewDataBinding.safeUnbox(callbacksGetButtonColor != null ? callbacksGetButtonColor.getValue() : null);
            } else {
                callbacksGetButtonColorGetValueAndroidDatabindingRuntimeSafeUnbox = 0;
            }
            if ((dirtyFlags & 0xb0l) != 0) {
                // read callbacks.getAccentTextColor()
                LiveData<Integer> callbacksGetAccentTextColor = callbacks != null ? callbacks.getAccentTextColor() : null;
                updateLiveDataRegistration(4, callbacksGetAccentTextColor);
                callbacksGetAccentTextColorGetValue = callbacksGetAccentTextColor != null ? callbacksGetAccentTextColor.getValue() : null;
            } else {
                callbacksGetAccentTextColorGetValue = null;
            }
        } else {
            callbacksGetAccentTextColorGetValue = null;
            callbacksGetButtonColorGetValueAndroidDatabindingRuntimeSafeUnbox = 0;
            callbacksGetStatusBarColorGetValue = null;
            callbacksGetHighlightColorGetValueAndroidDatabindingRuntimeSafeUnbox = 0;
        }
        String stateGetTitleGetValue = null;
        // The title depends on state, not callbacks, so setViewModel alone refreshes only the title.
        if ((dirtyFlags & 0xc4l) != 0) {
            // read state.getMessageText()
            LiveData<String> stateGetTitle = state != null ? state.getMessageText() : null;
            updateLiveDataRegistration(2, stateGetTitle);
            stateGetTitleGetValue = stateGetTitle != null ? stateGetTitle.getValue() : null;
        }
        // Example: the button colour LiveData emits, onFieldChange(3, ..., 0) calls onChangeColor,
        // which sets 0x8; 0x8 & 0xa8 is nonzero, so only the three button text colours are
        // reapplied.
        if ((dirtyFlags & 0xa8l) != 0) {
            this.confirmButton.setTextColor(callbacksGetButtonColorGetValueAndroidDatabindingRuntimeSafeUnbox);
            this.cancelButton.setTextColor(callbacksGetButtonColorGetValueAndroidDatabindingRuntimeSafeUnbox);
            this.neutralButton.setTextColor(callbacksGetButtonColorGetValueAndroidDatabindingRuntimeSafeUnbox);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers; the
        // listener fields are final, so nothing later needs to reattach them.
        if ((dirtyFlags & 0x80l) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
            this.neutralButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa2l) != 0) {
            this.confirmButton.setRippleColor(ColorUtils2.toColorStateList(callbacksGetStatusBarColorGetValue));
            this.cancelButton.setRippleColor(ColorUtils2.toColorStateList(callbacksGetStatusBarColorGetValue));
            this.neutralButton.setRippleColor(ColorUtils2.toColorStateList(callbacksGetStatusBarColorGetValue));
        }
        if ((dirtyFlags & 0xb0l) != 0) {
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(callbacksGetAccentTextColorGetValue));
        }
        if ((dirtyFlags & 0xa1l) != 0) {
            this.titleView.setTextColor(callbacksGetHighlightColorGetValueAndroidDatabindingRuntimeSafeUnbox);
            this.messageView.setTextColor(callbacksGetHighlightColorGetValueAndroidDatabindingRuntimeSafeUnbox);
        }
        // The title text comes from the state's message LiveData, while the message view only
        // receives the highlight colour above.
        if ((dirtyFlags & 0xc4l) != 0) {
            TextViewHelper.setTextIfChanged(this.titleView, stateGetTitleGetValue);
        }
    }

    public ScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven binding slots: 0 is the root layout, 1 to 5 the text views and buttons, and 6 the
        // scroll view named in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData registration slots, 0 to 4, that executeBindings uses.
        super(bindingComponent, root, 5
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[2]
            , (ScrollView) bindings[6]
            , (TextView) bindings[1]
            );
        // Tags are cleared once mapBindings has used them to find these views.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.neutralButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        // Sets 0x80 so the first executeBindings applies the colours, the title and the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 set during construction, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: 0x80 is in every mask, so it alone forces every section
            // of executeBindings.
            mDirtyFlags = 0x80l;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 highlight colour
        // marks 0x1, slot 1 status-bar colour 0x2, slot 2 message text 0x4, slot 3 button colour
        // 0x8, slot 4 accent colour 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((LiveData) object, fieldId);
            case 1 :
                return onChangeLabel((LiveData) object, fieldId);
            case 2 :
                return onChangeTitle((LiveData) object, fieldId);
            case 3 :
                return onChangeColor((LiveData) object, fieldId);
            case 4 :
                return onChangeStatus((LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(LiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LocalDataUserAskViewModel State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x40l;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setCallbacks(ThemeViewModel callbacks) {
        this.callbacks = callbacks;
        synchronized(this) {
            // 0x20 is in all four colour masks but not in 0xc4, so new callbacks re-read every
            // colour LiveData without touching the title or the listeners.
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    // dirty count: 5

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two variable ids, 31 and 59; a value of the wrong type fails
        // the cast with ClassCastException.
        if (31 == variableId) {
            setViewModel((LocalDataUserAskViewModel) variable);
        } else if (59 == variableId) {
            setCallbacks((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

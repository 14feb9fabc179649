/*
 * Binds a permission dialog layout to two view models. A message LiveData from the dialog model
 * and four color LiveData values from the theme model feed two buttons, the title, the subtitle
 * and the root layout. Each change sets a bit in dirtyFlags, and executeBindings takes and clears
 * those bits under the lock, then refreshes only the views those bits cover. Button clicks come
 * back through ItemClickListener ids 1 and 2 into onItemClick, which calls the model.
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

import com.google.android.material.button.MaterialButton;

public class ScrollViewBinding extends DialogBindingBase2 implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * Bits: 0x1 message, 0x2 status-bar color, 0x4 button color, 0x8 accent text color, 0x10
     * highlight color, 0x20 model, 0x40 presenter, 0x80 full rebind. The constructor replaces the
     * initial -1 with 0x80 through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout constraintLayout;

    public final View.OnClickListener callbackTwo;

    public final View.OnClickListener callbackOne;

    /**
     * Maps the scroll view id to binding slot 5 for mapBindings.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.scrollView, 5);
    }

    private boolean onChangeFlag3(LiveData<Integer> data, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeFlag4(LiveData<Integer> data, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    private boolean onChangeFlag2(LiveData<Integer> data, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeFlag1(LiveData<Integer> data, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes that arrive during the
            // rest of this method set fresh bits for the next pass instead of being lost.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PermissionDialogViewModel brandPresenter = this.model;
        ThemeViewModel themeViewModel = this.presenter;
        // 0xA1 covers the message bit 0x1, the model bit 0x20 and the rebind bit 0x80, so a new
        // model makes the method re-read its message.
        long messageFlags = l & 0xA1L;
        String str = null;
        if (messageFlags != 0L) {
            LiveData<String> messageData = null;
            if (brandPresenter != null)
                messageData = brandPresenter.getPermissionMessage();
            // Slot 0 moves the observer to the current message LiveData, or drops it when there is
            // no model; later changes arrive through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, messageData);
            if (messageData != null)
                str = messageData.getValue();
        }
        Integer statusBarColorValue = null;
        Integer backgroundColorValue = null;
        int i1 = 0;
        int i2 = 0;
        // 0xDE is the union of the four color bits, the presenter bit and the rebind bit, so the
        // whole theme block is skipped when only the message or model changed.
        if ((l & 0xDEL) != 0L) {
            // Each color mask pairs its own LiveData bit with 0x40 and 0x80, for example 0xC2 =
            // 0x80 | 0x40 | 0x2.
            if ((l & 0xC2L) != 0L) {
                LiveData<Integer> statusBarColor = null;
                if (themeViewModel != null)
                    statusBarColor = themeViewModel.getStatusBarColor();
                updateLiveDataRegistration(1, statusBarColor);
                if (statusBarColor != null)
                    statusBarColorValue = statusBarColor.getValue();
            }
            if ((l & 0xC4L) != 0L) {
                LiveData<Integer> buttonColor = null;
                if (themeViewModel != null)
                    buttonColor = themeViewModel.getButtonColor();
                updateLiveDataRegistration(2, buttonColor);
                // safeUnbox turns a missing or null value into 0, so the button text color is 0
                // when no theme is bound.
                i2 = ViewDataBinding.safeUnbox(buttonColor != null ? buttonColor.getValue() : null);
            }
            if ((l & 0xC8L) != 0L) {
                LiveData<Integer> accentTextColor = null;
                if (themeViewModel != null)
                    accentTextColor = themeViewModel.getAccentTextColor();
                updateLiveDataRegistration(3, accentTextColor);
                if (accentTextColor != null)
                    backgroundColorValue = accentTextColor.getValue();
            }
            if ((l & 0xD0L) != 0L) {
                LiveData<Integer> highlightColor = null;
                if (themeViewModel != null)
                    highlightColor = themeViewModel.getHighlightColor();
                updateLiveDataRegistration(4, highlightColor);
                i1 = ViewDataBinding.safeUnbox(highlightColor != null ? highlightColor.getValue() : null);
            }
        }

        if ((l & 0xC4L) != 0L) {
            this.primaryButton.setTextColor(i2);
            this.secondaryButton.setTextColor(i2);
        }

        // Listeners are set only on a full rebind, since the callback fields are final and never
        // change.
        if ((l & 0x80L) != 0L) {
            this.primaryButton.setOnClickListener(this.callbackTwo);
            this.secondaryButton.setOnClickListener(this.callbackOne);
        }

        if ((l & 0xC2L) != 0L) {
            this.primaryButton.setRippleColor(ColorUtils2.toColorStateList(statusBarColorValue));
            this.secondaryButton.setRippleColor(ColorUtils2.toColorStateList(statusBarColorValue));
        }

        if ((l & 0xC8L) != 0L)
            ViewAdapter.setBackground(this.constraintLayout, ColorUtils2.toColorDrawable(backgroundColorValue));
        if ((l & 0xD0L) != 0L) {
            this.title.setTextColor(i1);
            this.subtitle.setTextColor(i1);
        }
        // The message text goes into the title view, while title and subtitle colors both come
        // from the highlight color above.
        if (messageFlags != 0L)
            TextViewHelper.setTextIfChanged(this.title, str);
    }

    @Override
    public void setModel(PermissionDialogViewModel brandPresenter) {
        this.model = brandPresenter;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2)
                return;
            PermissionDialogViewModel brandPresenter = this.model;
            if (brandPresenter != null)
                brandPresenter.show();
        } else {
            PermissionDialogViewModel brandPresenter = this.model;
            if (brandPresenter != null)
                brandPresenter.dismissDialog();
        }
    }

    public final boolean onChangeFlag0(LiveData<String> data, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Routes a LiveData change to the handler for its registration slot. Each handler sets that
     * slot's dirty bit only when fieldId is 0 and returns whether it did. Unknown slots return
     * false, and slot 4 falls through to the highlight-color handler.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeFlag0((LiveData<String>)object, fieldId);
            case 1:
                return onChangeFlag1((LiveData<Integer>)object, fieldId);
            case 2:
                return onChangeFlag2((LiveData<Integer>)object, fieldId);
            case 3:
                return onChangeFlag3((LiveData<Integer>)object, fieldId);
            case 4:
                break;
        }
        return onChangeFlag4((LiveData<Integer>)object, fieldId);
    }

    @Override
    public void bindPresenter(ThemeViewModel themeViewModel) {
        this.presenter = themeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 alone rather than OR-ing; every mask in executeBindings includes 0x80,
            // so every block there still runs.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    public ScrollViewBinding(DataBindingComponent component, View root) {
        // mapBindings collects 6 view slots from the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, bindingComponent, viewIndices));
    }

    /**
     * Clears the binding tags on the bound views and creates both click callbacks before
     * invalidateAll queues the first full bind that installs them.
     */
    public ScrollViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 5, (MaterialButton)bindings[4], (MaterialButton)bindings[3], (TextView)bindings[2], (ScrollView)bindings[5], (TextView)bindings[1]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.constraintLayout = (ConstraintLayout)bindings[0];
        this.constraintLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        this.callbackTwo = new ItemClickListener(this, 2);
        this.callbackOne = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for model id 27 and presenter id 59; any other id is ignored.
        if (27 == variableId) {
            setModel((PermissionDialogViewModel) variable);
        } else if (59 == variableId) {
            bindPresenter((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

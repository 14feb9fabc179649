/*
 * Binds a dialog's colours to three LiveData colour values of a ThemeViewModel. dirtyFlags is a
 * bit set: 1, 2 and 4 mark changes in the primary text, background and secondary text colours, 8
 * marks a new model and 16 marks a full invalidation. onFieldChange and bind set bits under the
 * lock, and executeBindings takes and clears them. Each colour group is refreshed only when its
 * bit, 8 or 16 is set. For example, a change in the secondary text colour sets bit 4, so only mask
 * 28 (16|8|4) matches and only the message, positive button, details and footer views are
 * recoloured.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class DialogIgnoreBatteryOptimizationPermissionBinding extends IgnoreBatteryDialogBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final ConstraintLayout rootLayout;
    /**
     * Read and written only inside synchronized(this) blocks, because LiveData callbacks and bind
     * may set bits while a binding pass runs.
     */
    public long dirtyFlags;

    public DialogIgnoreBatteryOptimizationPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 8 tagged views of the layout (slots 0 to 7) before the main constructor
        // casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public DialogIgnoreBatteryOptimizationPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observed LiveData fields, local ids 0 to 2. Slots 1 to 7 go
        // to the superclass views and slot 0 becomes rootLayout, so every collected slot is used.
        super(bindingComponent, root, 3, (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // This is overwritten by invalidateAll() at the end of the constructor, which leaves just
        // bit 16.
        this.dirtyFlags = -1;
        // Tags that mapBindings used to find the views are cleared once the views are held in
        // fields.
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.iconView.setTag(null);
        this.detailsView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        // The flags are taken and reset in one locked step. A change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeViewModel themeViewModel = this.model;
        int titleColor = 0;
        int positiveButtonColor = 0;
        Integer backgroundColor = null;

        // Mask 31 is every bit. When none is set, no colour is read and nothing below matches
        // either.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                LiveData<Integer> textColor = themeViewModel != null ? themeViewModel.getPrimaryTextColor() : null;
                // This registers the LiveData as local field 0, so its later changes reach
                // onChangeModelColor0.
                updateLiveDataRegistration(0, textColor);
                // With no model or no value, safeUnbox gives 0, so the title, negative button and
                // icon tint get colour 0.
                titleColor = ViewDataBinding.safeUnbox(textColor != null ? textColor.getValue() : null);
            }

            if ((j & 26) != 0) {
                LiveData<Integer> backgroundColor2 = themeViewModel != null ? themeViewModel.getBackgroundColor() : null;
                updateLiveDataRegistration(1, backgroundColor2);
                if (backgroundColor2 != null) {
                    // Kept as a boxed Integer, so a missing value reaches toColorDrawable as null.
                    backgroundColor = backgroundColor2.getValue();
                }
            }

            if ((j & 28) != 0) {
                LiveData<Integer> positiveButtonColor2 = themeViewModel != null ? themeViewModel.getSecondaryTextColor() : null;
                updateLiveDataRegistration(2, positiveButtonColor2);
                Integer positiveButtonValue = null;
                if (positiveButtonColor2 != null) {
                    positiveButtonValue = positiveButtonColor2.getValue();
                }

                positiveButtonColor = ViewDataBinding.safeUnbox(positiveButtonValue);
            }
        }

        if ((25 & j) != 0) {
            this.titleView.setTextColor(titleColor);
            this.negativeButton.setTextColor(titleColor);
            // The icon is tinted with the primary text colour, not set as a text colour.
            ImageViewExtKt.setTint(this.iconView, titleColor);
        }

        if ((28 & j) != 0) {
            this.messageView.setTextColor(positiveButtonColor);
            this.positiveButton.setTextColor(positiveButtonColor);
            this.detailsView.setTextColor(positiveButtonColor);
            this.footerView.setTextColor(positiveButtonColor);
        }

        if ((26 & j) != 0) {
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(backgroundColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (0 != this.dirtyFlags) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void bind(ThemeViewModel model) {
        // Sets bit 8, which is in all three masks, so the next pass re-reads every colour and
        // moves each LiveData registration to the new model.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // 59 is the variable id that setVariable also accepts for the model.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelColor0((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeModelColor1((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeModelColor2((LiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelColor0(LiveData<Integer> liveData, int i) {
        // Only fieldId 0 marks the colour dirty and returns true. Any other id leaves the flags
        // unchanged and returns false.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelColor1(LiveData<Integer> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelColor2(LiveData<Integer> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by 16. This loses nothing,
            // because 16 is in every mask.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 59 is accepted. Its value must be a ThemeViewModel or null, or the cast throws.
        if (59 == variableId) {
            bind((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

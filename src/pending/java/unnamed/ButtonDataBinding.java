/*
 * Binds a layout of two material buttons, an icon and two text views to colors, texts, click
 * listeners and a visibility flag. Each input has a bit in dirtyFlags: 0x1 and 0x2 are raised by
 * the two observed color LiveData objects, other bits gate the updates that use the text,
 * listener, detail and flag fields, and 0x200 means rebind everything. invalidateAll and the
 * change callbacks set bits and request a rebind. executeBindings then takes and clears the bits
 * and updates only the views whose masks match.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

public class ButtonDataBinding extends BaseDetailBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x200, a bit
     * that every mask in executeBindings includes.
     */
    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts null_binding_unused = null;

    public static final SparseIntArray null_sparse_unused = null;

    public ButtonDataBinding(DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects six views from the root into an array. Index 0 is the root layout,
        // and indexes 5 down to 1 go to the base class in the order shown below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null_binding_unused, null_sparse_unused));
    }

    public ButtonDataBinding(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 is the number of observed LiveData slots, which onFieldChange receives as local
        // field ids 0 and 1.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        buttonPrimary.setTag(null);
        buttonSecondary.setTag(null);
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask checked in executeBindings contains 0x200, so the next pass refreshes
            // every view.
            dirtyFlags = 0x200L;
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Id 0 is the LiveData registered for the placeholder color and id 1 the one for the hint
        // color. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIconLiveData((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeTextLiveData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIconLiveData(LiveData<Integer> IconLiveData, int fieldId) {
        // Only a notification whose fieldId equals RangeLimits.minValue sets the icon color bit
        // 0x1 and returns true so that a rebind follows.
        if (fieldId == RangeLimits.minValue) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextLiveData(LiveData<Integer> TextLiveData, int fieldId) {
        if (fieldId == RangeLimits.minValue) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and zeroed under the lock before any view work, so a change arriving
        // mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final String titleText = this.titleText;

        final View.OnClickListener clickCallbackA = this.clickCallbackA;

        final String subtitleText = this.subtitleText;

        final ThemeViewModel detail = this.detail;
        final Boolean flagValue = this.flagValue;
        final String valueText = this.valueText;

        final View.OnClickListener clickCallbackB = this.clickCallbackB;

        int iconColorValue = 0;
        ColorStateList iconColor = null;
        ColorStateList textSecondaryTint = null;

        // 0x223 is the union of the two color masks below: icon bit 0x1, text bit 0x2, detail bit
        // 0x20 and the all bit 0x200.
        if ((dirtyFlags & 0x223L) != 0) {

            if ((dirtyFlags & 0x221L) != 0) {

                {
                    LiveData<Integer> iconModel = null;
                    if (detail != null) {
                        iconModel = detail.getPlaceholderColor();
                    }
                    // Registering under id 0 routes later changes of this LiveData back through
                    // onFieldChange. With no detail, the null registration drops the old observer
                    // and the color unboxes to 0.
                    updateLiveDataRegistration(0, iconModel);
                    iconColorValue = ViewDataBinding.safeUnbox(iconModel != null ? iconModel.getValue() : null);

                    iconColor = ColorStateList.valueOf(iconColorValue);
                }
            }
            if ((dirtyFlags & 0x222L) != 0) {

                LiveData<Integer> textModel = null;
                if (detail != null) {
                    textModel = detail.getHintColor();
                }
                updateLiveDataRegistration(1, textModel);
                final int text0Model = ViewDataBinding.safeUnbox(textModel != null ? textModel.getValue() : null);

                textSecondaryTint = ColorStateList.valueOf(text0Model);
            }
        }

        float buttonSecondaryStartPaddingValue = 0;
        boolean iconViewVisibleValue = false;
        if ((dirtyFlags & 0x240L) != 0) {

            // A null flag unboxes to false; for example, flagValue null picks RESOURCE_ID_2 and
            // hides the icon.
            iconViewVisibleValue = ViewDataBinding.safeUnbox(flagValue);
            if ((dirtyFlags & 0x240L) != 0) {
                if (iconViewVisibleValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if (iconViewVisibleValue) {
                buttonSecondaryStartPaddingValue = buttonSecondary.getResources().getDimension(Dimens.RESOURCE_ID_3);
            } else {
                buttonSecondaryStartPaddingValue = buttonSecondary.getResources().getDimension(Dimens.RESOURCE_ID_2);
            }
        }

        // One placeholder color feeds five places: the primary button's icon tint, the secondary
        // button's text, the icon tint and both text views.
        if ((dirtyFlags & 0x221L) != 0) {

            buttonPrimary.setIconTint(iconColor);
            buttonSecondary.setTextColor(iconColorValue);
            ImageViewExtKt.setTint(this.iconView, iconColorValue);
            titleView.setTextColor(iconColorValue);
            subtitleView.setTextColor(iconColorValue);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            buttonPrimary.setRippleColor(textSecondaryTint);
            buttonSecondary.setRippleColor(textSecondaryTint);
        }

        if ((dirtyFlags & 0x208L) != 0) {

            buttonPrimary.setOnClickListener(clickCallbackA);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // The same dimension goes to both start and end padding, so both sides of the
            // secondary button change together when the flag flips.
            ViewAdapter.setStartPadding(buttonSecondary, buttonSecondaryStartPaddingValue);
            ViewAdapter.setEndPadding(buttonSecondary, buttonSecondaryStartPaddingValue);
            ViewExtensions.setVisible(this.iconView, iconViewVisibleValue);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            DipConverter.setTextIfChanged(buttonSecondary, titleText);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            buttonSecondary.setOnClickListener(clickCallbackB);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            DipConverter.setTextIfChanged(titleView, subtitleText);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            DipConverter.setTextIfChanged(subtitleView, valueText);
        }
    }

    /**
     * Returns false for every variable id, so nothing can be set through this generic setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

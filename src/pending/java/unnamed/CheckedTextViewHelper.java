/*
 * Loads the check mark and its tint for a CheckedTextView from XML attributes and reapplies that
 * tint to the check mark drawable. Setting a tint list or mode stores the value, marks it as set
 * and calls applyCheckMarkTint. That method tints a wrapped, mutated copy of the current drawable
 * and installs the copy on the view. toggleCheckMark also reapplies the tint each time the toggle
 * turns on.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

public class CheckedTextViewHelper {
    /**
     * Starts false and is flipped by toggleCheckMark.
     */
    public boolean isToggled;
    public ColorStateList checkMarkTintList = null;
    public PorterDuff.Mode checkMarkTintMode = null;
    /**
     * These flags record that a value was set explicitly, so a null list or mode still counts as
     * set and is applied.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public final CheckedTextView checkedTextView;

    public CheckedTextViewHelper(CheckedTextView view) {
        this.checkedTextView = view;
    }

    public void setCheckMarkTintList(ColorStateList colorStateList) {
        this.checkMarkTintList = colorStateList;
        this.hasTintList = true;
        applyCheckMarkTint();
    }

    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        // The wrapper is recycled in the finally block below, even when loading a drawable throws.
        TypedArrayWrapper typedArrayWrapperFromAttributesStyled = TypedArrayWrapper.fromAttributesStyled(this.checkedTextView.getContext(), attributeSet, AttrIds3.checkedTextView, i, 0);
        CheckedTextView checkedTextView = this.checkedTextView;
        InsetsHelper.saveAttributeData(checkedTextView, checkedTextView.getContext(), AttrIds3.checkedTextView, attributeSet, typedArrayWrapperFromAttributesStyled.getTypedArray(), i, 0);
        try {
            int i2 = AttrIds3.checkedTextViewCheckMark;
            boolean checkMarkSet = false;
            if (typedArrayWrapperFromAttributesStyled.hasValue(i2)) {
                int resourceId = typedArrayWrapperFromAttributesStyled.getResourceId(i2, 0);
                if (resourceId != 0) {
                    try {
                        // A missing resource is caught here, which leaves checkMarkSet false so
                        // the fallback attribute is tried below.
                        this.checkedTextView.setCheckMarkDrawable(ResourceHelper.getDrawable(this.checkedTextView.getContext(), resourceId));
                        checkMarkSet = true;
                    } catch (Resources.NotFoundException unused) {
                    }
                }
            }
            // Fall back to the second check mark attribute when the first is absent or could not be loaded
            if (!checkMarkSet) {
                int i3 = AttrIds3.checkedTextViewFallbackCheckMark;
                if (typedArrayWrapperFromAttributesStyled.hasValue(i3)) {
                    int resourceId2 = typedArrayWrapperFromAttributesStyled.getResourceId(i3, 0);
                    if (resourceId2 != 0) {
                        // Here a missing resource is not caught, so the exception propagates after
                        // the finally block recycles the attributes.
                        this.checkedTextView.setCheckMarkDrawable(ResourceHelper.getDrawable(this.checkedTextView.getContext(), resourceId2));
                    }
                }
            }
            int i5 = AttrIds3.checkedTextViewCheckMarkTint;
            if (typedArrayWrapperFromAttributesStyled.hasValue(i5)) {
                CheckedTextViewCompat.setCheckMarkTintList(this.checkedTextView, typedArrayWrapperFromAttributesStyled.getColorStateList(i5));
            }
            int i6 = AttrIds3.checkedTextViewCheckMarkTintMode;
            if (typedArrayWrapperFromAttributesStyled.hasValue(i6)) {
                // The mode value defaults to -1 when unreadable, and parseTintMode is given null
                // as its fallback.
                CheckedTextViewCompat.setCheckMarkTintMode(this.checkedTextView, TintModeUtils.parseTintMode(typedArrayWrapperFromAttributesStyled.getInt(i6, -1), null));
            }
        } finally {
            typedArrayWrapperFromAttributesStyled.recycle();
        }
    }

    public void applyCheckMarkTint() {
        Drawable checkMarkDrawable = CheckedTextViewCompat.getCheckMarkDrawable(this.checkedTextView);
        // Nothing changes when there is no drawable or when neither a tint list nor a mode has
        // been set.
        if (checkMarkDrawable != null && (this.hasTintList || this.hasTintMode)) {
            // mutate gives a drawable whose state is not shared with other users of the same
            // resource, so tinting it leaves them unchanged.
            Drawable drawableMutate = DrawableCompatUtil.wrap(checkMarkDrawable).mutate();
            if (this.hasTintList) {
                DrawableCompatUtil.setTintList(drawableMutate, this.checkMarkTintList);
            }
            if (this.hasTintMode) {
                DrawableCompatUtil.setTintMode(drawableMutate, this.checkMarkTintMode);
            }
            // The wrapped drawable has not seen the view's state yet, so a stateful one is synced
            // to the current drawable state before it is installed.
            if (drawableMutate.isStateful()) {
                drawableMutate.setState(this.checkedTextView.getDrawableState());
            }
            this.checkedTextView.setCheckMarkDrawable(drawableMutate);
        }
    }

    public ColorStateList getCheckMarkTintList() {
        return this.checkMarkTintList;
    }

    public void toggleCheckMark() {
        if (this.isToggled) {
            this.isToggled = false;
        } else {
            this.isToggled = true;
            applyCheckMarkTint();
        }
    }

    public PorterDuff.Mode getCheckMarkTintMode() {
        return this.checkMarkTintMode;
    }

    public void setCheckMarkTintMode(PorterDuff.Mode mode) {
        this.checkMarkTintMode = mode;
        this.hasTintMode = true;
        applyCheckMarkTint();
    }
}

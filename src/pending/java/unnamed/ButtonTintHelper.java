/*
 * Holds button tint settings for a CompoundButton and applies them to its button drawable.
 * loadFromAttributes reads the drawable and tint from XML, and the setters record a tint list or
 * mode and then reapply it. applyButtonTint wraps, mutates and tints the current drawable and sets
 * it back on the button, so it must run again whenever the drawable is replaced.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class ButtonTintHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public final CompoundButton button;
    /**
     * These flags tell a tint set explicitly to null apart from one never set; applyButtonTint
     * applies only values that were set.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean toggled;

    public ButtonTintHelper(CompoundButton button) {
        this.button = button;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.button.getContext();
        TypedArrayWrapper a = TypedArrayWrapper.fromAttributesStyled(context, attrs, AttrIds3.CompoundButton, defStyleAttr, 0);
        CompoundButton compoundButton = this.button;
        InsetsHelper.storeAttributes(compoundButton, compoundButton.getContext(), AttrIds3.CompoundButton, attrs, a.getTypedArray(), defStyleAttr, 0);
        try {
            boolean buttonDrawableLoaded = false;
            if (a.hasValue(AttrIds3.buttonCompat)) {
                int id = a.getResourceId(AttrIds3.buttonCompat, 0);
                if (id != 0) {
                    // A missing resource is swallowed and buttonDrawableLoaded stays false, so the
                    // plain button attribute is tried next.
                    try {
                        CompoundButton compoundButton2 = this.button;
                        compoundButton2.setButtonDrawable(ResourceHelper.getDrawable(compoundButton2.getContext(), id));
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException e) {
                    }
                }
            }
            // The plain button attribute is only used when buttonCompat gave no drawable.
            if (!buttonDrawableLoaded && a.hasValue(AttrIds3.button)) {
                int id2 = a.getResourceId(AttrIds3.button, 0);
                if (id2 != 0) {
                    CompoundButton compoundButton3 = this.button;
                    compoundButton3.setButtonDrawable(ResourceHelper.getDrawable(compoundButton3.getContext(), id2));
                }
            }
            if (a.hasValue(AttrIds3.buttonTint)) {
                // XML tint goes through CompoundButtonCompat instead of directly into this
                // helper's fields.
                CompoundButtonCompat.setButtonTintList(this.button, a.getColorStateList(AttrIds3.buttonTint));
            }
            if (a.hasValue(AttrIds3.buttonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(this.button, TintModeParser.parse(a.getInt(AttrIds3.buttonTintMode, -1), null));
            }
        } finally {
            // Recycling in finally returns the typed array even when loading a drawable throws.
            a.recycle();
        }
    }

    public void setButtonTintList(ColorStateList tint) {
        this.buttonTintList = tint;
        this.hasButtonTint = true;
        applyButtonTint();
    }

    public ColorStateList getButtonTintList() {
        return this.buttonTintList;
    }

    public void setButtonTintMode(PorterDuff.Mode tintMode) {
        this.buttonTintMode = tintMode;
        this.hasButtonTintMode = true;
        applyButtonTint();
    }

    public PorterDuff.Mode getButtonTintMode() {
        return this.buttonTintMode;
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
        // With no drawable, or with neither value ever set, the drawable keeps its own tint.
        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // mutate keeps the tint from reaching other drawables that share the same constant
            // state.
            buttonDrawable = DrawableCompatUtil.wrap(buttonDrawable).mutate();
            if (this.hasButtonTint) {
                DrawableCompatUtil.setTintList(buttonDrawable, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableCompatUtil.setTintMode(buttonDrawable, this.buttonTintMode);
            }
            if (buttonDrawable.isStateful()) {
                // A stateful drawable receives the button's current state, so the tint colour
                // matches it at once.
                buttonDrawable.setState(this.button.getDrawableState());
            }
            this.button.setButtonDrawable(buttonDrawable);
        }
    }

    // Every second call is skipped; the others reapply the tint.
    public void toggle() {
        // Starting from false, calls 1, 3 and 5 reapply the tint, while calls 2 and 4 only reset
        // the flag.
        if (this.toggled) {
            this.toggled = false;
            return;
        }
        this.toggled = true;
        applyButtonTint();
    }
}

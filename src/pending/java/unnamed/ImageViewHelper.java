/*
 * Manages an ImageView's image, drawable level and tint. loadFromAttributes reads the srcCompat,
 * tint and tintMode attributes. setResource, setTintList and setTintMode change state and then
 * call applyTint, which reapplies tint to the current drawable. Tint can come from three
 * IconTintState holders: the tint read back from the view via ImageViewTintHelper, the one set on
 * this helper, and compatTintInfo.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewHelper {
    public final ImageView view;
    /**
     * Scratch state reset and refilled by each applyCompatTint call.
     */
    public IconTintState tmpTintInfo;
    public IconTintState imageTintInfo;
    public IconTintState compatTintInfo;
    /**
     * Drawable level kept by saveLevel so applyLevel can give it to whatever drawable the view
     * shows later.
     */
    public int level = 0;

    public ImageViewHelper(ImageView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet set, int defStyle) {
        Context context = view.getContext();

        TypedArrayWrapper wrapper = TypedArrayWrapper.fromAttributesStyled(context, set, AppCompatStyleable.AppCompatImageView, defStyle, 0);
        ViewAttributeSaver.saveAttributeDataForStyleable(view, view.getContext(), AppCompatStyleable.AppCompatImageView, set, wrapper.getWrappedTypedArray(), defStyle, 0);
        try {
            Drawable drawable = view.getDrawable();
            if (drawable == null) {
                // srcCompat is loaded only when the view has no drawable yet; -1 marks the
                // attribute as absent.
                int resId = wrapper.getResourceId(AppCompatStyleable.AppCompatImageView_srcCompat, -1);
                if (resId != -1) {
                    drawable = AppCompatResources.getDrawable(view.getContext(), resId);
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    }
                }
            }

            if (drawable != null) {
                DrawableUtils.wrapForTint(drawable);
            }

            if (wrapper.hasValue(AppCompatStyleable.AppCompatImageView_tint)) {
                // Tint attributes go to the view through ImageViewTintHelper, not into
                // imageTintInfo.
                ImageViewTintHelper.setTintList(view, wrapper.getColorStateList(AppCompatStyleable.AppCompatImageView_tint));
            }

            if (wrapper.hasValue(AppCompatStyleable.AppCompatImageView_tintMode)) {
                int mode = wrapper.getInt(AppCompatStyleable.AppCompatImageView_tintMode, -1);
                PorterDuff.Mode tintMode = DrawableUtils.parseTintMode(mode, null);
                ImageViewTintHelper.setTintMode(view, tintMode);
            }
        } finally {
            // Recycling in finally releases the styled attributes even when loading throws.
            wrapper.recycle();
        }
    }

    public void saveLevel(Drawable drawable) {
        level = drawable.getLevel();
    }

    public void applyLevel() {
        if (view.getDrawable() != null) {
            view.getDrawable().setLevel(level);
        }
    }

    public void setResource(int resId) {
        // Resource id 0 clears the image; either way applyTint runs so the new drawable picks up
        // the current tint.
        if (resId != 0) {
            Drawable d = AppCompatResources.getDrawable(view.getContext(), resId);
            if (d != null) {
                DrawableUtils.wrapForTint(d);
            }
            view.setImageDrawable(d);
        } else {
            view.setImageDrawable(null);
        }
        applyTint();
    }

    public void setTintList(ColorStateList tintList) {
        if (imageTintInfo == null) {
            imageTintInfo = new IconTintState();
        }
        IconTintState info = imageTintInfo;
        info.tintList = tintList;
        // hasTintList records that a list was set, even a null one.
        info.hasTintList = true;
        applyTint();
    }

    public ColorStateList getTintList() {
        // Null both when no tint was set and when a null list was set.
        return imageTintInfo != null ? imageTintInfo.tintList : null;
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        if (imageTintInfo == null) {
            imageTintInfo = new IconTintState();
        }
        IconTintState info = imageTintInfo;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applyTint();
    }

    public PorterDuff.Mode getTintMode() {
        return imageTintInfo != null ? imageTintInfo.tintMode : null;
    }

    public void applyTint() {
        Drawable d = view.getDrawable();
        if (d != null) {
            DrawableUtils.wrapForTint(d);
        }
        // When compatTintInfo is present, the view's own tint is tried first and ends the method
        // if applied; otherwise imageTintInfo wins over compatTintInfo. Without compatTintInfo,
        // only imageTintInfo is used.
        if (d != null && (!hasCompatTint() || !applyCompatTint(d))) {
            if (imageTintInfo != null) {
                DrawableLoader.applyTintInfo(d, imageTintInfo, view.getDrawableState());
            } else if (compatTintInfo != null) {
                DrawableLoader.applyTintInfo(d, compatTintInfo, view.getDrawableState());
            }
        }
    }

    public final boolean hasCompatTint() {
        return compatTintInfo != null;
    }

    public final boolean applyCompatTint(Drawable d) {
        if (tmpTintInfo == null) {
            tmpTintInfo = new IconTintState();
        }

        final IconTintState tmpTintInfo = this.tmpTintInfo;
        // The scratch holder is shared across calls, so reset runs before it is refilled.
        tmpTintInfo.reset();

        final ColorStateList tintList = ImageViewTintHelper.getTintList(view);
        if (tintList != null) {
            tmpTintInfo.hasTintList = true;
            tmpTintInfo.tintList = tintList;
        }
        final PorterDuff.Mode mode = ImageViewTintHelper.getTintMode(view);
        if (mode != null) {
            tmpTintInfo.hasTintMode = true;
            tmpTintInfo.tintMode = mode;
        }
        // Returns false when the view has neither tint list nor mode, letting applyTint fall back
        // to the stored tint.
        if (tmpTintInfo.hasTintList || tmpTintInfo.hasTintMode) {
            DrawableLoader.applyTintInfo(d, tmpTintInfo, view.getDrawableState());
            return true;
        }
        return false;
    }

    public boolean isNotRippleBackground() {
        // A null background is not a RippleDrawable, so it also gives true.
        return !(view.getBackground() instanceof RippleDrawable);
    }
}

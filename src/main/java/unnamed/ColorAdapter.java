package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

/**
 * Binding adapters for colors: background tint, a drawable (given by name) shown with a tint,
 * stroke color and progress tint.
 */
public final class ColorAdapter {
    public static void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setTintedDrawable(ImageView view, int color, String drawableName) {
        view.setImageDrawable(DrawableUtils.getDrawableByName(view.getContext(), drawableName));
        ImageViewExtKt.setTint(view, color);
    }

    /**
     * A material button takes the color as its stroke; other views have it set on the stroke of
     * their shape background, keeping the stroke width one density pixel.
     */
    public static void setStrokeColor(View view, int color) {
        if (view instanceof MaterialButton) {
            ((MaterialButton) view).setStrokeColor(ColorStateList.valueOf(color));
            return;
        }
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setStroke(Math.round(view.getResources().getDisplayMetrics().density), color);
        }
    }

    public static void setProgressTint(ProgressBar progressBar, int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        progressBar.setIndeterminateTintList(tint);
        progressBar.setProgressTintList(tint);
    }
}

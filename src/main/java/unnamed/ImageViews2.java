/*
 * Static helpers for setting drawables on image views. One helper looks up a drawable by asset
 * name through DrawableUtils and clears the view when the name is null. The other swaps in a
 * rounded bitmap while running alpha animations.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

public class ImageViews2 {
    public static final String TAG = LogUtils2.tagFor(ImageViews2.class);

    public static void loadImage(AppCompatImageView imageView, String assetUrl) {
        // A null name clears the view instead of attempting a lookup.
        if (assetUrl == null) {
            imageView.setImageDrawable(null);
        } else {
            Drawable d = DrawableUtils.getDrawableByName(imageView.getContext(), assetUrl);
            imageView.setImageDrawable(d);
        }
    }

    public static void fadeInDrawable(ImageView imageView, RoundedBitmapDrawable image) {
        // A null image leaves the view's current drawable and alpha untouched.
        if (image == null) {
            return;
        }

        // Any exception from scaling, animating or setting the drawable is swallowed, so callers
        // never see a failure.
        try {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            ObjectAnimator.ofFloat(imageView, View.ALPHA, 1.0f, 0.2f)
                    .setDuration(500)
                    .start();

            imageView.setImageDrawable(image);

            ObjectAnimator.ofFloat(imageView, View.ALPHA, 0.2f, 1.0f)
                    .setDuration(500)
                    .start();
        } catch (Exception ignored) {
        }
    }
}

/*
 * Static facade over view helpers whose implementation is picked once, when the class loads:
 * ViewUtilsApi29 on API 29 and above, VisibilityCompat below. Each static method forwards to IMPL.
 * The two Property objects let animators drive a view's translation alpha through IMPL and its
 * clip bounds through View directly.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public class ViewUtilsWrapper {
    /**
     * It is public and non-final, so replacing it changes what every method and TRANSLATION_ALPHA
     * delegate to.
     */
    public static ViewTransitionImpl IMPL;
    public static final Property<View, Float> TRANSLATION_ALPHA;
    public static final Property<View, Rect> CLIP_BOUNDS;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsApi29();
        } else {
            IMPL = new VisibilityCompat();
        }

        TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View object) {
                return ViewUtilsWrapper.getTranslationAlpha(object);
            }

            @Override
            public void set(View object, Float value) {
                // The Float is unboxed for setTranslationAlpha, so a null value throws
                // NullPointerException.
                ViewUtilsWrapper.setTranslationAlpha(object, value);
            }
        };

        CLIP_BOUNDS = new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View object) {
                // Uses View's own clip-bounds accessors and bypasses IMPL.
                return object.getClipBounds();
            }

            @Override
            public void set(View object, Rect value) {
                object.setClipBounds(value);
            }
        };
    }

    public static void setTranslationAlpha(View view, float alpha) {
        IMPL.setTranslationAlpha(view, alpha);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        IMPL.setTransitionVisibility(view, visibility);
    }

    public static void saveNonTransitionAlpha(View view) {
        IMPL.saveNonTransitionAlpha(view);
    }

    public static void clearNonTransitionAlpha(View view) {
        IMPL.clearNonTransitionAlpha(view);
    }

    public static float getTranslationAlpha(View view) {
        return IMPL.getTranslationAlpha(view);
    }

    public static void setInverseMatrix(View view, Matrix matrix) {
        IMPL.setInverseMatrix(view, matrix);
    }

    public static void setTransformMatrix(View view, Matrix matrix) {
        IMPL.setTransformMatrix(view, matrix);
    }

    public static void setAnimationMatrix(View view, Matrix matrix) {
        IMPL.setAnimationMatrix(view, matrix);
    }

    /**
     * Passes the four edges on unchanged; IMPL decides how they become bounds.
     */
    public static void setClipBoundsRect(View view, int left, int top, int right, int bottom) {
        IMPL.setClipBoundsRect(view, left, top, right, bottom);
    }
}

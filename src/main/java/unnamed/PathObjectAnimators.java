/*
 * Builds ObjectAnimators that drive a property along the points of an android Path. The public
 * entry point restricts the property's value type to PointF.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathObjectAnimators {
    public static class PathAnimatorHelper {
        public static <T, V> ObjectAnimator createObjectAnimator(T target, Property<T, V> property, Path path) {
            // Passing a null TypeConverter makes ObjectAnimator set the path's PointF values on
            // the property directly, so the property's value type must be PointF.
            return ObjectAnimator.ofObject(target, property, null, path);
        }
    }

    public static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path path) {
        return PathAnimatorHelper.createObjectAnimator(target, property, path);
    }
}

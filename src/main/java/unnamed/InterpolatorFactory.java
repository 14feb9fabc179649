/*
 * Static entry points that forward to a nested holder class, which builds Android PathInterpolator
 * instances either from two cubic Bezier control points or from a Path.
 */
package unnamed;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {
    public static class Api21Interpolators {
        /**
         * The curve runs from (0,0) to (1,1), and the four arguments are its two control points,
         * for example (0.4, 0, 0.2, 1).
         */
        public static Interpolator createInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        }

        /**
         * PathInterpolator rejects a path that does not start at (0,0) and end at (1,1).
         */
        public static Interpolator createPathInterpolator(Path path) {
            return new PathInterpolator(path);
        }
    }

    public static Interpolator createInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return Api21Interpolators.createInterpolator(controlX1, controlY1, controlX2, controlY2);
    }

    public static Interpolator createPathInterpolator(Path path) {
        return Api21Interpolators.createPathInterpolator(path);
    }
}

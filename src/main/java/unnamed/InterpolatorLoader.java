/*
 * Static helper that loads an interpolator from a resource id through AnimationUtils, letting
 * Resources.NotFoundException propagate to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class InterpolatorLoader {
    public static Interpolator loadInterpolator(Context context, int resId) throws Resources.NotFoundException {
        return AnimationUtils.loadInterpolator(context, resId);
    }
}

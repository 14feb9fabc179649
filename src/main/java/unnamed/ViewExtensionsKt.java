/*
 * Provides Kotlin-style extension helpers on View. Two of them switch visibility from a boolean.
 * The other two look up the view's Activity through ActivityUtils and pass it, with an orientation
 * value, to EdgeToEdgeHelper's status-bar or navigation-bar color method. The navigation-bar
 * variant skips certain map activities.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ViewExtensionsKt {
    public static final void setVisibleOrInvisible(View $this$setVisibleOrInvisible, boolean visible) {
        Intrinsics.checkNotNullParameter($this$setVisibleOrInvisible, "<this>");
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden view still keeps its space in
        // the layout.
        $this$setVisibleOrInvisible.setVisibility(visible ? 0 : 4);
    }

    public static final void setVisibleOrGone(View $this$setVisibleOrGone, boolean visible) {
        Intrinsics.checkNotNullParameter($this$setVisibleOrGone, "<this>");
        // 8 is View.GONE, so the hidden view takes no space in the layout.
        $this$setVisibleOrGone.setVisibility(visible ? 0 : 8);
    }

    public static final void setActivityOrientation(View $this$setActivityOrientation, int orientation) {
        Intrinsics.checkNotNullParameter($this$setActivityOrientation, "<this>");
        Activity activity = ActivityUtils.getActivity($this$setActivityOrientation);
        EdgeToEdgeHelper.INSTANCE.applyStatusBarColor(activity, orientation);
    }

    public static final void applyOrientationForView(View $this$applyOrientationForView, int orientation) {
        Intrinsics.checkNotNullParameter($this$applyOrientationForView, "<this>");
        Activity activity = ActivityUtils.getActivity($this$applyOrientationForView);

        if (activity == null) return;
        // A case-sensitive substring test on the simple class name, so any class whose name
        // contains either text also counts as a map activity.
        boolean isMapActivity = StringsKt.contains(activity.getClass().getSimpleName(), "MapMVVMActivity", false) || StringsKt.contains(activity.getClass().getSimpleName(), "MapActivity", false);
        boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // Map activities skip navigation-bar coloring in landscape, and on API levels below 26 in
        // any orientation.
        if (isMapActivity && isLandscape || (isMapActivity && Build.VERSION.SDK_INT < 26)) {
            return;
        }

        EdgeToEdgeHelper.INSTANCE.applyNavigationBarColor(activity, orientation);
    }
}

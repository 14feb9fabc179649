/*
 * Static helpers that fill navigation dashboard views: time, distance, unit and styled text, the
 * route icon and the text size. They also switch the parent ConstraintLayout between three layouts
 * by route status. Each helper returns silently on a null view. setDistanceText builds the display
 * string and then passes it to setDistanceTextSize, so the size follows the final text, including
 * any '+' sign or placeholder. Values that are disabled show the
 * navigation_dashboard_no_value_indication string.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardViews {

    public static final void setSpannableText(
            TextView this_setSpannableText,
            String prefix,
            boolean isEnabled,
            int color,
            float textSizePx,
            int alphaByte) {
        if (this_setSpannableText == null) return;
        Context context = this_setSpannableText.getContext();

        // The color is set in both branches, so the placeholder text also uses it.
        this_setSpannableText.setTextColor(color);
        if (isEnabled) {
            // The spannable gets the color combined with alphaByte through
            // ColorUtils.withAlphaByte.
            this_setSpannableText.setText(new SpannableFormatter(prefix, textSizePx, ColorUtils.withAlphaByte(color, alphaByte)).toSpannable());
        } else {
            this_setSpannableText.setText(context.getString(R.string.navigation_dashboard_no_value_indication));
        }
    }

    public static final void setRouteIcon(ImageView $this$setRouteIcon, RouteInfo.RouteType2 routeType) {
        if ($this$setRouteIcon == null) return;
        if (routeType == null) return;
        $this$setRouteIcon.setImageDrawable(new RouteIconProvider($this$setRouteIcon.getContext(), routeType).getIcon());
    }

    public static final void setDistanceTextSize(TextView this_setDistanceTextSize, String distance) {
        if (this_setDistanceTextSize == null) return;
        Context context = ViewLayoutWaiter.contextOf(this_setDistanceTextSize);
        // Strings of five or more characters, such as "+12.5", switch to the reduced size, but
        // only outside portrait layouts; portrait keeps the regular size. Unit 0 is
        // TypedValue.COMPLEX_UNIT_PX, which matches the pixel value that getDimension returns.
        if (distance.length() >= 5 && ScreenUtils.isNotPortraitLayout(context)) {
            this_setDistanceTextSize.setTextSize(0, context.getResources().getDimension(R.dimen.navigation_dashboard_distance_text_size_reduced));
        } else {
            this_setDistanceTextSize.setTextSize(0, context.getResources().getDimension(R.dimen.navigation_dashboard_distance_text_size));
        }
    }

    public static final void applyLayout(View $this$applyLayout, DashboardPanel.RouteStatus routeStatus) {
        if ($this$applyLayout == null) return;
        if (routeStatus == null) return;
        ConstraintLayout constraintLayout;
        ViewParent parent$iv = $this$applyLayout.getParent();
        constraintLayout = (parent$iv instanceof ConstraintLayout) ? (ConstraintLayout) parent$iv : null;
        // Each helper below is built around the parent layout, so a view under any other parent is
        // rejected here.
        if (constraintLayout == null) throw new IllegalArgumentException("Parent view should be a ConstraintLayout.");

        // EXPANDED, COLLAPSED and HIDDEN each rebuild the parent's constraints with a different
        // helper class.
        switch (routeStatus) {
            case EXPANDED:
                new ExpandedDashboardConstraintHelper(constraintLayout).applyConstraints();
                return;
            case COLLAPSED:
                new DashboardConstraintHelper(constraintLayout).applyDashboardConstraints();
                return;
            case HIDDEN:
                new DashboardNavigationLayout(constraintLayout).applyConstraints();
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    public static final void setTimeText(TextView this_setTimeText, long timeInMillis, boolean isEnabled) {
        if (this_setTimeText == null) return;

        Context context = this_setTimeText.getContext();
        if (isEnabled) {
            // When the value is enabled, the millisecond count goes to TimeFormatter2, and its
            // format3 text is shown unchanged.
            this_setTimeText.setText(new TimeFormatter2(true, timeInMillis).format3());
        } else {
            this_setTimeText.setText(context.getString(R.string.navigation_dashboard_no_value_indication));
        }
    }

    public static final void setDistanceText(
            TextView this_setDistanceText,
            long distanceMeters,
            boolean shouldDisplayValue,
            boolean haRegularFontWithDisplayValue) {

        if (this_setDistanceText == null) return;

        Context context = this_setDistanceText.getContext();
        String it = null;
        if (shouldDisplayValue) {
            long absInMeters = Math.abs(distanceMeters);
            // From 1000 to 9999 m the value is shown in kilometres through a format resource under
            // Locale.US, so 2500 m is passed as 2.5 and any decimal point stays a dot.
            if (absInMeters >= 1000 && absInMeters < 10000) {
                Object[] args$iv = new Object[1];
                args$iv[0] = Double.valueOf(((double) distanceMeters / (double) 1000));
                it = String.format(Locale.US,
                        context.getString(R.string.navigation_distance_with_decimals_format),
                        Arrays.copyOf(args$iv, args$iv.length));
                Intrinsics.checkNotNullExpressionValue(it, "format(...)");
            } else {
                boolean isLongDistance = absInMeters >= (long) 10000;
                if (isLongDistance) {
                    // From 10000 m up, integer division drops the fraction: 12345 m gives "12".
                    it = String.valueOf((int) distanceMeters / 1000L);
                } else {
                    // Below 1000 m the metre count is shown as a whole number, so 850 gives "850".
                    it = String.valueOf((int) distanceMeters);
                }
            }
            // Only positive distances gain a leading '+', and only when the flag is set; negative
            // values already carry '-', so -2500 is formatted from -2.5.
            if (distanceMeters > 0 && haRegularFontWithDisplayValue)
                it = "+" + it;
        } else {
            it = context.getString(R.string.navigation_dashboard_no_value_indication);
            Intrinsics.checkNotNullExpressionValue(it, "getString(...)");
        }

        setDistanceTextSize(this_setDistanceText, it);
        this_setDistanceText.setText(it);
    }

    public static final void setUnitText(TextView this_setUnitText, long distance, boolean isLoading, boolean displayValue) {

        String it = null;
        if (this_setUnitText == null) return;

        // Text is set only when isLoading is true; otherwise it stays null and setText receives
        // null.
        if (isLoading) {
            // Distances of 1000 or more take the unit from getKilometers and leave the padding as
            // it was.
            if (Math.abs(distance) >= 1000) {
                it = AppSettings.getInstance().getKilometers();
            } else {
                int paddingLeft = this_setUnitText.getPaddingLeft();
                int paddingTop = this_setUnitText.getPaddingTop();
                int paddingBottom = this_setUnitText.getPaddingBottom();
                this_setUnitText.setPadding(paddingLeft, paddingTop, 0, paddingBottom);
                int unitTextRightPadding;
                // With displayValue, the long-distance unit gets right padding from
                // navigation_dashboard_long_distance_unit_padding; otherwise the short unit gets
                // no right padding.
                if (displayValue) {
                    it = AppSettings.getInstance().getLongDistanceUnit();
                    unitTextRightPadding = this_setUnitText.getContext().getResources().getDimensionPixelOffset(R.dimen.navigation_dashboard_long_distance_unit_padding);
                } else {
                    it = AppSettings.getInstance().getShortDistanceUnit();
                    unitTextRightPadding = 0;
                }
                this_setUnitText.setPadding(paddingLeft, paddingTop, unitTextRightPadding, paddingBottom);
            }
        }
        this_setUnitText.setText(it);
    }
}

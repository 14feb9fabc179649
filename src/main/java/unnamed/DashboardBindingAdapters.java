package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import java.util.Date;
import java.util.Locale;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.map.ui.mvvm.dashboard.viewmodel.DashboardViewModel;

/**
 * Binding adapters of the navigation dashboard (DashboardViewModel's values on its views).
 * Distances come in metres; "---" is the dashboard's placeholder for no value.
 */
public final class DashboardBindingAdapters {
    private static final String NO_VALUE = "---";

    /** The arrival clock time, or the placeholder while there is none. */
    public static void setEtaText(TextView view, long arrivalMillis, boolean hasArrival) {
        view.setText(hasArrival ? DateFormat.getTimeFormat(view.getContext()).format(new Date(arrivalMillis)) : NO_VALUE);
    }

    /**
     * A text that is not "large" is drawn at the small size, its colour faded to the given alpha
     * (percent).
     */
    public static void setTimeToDestination(TextView view, String text, boolean large, int color, float smallTextSize, int smallTextAlpha) {
        view.setTextColor(color);
        if (large || text == null) {
            view.setText(text);
            return;
        }
        SpannableString small = new SpannableString(text);
        small.setSpan(new AbsoluteSizeSpan(Math.round(smallTextSize)), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        small.setSpan(new ForegroundColorSpan(ColorUtils.setAlphaComponent(color, smallTextAlpha * 255 / 100)), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(small);
    }

    public static void setRouteTypeIcon(ImageView view, RouteOptionsHolder.RouteType2 type) {
        if (type == null || type == RouteOptionsHolder.RouteType2.UNKNOWN) {
            view.setImageDrawable(null);
            return;
        }
        view.setImageResource(RouteType.valueOf(type.name()).iconResId());
    }

    /** Only the expanded sheet shows the status row; collapsed leaves just the progress bar. */
    public static void setRouteStatus(View view, DashboardViewModel.SheetState state) {
        view.setVisibility(state == DashboardViewModel.SheetState.EXPANDED ? View.VISIBLE : View.GONE);
    }

    /** Metres from 1000 up are shown in kilometres with one decimal; signed values get a "+". */
    public static void setDurationText(TextView view, long meters, boolean show, boolean signed) {
        if (!show) {
            view.setText(NO_VALUE);
            return;
        }
        String text = Math.abs(meters) >= 1000 ? String.format(Locale.getDefault(), "%.1f", meters / 1000.0) : String.valueOf(meters);
        view.setText(signed && meters > 0 ? "+" + text : text);
    }

    public static void setDistanceText(TextView view, long meters, boolean show, boolean signed) {
        if (!show) {
            view.setText(null);
            return;
        }
        view.setText(Math.abs(meters) >= 1000 ? R.string.s_distance_units_km : R.string.s_distance_units_meters);
    }
}

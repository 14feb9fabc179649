package unnamed;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * View helpers of the map screen's widgets.
 */
public final class DeviceUtil {

    /**
     * The manoeuvre board is shown while the engine navigates a route.
     */
    public static boolean isManeuveringBoardVisible() {
        return GpsStateAwareApplication.getAutoMapa().isRouteCalculated();
    }

    /**
     * Gives the bar a gradient track, a gradient secondary fill and a gradient progress fill, the
     * track outlined with borderColor, and sets its progress.
     */
    public static void setProgressColors(ProgressBar bar, int trackStart, int trackEnd, int progressStart, int progressEnd,
            int progress, int secondaryStart, int secondaryEnd, int borderColor) {
        GradientDrawable track = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {trackStart, trackEnd});
        track.setStroke(1, borderColor);
        Drawable secondary = new ClipDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {secondaryStart, secondaryEnd}), Gravity.START, ClipDrawable.HORIZONTAL);
        Drawable fill = new ClipDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {progressStart, progressEnd}), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[] {track, secondary, fill});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        bar.setProgressDrawable(layers);
        bar.setProgress(progress);
    }
}

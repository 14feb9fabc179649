/*
 * Static binding helpers for the navigation display: one sets the maneuver icon, the other formats
 * the distance number.
 */
package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.Maneuver;

public class ManeuverViews {

    public static void setManeuverImage(ImageView imageView, Maneuver maneuver) {
        // A null maneuver leaves the previous image in place.
        if (maneuver != null) {
            ManeuverIconMapper iconMapper = new ManeuverIconMapper();
            imageView.setImageResource(iconMapper.map(maneuver));
        }
    }

    public static void setDistanceText(AppCompatTextView textView, double distance, boolean isDistanceUnits) {
        // Example: 7.5 with units set uses the decimals format in Locale.US, so a dot separator;
        // 12.8 becomes "12".
        if (distance < 10.0 && isDistanceUnits) {
            String format = textView.getContext().getString(R.string.navigation_distance_with_decimals_format);
            textView.setText(String.format(Locale.US, format, distance));
        } else {
            // Cast to int truncates instead of rounding, and negatives truncate toward zero.
            textView.setText(String.valueOf((int) distance));
        }

    }
}

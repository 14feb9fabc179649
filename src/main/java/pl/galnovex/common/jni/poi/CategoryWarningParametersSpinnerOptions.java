package pl.galnovex.common.jni.poi;

import java.io.Serializable;

/**
 * The values the warning settings controls of a POI category offer, as the engine formats them
 * (the settings store indices into these arrays). The proximity options are fixed: the distance
 * covered by the pings and the spacing between two pings, in metres.
 */
public class CategoryWarningParametersSpinnerOptions implements Serializable {

    public static final Option[] proximityDistances = options(100, 200, 300, 400, 600, 800, 1000, 1500, 2000);
    public static final Option[] proximityRepeat = options(50, 100, 150, 200, 300, 400, 500);

    public final String[] minWarningSpeed;
    public final String[] onRouteLeftMinViewDistances;
    public final String[] onRouteRightMinViewDistances;
    public final String[] onRouteRangeMinViewDistances;
    public final String[] onRouteHeadingViewAngles;
    public final String[] onRouteHeadingViewRanges;
    private final String[] warningAlertsCount;

    public CategoryWarningParametersSpinnerOptions(String[] minWarningSpeed, String[] warningAlertsCount, String[] onRouteLeftMinViewDistances,
            String[] onRouteRightMinViewDistances, String[] onRouteRangeMinViewDistances, String[] onRouteHeadingViewAngles,
            String[] onRouteHeadingViewRanges) {
        this.minWarningSpeed = minWarningSpeed;
        this.warningAlertsCount = warningAlertsCount;
        this.onRouteLeftMinViewDistances = onRouteLeftMinViewDistances;
        this.onRouteRightMinViewDistances = onRouteRightMinViewDistances;
        this.onRouteRangeMinViewDistances = onRouteRangeMinViewDistances;
        this.onRouteHeadingViewAngles = onRouteHeadingViewAngles;
        this.onRouteHeadingViewRanges = onRouteHeadingViewRanges;
    }

    /** How early the warning comes (the alert delay options). */
    public String[] getWarningAlertsCount() {
        return warningAlertsCount;
    }

    /** The index of the option whose value is nearest to value (the first of equals). */
    public static int closestIndex(Option[] options, int value) {
        int closest = 0;
        for (int i = 1; i < options.length; i++) {
            if (Math.abs(options[i].value - value) < Math.abs(options[closest].value - value)) {
                closest = i;
            }
        }
        return closest;
    }

    private static Option[] options(int... metres) {
        Option[] options = new Option[metres.length];
        for (int i = 0; i < metres.length; i++) {
            options[i] = new Option(metres[i], metres[i] + " m");
        }
        return options;
    }

    /** A value in metres with its label. */
    public static class Option implements Serializable {
        public final int value;
        public final String string;

        public Option(int value, String string) {
            this.value = value;
            this.string = string;
        }
    }
}

/*
 * Formats speeds, distances, paces and durations for display in the unit system held in mode,
 * leaving the unit words and duration patterns to subclasses through abstract getters. Conversion
 * methods scale values by the mile and yard factors. The formatting methods then pick a
 * NumberFormat and a unit label, and distances switch between a large and a small unit at a
 * threshold. Durations are split into hours, minutes and seconds and passed, each value followed
 * by its label, into the subclass's patterns.
 */
package pl.galnovex.core.util.units;

import androidx.car.app.model.Distance;

import java.text.NumberFormat;
import java.util.Locale;

@SuppressWarnings("unused")
public abstract class UnitsHelperInterface {
    /**
     * Read only through isRoundToSignValues in metersToYards, where it enables the fixed results
     * for 1000 and 1500.
     */
    public boolean roundToSignValues = false;
    /**
     * Maximum fraction digits for the large-unit figure that formatWholeDistance prints.
     */
    public int fractionDigits = 1;

    public enum Mode {METRIC, IMPERIAL}

    public enum DurationUnitLength {LONG, MEDIUM, SHORT, SHORTEST, SHORTEST_NO_SPACES}

    public enum PhysicalQuantity {SPEED, DISTANCE}

    /**
     * Must be set before use: the getters that call mode.equals throw NullPointerException while
     * it is null, whereas the == comparisons treat null as metric.
     */
    public Mode mode;

    public abstract String getSecondsShortest(int value);

    public abstract String getMinutesShortest(int value);

    public abstract String getHoursShortest(int value);

    public abstract String getMetricSpeedUnit();

    public abstract String getImperialSpeedUnit();

    public abstract String getImperialSpeedUnitFull();

    public abstract String getImperialSpeedUnitShort();

    /**
     * Like the other unit getters here, picks the metric form only when mode is exactly METRIC and
     * the imperial form otherwise.
     */
    public String getSpeedUnit() {
        if (mode.equals(Mode.METRIC)) {
            return getMetricSpeedUnit();
        } else {
            return getImperialSpeedUnit();
        }
    }

    public abstract String getSecondsShort(int value);

    public abstract String getMinutesShort(int value);

    public abstract String getHoursShort(int value);

    public abstract String getSecondsMedium(int value);

    public abstract String getMinutesMedium(int value);

    public abstract String getHoursMedium(int value);

    public abstract String getSecondsLong(int value);

    public abstract String getMinutesLong(int value);

    public abstract String getHoursLong(int value);

    public abstract String getFullPattern(DurationUnitLength durationUnitLength);

    public abstract String getSinglePartPattern(DurationUnitLength durationUnitLength);

    public abstract String getDefaultUnitName();

    /**
     * Returns the subclass's default name unless a subclass overrides this method.
     */
    public String getUnitName() {
        return getDefaultUnitName();
    }

    /**
     * Only the fraction digits depend on the arguments. The integral check needs a nonzero
     * precision, so precision 0 always ends with zero digits; a positive precision allows that
     * many, and a negative one allows up to ten. Under a US default locale, formatNumber(3.14159f,
     * 2) gives "3.14" and precision 0 gives "3".
     */
    public final NumberFormat createNumberFormat(float value, int precision) {
        boolean isIntegralNumber = precision != 0 && 0f == value - Math.round(value);

        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        if (precision == 0) {
            if (isIntegralNumber) {
                format.setMaximumFractionDigits(2);
            } else {
                format.setMaximumFractionDigits(0);
            }
        } else if (precision > 0) {
            format.setMaximumFractionDigits(precision);
        } else {
            format.setMaximumFractionDigits(10);
        }

        return format;
    }

    public String formatNumber(float value, int precision) {
        return createNumberFormat(value, precision).format(value);
    }

    /**
     * Any quantity other than SPEED, null included, is formatted as a distance.
     */
    public String formatQuantity(int value, PhysicalQuantity physicalQuantity) {
        String result;
        if (PhysicalQuantity.SPEED == physicalQuantity) {
            result = formatSpeedInt(value);
        } else {
            result = formatDistanceInt(value);
        }
        return result;
    }

    public String formatDuration(int totalSeconds, DurationUnitLength durationUnitLength) {
        return formatDurationInternal(totalSeconds, durationUnitLength, true);
    }

    /**
     * SHORTEST_NO_SPACES has no case of its own and falls to the shortest getter, as it also does
     * in formatMinutes and formatHours.
     */
    public String formatSeconds(int value, DurationUnitLength durationUnitLength) {
        String result;
        switch (durationUnitLength) {
            case LONG:
                result = getSecondsLong(value);
                break;
            case MEDIUM:
                result = getSecondsMedium(value);
                break;
            case SHORT:
                result = getSecondsShort(value);
                break;
            case SHORTEST:
            default:
                result = getSecondsShortest(value);
                break;
        }

        return result;
    }

    public String formatMinutes(int value, UnitsHelperInterface.DurationUnitLength durationUnitLength) {
        String result;
        switch (durationUnitLength) {
            case LONG:
                result = getMinutesLong(value);
                break;
            case MEDIUM:
                result = getMinutesMedium(value);
                break;
            case SHORT:
                result = getMinutesShort(value);
                break;
            case SHORTEST:
            default:
                result = getMinutesShortest(value);
                break;
        }
        return result;
    }

    public String formatHours(int value, UnitsHelperInterface.DurationUnitLength durationUnitLength) {
        String result;
        switch (durationUnitLength) {
            case LONG:
                result = getHoursLong(value);
                break;
            case MEDIUM:
                result = getHoursMedium(value);
                break;
            case SHORT:
                result = getHoursShort(value);
                break;
            case SHORTEST:
            default:
                result = getHoursShortest(value);
                break;
        }
        return result;
    }

    /**
     * Same as formatDuration but without seconds, so 125 seconds shows only the 2 minutes.
     */
    public String formatDurationCompact(int value, UnitsHelperInterface.DurationUnitLength durationUnitLength) {
        return formatDurationInternal(value, durationUnitLength, false);
    }

    /**
     * The digit count is chosen from the raw value while the number printed is the converted one;
     * formatDistanceValue and formatPace work the same way.
     */
    public String formatSpeedValue(float value, boolean isMetric, int precision) {
        return createNumberFormat(value, precision).format(convertSpeed(value, isMetric));
    }

    public String formatDistanceValue(float value, boolean isMetric, int precision) {
        return createNumberFormat(value, precision).format(convertDistance(value, isMetric));
    }

    public String formatPace(float value, int precision) {
        return createNumberFormat(value, precision).format(convertToPace(value));
    }

    /**
     * In imperial mode the value is divided by the kilometres-per-mile factor and printed with the
     * default locale, so 100 becomes 62; metric mode prints the integer as given.
     */
    public String formatSpeedInt(int value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(0);
        if (Mode.IMPERIAL == mode) {
            return String.format("%s %s", format.format(value / 1.609344f), getImperialSpeedUnitFull());
        } else {
            return String.format(Locale.US, "%d %s", value, getMetricSpeedUnitFull());
        }
    }

    public String formatDistanceInt(int value) {
        return formatWholeDistance(value, true);
    }

    public Distance formatDistance(double value) {
        return formatDistance(value, true);
    }

    /**
     * Imperial switches to miles only above one mile (1609.344 m), so 2414 m gives about 1.5
     * miles. At or below that, the value is truncated to whole metres, so 500 m gives 547 yards.
     * Metric switches to kilometres from 1000 m, and with roundValues a zero distance uses the
     * large unit.
     */
    public Distance formatDistance(double value, boolean roundValues) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(fractionDigits);
        if (Mode.IMPERIAL == mode) {
            if (value > 1609.344f || (roundValues && 0 == value)) {
                return Distance.create(value / 1609.344f, Distance.UNIT_MILES_P1);
            } else {
                return Distance.create(metersToYards((int) value), Distance.UNIT_YARDS);
            }

        } else {
            if (value >= 1000.0f || (roundValues && 0 == value)) {
                return Distance.create(value / 1000.0f, Distance.UNIT_KILOMETERS_P1);
            } else {
                return Distance.create((int) value, Distance.UNIT_METERS);
            }
        }
    }

    /**
     * Same thresholds as formatDistance but returns text. Metric 1500 gives "1.5 " plus the long
     * unit with one fraction digit, and 800 gives "800 " plus the short unit. Imperial 1609 stays
     * below one mile and becomes 1760 yards.
     */
    public String formatWholeDistance(int value, boolean roundValues) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(fractionDigits);
        if (Mode.IMPERIAL == mode) {
            if (value > 1609.344f || (roundValues && value == 0)) {
                return String.format("%s %s", format.format(value / 1609.344f), getImperialDistanceUnit());
            } else {
                return String.format(Locale.getDefault(), "%d %s", metersToYards(value), getImperialShortDistanceUnit());
            }
        } else {
            if (value >= 1000.0f || (roundValues && 0 == value)) {
                return String.format("%s %s", format.format(value / 1000.0f), getMetricDistanceUnit());
            } else {
                return Integer.toString(value) + " " + getMetricShortDistanceUnit();
            }
        }
    }

    public boolean isRoundToSignValues() {
        return roundToSignValues;
    }

    public final int metersToYards(int value) {
        // selected round values get fixed results instead of being converted
        if (isRoundToSignValues()) {
            if (1000 == value) {
                return 1000;
            }
            if (1500 == value) {
                return 1600;
            }
        }

        // Adding 0.5 before the cast rounds to the nearest yard for non-negative input: 100 m is
        // 109.36 yd, giving 109.
        return (int) (value / 0.9144f + 0.5f);

    }

    public abstract String getMetricShortDistanceUnit();

    public abstract String getMetricDistanceUnit();

    public abstract String getMetricSpeedUnitShort();

    public abstract String getMetricSpeedUnitFull();

    public abstract String getImperialDistanceUnit();

    public abstract String getImperialShortDistanceUnit();

    public String getDistanceUnit() {
        if (mode.equals(Mode.METRIC)) {
            return getMetricDistanceUnit();
        } else {
            return getImperialDistanceUnit();
        }
    }

    public String getShortDistanceUnit() {
        if (mode.equals(Mode.METRIC)) {
            return getMetricShortDistanceUnit();
        } else {
            return getImperialShortDistanceUnit();
        }
    }

    /**
     * Metric mode returns the speed unchanged whatever isMetric says; imperial mode multiplies by
     * 1.609344 when isMetric is true and divides otherwise.
     */
    public float convertSpeed(float speed, boolean isMetric) {
        float result;
        if (mode.equals(Mode.METRIC)) {
            result = speed;
        } else {
            if (isMetric) {
                result = speed * 1.609344f;
            } else {
                result = speed / 1.609344f;
            }

        }

        return result;
    }

    /**
     * Mirrors convertSpeed with the metres-per-yard factor 0.9144.
     */
    public float convertDistance(float distance, boolean isMetric) {
        float result;
        if (mode.equals(Mode.METRIC)) {
            result = distance;
        } else {
            if (isMetric) {
                result = distance * 0.9144f;
            } else {
                result = distance / 0.9144f;
            }
        }

        return result;
    }

    public float convertToPace(float speed) {
        float result;
        // A zero speed returns 0 instead of being divided by in the imperial branch.
        if (0f == speed) {
            result = 0f;
        } else {
            if (mode.equals(Mode.METRIC)) {
                result = speed;
            } else {
                result = 282.481f / speed;
            }
        }

        return result;
    }

    public String getSpeedUnitShort() {
        if (mode.equals(Mode.METRIC)) {
            return getMetricSpeedUnitShort();
        } else {
            return getImperialSpeedUnitShort();
        }
    }

    public String getSpeedUnitFull() {
        if (mode.equals(Mode.METRIC)) {
            return getMetricSpeedUnitFull();
        } else {
            return getImperialSpeedUnitFull();
        }
    }

    /**
     * Seconds are dropped whenever hours is nonzero. 3725 s splits into 1 h, 2 min and 5 s, and
     * the full pattern is filled with hours and minutes only, while 3600 s uses the single-part
     * pattern for hours. Each pattern receives a number followed by its label.
     */
    public String formatDurationInternal(
            int totalSeconds, DurationUnitLength durationUnitLength,
            boolean showSeconds) {
        String result;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            if (minutes > 0) {
                result = String
                        .format(Locale.US, getFullPattern(durationUnitLength), hours, formatHours(hours, durationUnitLength),
                                minutes, formatMinutes(minutes, durationUnitLength));
            } else {
                result = String.format(Locale.US, getSinglePartPattern(durationUnitLength), hours,
                        formatHours(hours, durationUnitLength));
            }
        } else {
            // With minutes but no hours, 125 s fills the full pattern with 2 minutes and 5
            // seconds, and drops to minutes alone when seconds are zero or not shown.
            if (minutes > 0) {
                if (seconds <= 0 || !showSeconds) {
                    result = String.format(Locale.US, getSinglePartPattern(durationUnitLength), minutes,
                            formatMinutes(minutes, durationUnitLength));
                } else {
                    result = String.format(Locale.US, getFullPattern(durationUnitLength), minutes,
                            formatMinutes(minutes, durationUnitLength), seconds, formatSeconds(seconds, durationUnitLength));
                }
            } else {
                // Under a minute the compact form has only minutes to show, so 45 s prints a
                // zero-minute value.
                if (!showSeconds) {
                    result = String.format(Locale.US, getSinglePartPattern(durationUnitLength), minutes,
                            formatMinutes(minutes, durationUnitLength));
                } else {
                    result = String.format(Locale.US, getSinglePartPattern(durationUnitLength), seconds,
                            formatSeconds(seconds, durationUnitLength));
                }
            }
        }

        return result;
    }
}

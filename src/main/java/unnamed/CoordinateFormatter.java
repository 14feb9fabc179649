/*
 * Converts coordinates between decimal degrees and degree-minute-second text with hemisphere
 * letters. formatDms splits the value with packDms into one long and reads the parts back with the
 * unpack methods. parseDms turns that text layout back into decimal degrees. The separator between
 * seconds and hundredths comes from the default locale when the class loads.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class CoordinateFormatter {
    public static char decimalSeparator = '.';

    static {
        // Read once at class load, so a later change of default locale does not update it; '.'
        // stays if the format is not a DecimalFormat.
        NumberFormat format = NumberFormat.getInstance();
        if (format instanceof DecimalFormat) {
            decimalSeparator = ((DecimalFormat) format).getDecimalFormatSymbols().getDecimalSeparator();
        }
    }

    /**
     * Example: 52.5 gives N 52°30'00.00" with a '.' separator. Degrees print without sign and the
     * letter comes from coordinate itself, so values between -1 and 0, whose packed degrees are 0,
     * still show S or W.
     */
    public static String formatDms(double coordinate, boolean horizontal, boolean signOnly) {
        char hemisphere = hemisphereLetter(coordinate, signOnly, horizontal);
        long dms = packDms(coordinate);
        return String.format(Locale.getDefault(), "%c %02d\u00b0%02d'%02d%c%02d\"", new Object[]{Character.valueOf(hemisphere), Integer.valueOf(Math.abs(unpackDegrees(dms))), Integer.valueOf(unpackMinutes(dms)), Integer.valueOf(unpackSeconds(dms)), Character.valueOf(decimalSeparator), Integer.valueOf(unpackHundredths(dms))});
    }

    /**
     * Example: 52.5 gives N 52.50000° (five decimals, the locale's separator). The sign is
     * carried only by the letter.
     */
    public static String formatDecimalDegrees(double coordinate, boolean horizontal, boolean signOnly) {
        char hemisphere = hemisphereLetter(coordinate, signOnly, horizontal);
        return String.format(Locale.getDefault(), "%c %.5f\u00b0", hemisphere, Math.abs(coordinate));
    }

    /**
     * horizontal picks N/S, otherwise E/W; only for exactly 0, which has no sign, does signOnly
     * choose S or W. The argument order differs from the format methods.
     */
    public static char hemisphereLetter(double coordinate, boolean signOnly, boolean horizontal) {
        if (coordinate != 0.0d) {
            return horizontal ? coordinate < 0.0d ? 'S' : 'N' : coordinate < 0.0d ? 'W' : 'E';
        } else {
            return horizontal ? signOnly ? 'S' : 'N' : signOnly ? 'W' : 'E';
        }
    }

    // Packs degrees, minutes, seconds and hundredths of a second into one long
    public static long packDms(double coordinate) {
        // The cast truncates toward zero, so -52.5 gives -52 and the sign is kept only here.
        long degrees = (int) coordinate;
        double abs = Math.abs(coordinate);
        double minutesFraction = (abs - Math.floor(abs)) * 60.0d;
        long minutes = (int) Math.floor(minutesFraction);
        double secondsFraction = (minutesFraction - Math.floor(minutesFraction)) * 60.0d;
        long seconds = (int) Math.floor(secondsFraction);
        // Rounding can reach 100; the block below carries it on. Example: 10.9999999 gives 59' 59"
        // and 100 hundredths, which becomes 11° 00' 00.00.
        long hunds = (int) Math.round((secondsFraction - Math.floor(secondsFraction)) * 100.0d);
        if (hunds >= 100) {
            hunds -= 100;
            long nextSeconds = seconds + 1;
            if (nextSeconds >= 60) {
                seconds += -59;
                long nextMinutes = minutes + 1;
                if (nextMinutes >= 60) {
                    minutes += -59;
                    degrees += coordinate < 0.0d ? -1 : 1;
                } else {
                    minutes = nextMinutes;
                }
            } else {
                seconds = nextSeconds;
            }
        }
        // Bits 0-7 hold hundredths, 8-15 seconds, 16-23 minutes and 24 upward degrees; negative
        // degrees fill the upper bits, which unpackDegrees turns back into a negative int.
        return hunds | ((degrees << 24) | (minutes << 16) | (seconds << 8));
    }

    /** Builds a coordinate from its parts; the sign comes from negative. */
    public static double toDecimal(boolean negative, int degrees, int minutes, int seconds, int hundredths) {
        // Example: (true, 52, 30, 0, 0) gives -52.5.
        double value = Math.abs(degrees) + minutes / 60.0d + (seconds + hundredths / 100.0d) / 3600.0d;
        return negative ? -value : value;
    }

    public static int unpackHundredths(long dms) {
        return (int) (dms & 255);
    }

    public static int unpackSeconds(long dms) {
        return (int) ((65280 & dms) >> 8);
    }

    public static int unpackMinutes(long dms) {
        return (int) ((16711680 & dms) >> 16);
    }

    public static int unpackDegrees(long dms) {
        return (int) ((0xffffffff000000L & dms) >> 24);
    }

    public static double parseDms(String coordinate) {
        double direction;
        // Any first character other than N or E makes the result negative.
        if (coordinate.startsWith("N") || coordinate.startsWith("E")) {
            direction = 1.0d;
        } else {
            direction = -1.0d;
        }
        // Expects the formatDms layout, so N 52°30'00.00" parses to 52.5.
        double degrees = Double.parseDouble(coordinate.substring(1, coordinate.indexOf("\u00b0")).trim());
        double minutes = Double.parseDouble(coordinate.substring(coordinate.indexOf("\u00b0") + 1, coordinate.indexOf("'")).trim());
        String secondsString = coordinate.substring(coordinate.indexOf("'") + 1, coordinate.indexOf("\"")).trim();
        double seconds;
        try {
            seconds = Double.parseDouble(secondsString);
        } catch (NumberFormatException e) {
            // If the seconds text does not parse, the part before its last '.' is tried, and 0 is
            // used when that also throws NumberFormatException.
            try {
                seconds = Double.parseDouble(secondsString.substring(0, secondsString.lastIndexOf(".")));
            } catch (NumberFormatException e2) {
                seconds = 0.0d;
            }
        }
        return direction * (degrees + (minutes / 60.0d) + (seconds / 3600.0d));
    }
}

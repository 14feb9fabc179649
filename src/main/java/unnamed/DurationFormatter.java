/*
 * Formats a signed millisecond difference as text such as "+1h2m3s456ms" in a shared static char
 * buffer. formatInto splits the value into units, optionally left-pads the result using widths
 * predicted by digitWidth, then writes each unit through writeTimeUnit. The print and append
 * helpers hold lock while they format and copy, because every call reuses buffer.
 */
package unnamed;

import java.io.PrintWriter;

public final class DurationFormatter {
    /**
     * Anyone calling formatInto directly must hold this lock until the buffer contents have been
     * copied out.
     */
    public static final Object lock = new Object();
    public static char[] buffer = new char[24];

    /**
     * Returns pos unchanged for a zero unit that is not forced. Otherwise it writes the digits and
     * then the unit char; for example, value 5 with enabled true and digits 2 gives "05".
     */
    public static int writeTimeUnit(char[] buf, int value, char unit, int pos,
                                     boolean enabled, int digits) {
        if (!enabled && value <= 0) return pos;

        int start = pos;
        if (enabled && digits >= 3 || value > 99) {
            int count = value / 100;
            buf[pos] = (char) (count + '0');
            pos++;
            value -= count * 100;
        }

        if (enabled && digits >= 2 || value > 9 || pos != start) {
            int count = value / 10;
            buf[pos] = (char) (count + '0');
            pos++;
            value -= count * 10;
        }

        buf[pos++] = (char) (value + '0');
        buf[pos] = unit;
        pos++;
        return pos;
    }

    /**
     * Returns the number of chars written. For dif 3723456 and minPadding 0 it splits into 456 ms
     * and 3723 s, which become 1 h, 2 m and 3 s, giving "+1h2m3s456ms" with length 12.
     */
    public static int formatInto(long dif, int minPadding) {
        int pos = 0;
        if (buffer.length < minPadding) buffer = new char[minPadding];
        char[] buf = buffer;

        // Zero yields a bare "0", right-aligned in minPadding chars, with no sign and no unit.
        if (dif == 0L) {
            int fieldLen = minPadding - 1;
            while (pos < fieldLen) buf[pos++] = ' ';
            buf[pos] = '0';
            return pos + 1;
        }

        char sign;
        if (dif > 0L) sign = '+';
        else {
            sign = '-';
            dif = -dif;
        }

        int ms = (int) (dif % 1000L);
        int time = (int) Math.floor((double) (dif / 1000L));
        int days = time > 86400 ? time / 86400 : 0;
        if (days > 0) time -= days * 86400;

        int hours = time > 3600 ? time / 3600 : 0;
        if (hours > 0) time -= hours * 3600;

        int min = time > 60 ? time / 60 : 0;
        if (min > 0) time -= min * 60;

        // The width counts the same digits the writes below produce, plus one for the sign. For
        // example, dif 5000 with minPadding 8 counts 8, adds no spaces and gives "+5s000ms".
        if (minPadding != 0) {
            int width = 0;
            width += digitWidth(days, 1, false, 0);
            width += digitWidth(hours, 1, width > 0, 2);
            width += digitWidth(min, 1, width > 0, 2);
            width += digitWidth(time, 1, width > 0, 2);
            width += digitWidth(ms, 2, true, width > 0 ? 3 : 0) + 1;
            while (width < minPadding) {
                buf[pos] = ' ';
                pos++;
                width++;
            }
        }

        // The sign follows the padding; units after it are compared against this position.
        buf[pos++] = sign;
        int start = pos;

        // Once anything follows the sign, every later unit is forced, so a zero unit after a
        // non-zero one is still written.
        pos = writeTimeUnit(buf, days, 'd', pos, false, 0);
        pos = writeTimeUnit(buf, hours, 'h', pos, pos != start, minPadding != 0 ? 2 : 0);
        pos = writeTimeUnit(buf, min, 'm', pos, pos != start, minPadding != 0 ? 2 : 0);
        pos = writeTimeUnit(buf, time, 's', pos, pos != start, minPadding != 0 ? 2 : 0);
        // The "m" written here and the "s" added below together form the milliseconds suffix.
        pos = writeTimeUnit(buf, ms, 'm', pos, true, minPadding != 0 && pos != start ? 3 : 0);
        buf[pos] = 's';
        return pos + 1;
    }

    public static void printDuration(long dif, PrintWriter pw, int minPadding) {
        synchronized (lock) {
            int len = formatInto(dif, minPadding);
            pw.print(new String(buffer, 0, len));
        }
    }

    public static int digitWidth(int value, int divisor, boolean number, int digits) {
        if (value > 99 || (number && digits >= 3)) return divisor + 3;
        if (value > 9 || (number && digits >= 2)) return divisor + 2;
        if (number || value > 0) return divisor + 1;
        return 0;
    }

    /**
     * A time of zero prints "--"; any other time prints the signed difference time minus now.
     */
    public static void printDurationOrDash(long time, long now, PrintWriter pw) {
        if (time == 0L) pw.print("--");
        else printDuration(time - now, pw, 0);
    }

    public static void appendDuration(long dif, StringBuilder sb) {
        synchronized (lock) {
            int len = formatInto(dif, 0);
            sb.append(buffer, 0, len);
        }
    }

    public static void printSimpleDuration(long dif, PrintWriter pw) {
        printDuration(dif, pw, 0);
    }
}

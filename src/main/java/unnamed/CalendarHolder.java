/*
 * Holds a TimeMode fixed at construction and a Calendar that stays null until setTime is called;
 * TimeMode.allModes returns a fresh array of TIME, NOW and NONE on each call.
 */
package unnamed;

import java.util.Calendar;

public class CalendarHolder {
    public TimeMode mode;
    public Calendar time;

    public CalendarHolder(TimeMode mode) {
        this.mode = mode;
    }

    public Calendar getTime() {
        return time;
    }

    public TimeMode getMode() {
        return mode;
    }

    public void setTime(Calendar time) {
        this.time = time;
    }
    public enum TimeMode {
        TIME,NOW,NONE;
        public static TimeMode[] allModes() {
            return new TimeMode[]{TIME, NOW, NONE};
        }
    }
}

/*
 * Enumerates the screen events START, TOUCH, NEXT_MANEUVER, END, SLEEP and MAP_DIALOG.
 */
package unnamed;

public enum ScreenEvent {
    START, TOUCH, NEXT_MANEUVER, END, SLEEP, MAP_DIALOG;

    /**
     * Builds a new array on each call, listing all six constants in declaration order.
     */
    public static ScreenEvent[] all() {
        return new ScreenEvent[]{
                START,
                TOUCH,
                NEXT_MANEUVER,
                ScreenEvent.END,
                SLEEP,
                MAP_DIALOG
        };
    }

}

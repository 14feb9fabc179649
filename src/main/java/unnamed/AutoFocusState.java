/*
 * Six auto-focus states; allStates builds a new array on each call, in declaration order.
 */
package unnamed;

public enum AutoFocusState {

    UNKNOWN,

    INACTIVE,

    SEARCHING,

    FLASH_REQUIRED,

    CONVERGED,

    LOCKED;

    public static AutoFocusState[] allStates() {
        return new AutoFocusState[]{UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED};
    }

}

/*
 * Lists five states, UNKNOWN, INACTIVE, METERING, CONVERGED and LOCKED, with no data or behaviour.
 */
package unnamed;

public enum AutoFocusState3 {

    UNKNOWN,

    INACTIVE,

    METERING,

    CONVERGED,

    LOCKED

}

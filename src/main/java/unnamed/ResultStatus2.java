/*
 * Four result outcomes; allStatuses builds a new array on each call.
 */
package unnamed;

public enum ResultStatus2 {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR;

    public static final ResultStatus2[] allStatuses() {
        return new ResultStatus2[]{SUCCESS, SERVER_ERROR, NO_CONNECTIVITY, UNKNOWN_ERROR};
    }
}

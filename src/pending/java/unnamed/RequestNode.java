/*
 * Lets a request node check and report child requests and reach its root. The nested State enum
 * marks which request states count as finished.
 */
package unnamed;

public interface RequestNode {

    void notifyCleared(Request2 request);

    boolean isComplete2();

    RequestNode getRoot();

    boolean canSetImage(Request2 request);

    boolean canNotifyStatusChanged(Request2 request);

    boolean isRequestCurrent(Request2 request);

    void onRequestFailed(Request2 request);

    enum State {
        /**
         * Only SUCCESS and FAILED count as complete.
         */
        RUNNING(false), PAUSED(false), CLEARED(false), SUCCESS(true), FAILED(true);

        private final boolean isComplete;

        State(boolean isComplete) {
            this.isComplete = isComplete;
        }

        /**
         * Builds a new array on every call, in declaration order, so callers may modify it freely.
         */
        public static State[] allStates() {
            return new State[]{RUNNING, PAUSED, CLEARED, SUCCESS, FAILED};
        }

        public boolean isComplete() {
            return isComplete;
        }
    }
}

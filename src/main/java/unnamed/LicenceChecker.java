package unnamed;

/**
 * What the last request to the licence server showed: whether the server could be reached.
 */
public class LicenceChecker {

    private static final LicenceChecker instance = new LicenceChecker();

    private final State state = new State();

    public static LicenceChecker getInstance() {
        return instance;
    }

    public State getState() {
        return state;
    }

    public static class State {
        private volatile boolean serverUnreachable;

        public boolean isServerUnreachable() {
            return serverUnreachable;
        }

        /** Set after every licence request from its outcome. */
        public void setServerUnreachable(boolean serverUnreachable) {
            this.serverUnreachable = serverUnreachable;
        }
    }
}

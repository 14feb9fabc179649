package unnamed;

import android.app.Activity;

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

    public Check createCheck() {
        return new Check();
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

    /**
     * A licence check made on the device alone. Nothing on the device can stand in for the licence
     * server's answer, so no such check is valid (fails closed): the caller then sends the licence
     * request to the server.
     */
    public static class Check {
        public boolean isValid() {
            return false;
        }

        /** Only a valid check is verified, and none is (see isValid). */
        public void verify(Activity activity) {
            throw new IllegalStateException("licence check is not valid");
        }
    }
}

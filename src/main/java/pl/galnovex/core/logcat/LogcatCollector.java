/*
 * Keeps one process-wide log collector behind an abstract API with a state enum and two checked
 * exceptions. getInstance lazily fills the static instance with DisabledLogcatCollector, unless
 * other code has already assigned instance. That collector does nothing, reports DISABLED and
 * returns no log file. start is a shortcut that begins collection for the app's own package with
 * both flags set.
 */
package pl.galnovex.core.logcat;

import java.io.File;

import unnamed.AppContextProvider;

public abstract class LogcatCollector {

    /**
     * Public and non-final, so another collector can be installed here either before or after
     * getInstance runs.
     */
    public static LogcatCollector instance;

    public enum State {
        IDLE, STARTING, ACTIVE, STOPPING, ERROR, DISABLED;

        /**
         * Returns true when this state equals any argument; with no arguments it returns false.
         */
        public boolean isAnyOf(State... any) {
            for (State state : any) {
                if (state == this) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class WrongStateException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    public static class LogcatCollectorException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Checking and filling under the class lock stops two threads from creating separate disabled
     * collectors; the read after the block is not locked.
     */
    public static LogcatCollector getInstance() {
        synchronized (LogcatCollector.class) {
            if (instance == null) {
                instance = new DisabledLogcatCollector();
            }
        }

        return instance;
    }

    public abstract void setActive(boolean active);

    public abstract void setLogLevel(int logLevel);

    public abstract State getState();

    public abstract File getLogFile();

    public abstract void reset();

    public void start() throws WrongStateException, LogcatCollectorException {
        startWith(AppContextProvider.getContext().getPackageName(), true, true);
    }

    public abstract void startWith(String processToInclude, boolean useFilters, boolean disableLog) throws WrongStateException, LogcatCollectorException;

    public abstract void stop() throws WrongStateException;

    public static class DisabledLogcatCollector extends LogcatCollector {

        @Override
        public void setActive(boolean active) {

        }

        @Override
        public void setLogLevel(int logLevel) {

        }

        @Override
        public State getState() {
            return State.DISABLED;
        }

        @Override
        public File getLogFile() {
            return null;
        }

        @Override
        public void reset() {

        }

        @Override
        public void stop() {

        }

        @Override
        public void startWith(String processToInclude, boolean useFilters, boolean disableLog) {

        }
    }
}

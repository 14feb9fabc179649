// Stand-in for the wakelock_plus Flutter plugin's exception (not served): raised when the
// keep-screen-on state is asked for or changed with no activity attached.
package dev.fluttercommunity.plus.wakelock;

public class NoActivityException extends Exception {
    public NoActivityException() {
        super("wakelock requires a foreground activity");
    }
}

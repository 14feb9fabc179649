/*
 * Opens a session by key, with results delivered through continuation arguments; sessions are
 * closable.
 */
package unnamed;

public interface Storage {
    Object open(String key, Continuation<? super Session> continuation);

    interface Session extends AutoCloseable {
        Object touch(long value, Continuation<? super Boolean> continuation);
    }
}

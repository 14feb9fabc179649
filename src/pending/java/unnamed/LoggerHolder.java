/*
 * Holds one StatusProbe, fixed at construction, in a public field named lock.
 */
package unnamed;

public final class LoggerHolder {
    public final StatusProbe lock;

    public LoggerHolder(StatusProbe log) {
        this.lock = log;
    }
}

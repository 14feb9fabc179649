/*
 * Mutable holder for one long value, starting at zero.
 */
package unnamed;

public final class LongHolder {
    public long value;

    public LongHolder() {
    }
}

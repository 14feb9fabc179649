/*
 * Implements Clock2 with the wall-clock time in epoch milliseconds from System.currentTimeMillis.
 */
package unnamed;

public final class SystemTimeSource2 implements Clock2 {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

/*
 * Implements Clearable with a clear method that does nothing.
 */
package unnamed;

public final class NoOpCleaner implements Clearable {

    @Override
    public void clear() {
        // NO-OP
    }
}

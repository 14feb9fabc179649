/*
 * Chained error handler whose handle returns false for every throwable without inspecting it.
 */
package unnamed;

public final class IgnoreErrorHandler extends ChainedBlock {
    public IgnoreErrorHandler(Job result) {
        super(result);
    }

    @Override
    public boolean handle(Throwable value) {
        return false;
    }
}

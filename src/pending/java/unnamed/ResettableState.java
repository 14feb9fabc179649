/*
 * Exposes the inherited reset through a public final resetState.
 */
package unnamed;

public final class ResettableState extends BackHandler {
    public final void resetState() {
        reset();
    }
}

/*
 * Shared singleton ComponentBase that passes null to its superclass constructor.
 */
package unnamed;

public final class NoOpRouteSink extends ComponentBase {
    public static final NoOpRouteSink INSTANCE = new NoOpRouteSink();

    public NoOpRouteSink() {
        super(null);
    }
}

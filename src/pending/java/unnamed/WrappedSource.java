/*
 * A Sources.Entry that only holds the Source it was built with.
 */
package unnamed;

public final class WrappedSource implements Sources.Entry {
    public final Source source;

    public WrappedSource(Source source) {
        this.source = source;
    }
}
